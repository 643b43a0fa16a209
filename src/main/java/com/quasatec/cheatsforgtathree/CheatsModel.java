package com.quasatec.cheatsforgtathree;

/**
 * One cheat of a platform's section. The id is the SharedPreferences key of its favourite flag.
 */
public class CheatsModel {
    private String id;
    private String name;
    private String value;
    /**
     * The same object sits in its section list and in the favourites list, so setFav changes what
     * both show.
     */
    private Boolean fav;

    public CheatsModel(String id, String name, String value, Boolean fav) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.fav = fav;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Boolean getFav() {
        return fav;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }
}
