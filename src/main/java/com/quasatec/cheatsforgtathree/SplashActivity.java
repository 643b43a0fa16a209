/*
 * Startup screen that rebuilds the in-memory cheat lists on resume. It empties every static list,
 * parses nine JSON assets into CheatsModel objects, then starts MainActivity and finishes. The
 * assets use suffixes p, v and e for three sections and prefixes pc, ps and xbox for three
 * devices. Each entry's favourite flag is read from the cheats_data preferences under a key built
 * from the asset prefix and the entry's array index. Flagged entries also go into that device's
 * fav list, and the static ListMemory and ListMemoryFav lookups hand these lists to other classes.
 */
package com.quasatec.cheatsforgtathree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Named modelList_f_S_D, where S is the section (1 for the _p files, 2 for _v, 3 for _e) and D
     * is the device (1 pc, 2 ps, 3 xbox); for example, modelList_f_2_3 holds xbox_v.json. Being
     * static, they outlive this activity after finish.
     */
    static List<CheatsModel> modelList_f_1_1 = new ArrayList<>(), modelList_f_1_2 = new ArrayList<>(), modelList_f_1_3 = new ArrayList<>(),
            modelList_f_2_1 = new ArrayList<>(), modelList_f_2_2 = new ArrayList<>(), modelList_f_2_3 = new ArrayList<>(),
            modelList_f_3_1 = new ArrayList<>(), modelList_f_3_2 = new ArrayList<>(), modelList_f_3_3 = new ArrayList<>();

    /**
     * Per-device favourites gathered across all three sections; they hold the same CheatsModel
     * objects that sit in the section lists.
     */
    static List<CheatsModel> fav_pc = new ArrayList<CheatsModel>();
    static List<CheatsModel> fav_ps = new ArrayList<CheatsModel>();
    static List<CheatsModel> fav_xbox = new ArrayList<CheatsModel>();

    protected void onResume() {
        // Loading and the jump to MainActivity happen here, after onCreate has set the splash
        // layout.
        super.onResume();
        action();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    }

    public void action() {

        // The lists are static and the loaders only append, so without this a second pass through
        // action would double every list.
        clearModel();

        //fills all of the lists
        data1();
        // data1, data2 and data3 fill sections 1, 2 and 3 in that order, so each fav list ends up
        // ordered by section, then by array index.
        data2();
        data3();

        //goes to next activity and closes the splash, so back from MainActivity leaves the app
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void clearModel() {
        modelList_f_1_1.clear();
        modelList_f_1_2.clear();
        modelList_f_1_3.clear();
        modelList_f_2_1.clear();
        modelList_f_2_2.clear();
        modelList_f_2_3.clear();
        modelList_f_3_1.clear();
        modelList_f_3_2.clear();
        modelList_f_3_3.clear();

        fav_pc.clear();
        fav_ps.clear();
        fav_xbox.clear();

    }

    public String loadJSONFromAsset(String fileName) {
        String json = null;
        try {
            // Reads the whole asset into a buffer sized from available() with a single read call,
            // then decodes it as UTF-8.
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On an IOException, such as a missing asset, the caller gets null instead of a
            // string.
            return null;
        }
        return json;
    }

    public void data1() {
        // All nine loops read flags from the same private cheats_data file, and a key never
        // written yields false, so new entries start as non-favourites.
        SharedPreferences shared = getSharedPreferences("cheats_data", Context.MODE_PRIVATE);
        JSONArray jsonArray = null;
        try {
            // The asset is expected to be a top-level array of objects with string fields name and
            // value.
            jsonArray = new JSONArray(loadJSONFromAsset("pc_p.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            // For example, the element at i = 3 gets id pc_p_3, which is both the model's id and
            // its preference key. Stored flags therefore follow array position: inserting an entry
            // earlier in the asset shifts the flags of every later one.
            String id = "pc_p_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                // An element lacking name or value throws JSONException and is skipped, but i
                // still advances, so later ids keep matching their positions.
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_1_1.add(cheatsModel);
                if (value) {
                    // The same object goes into both lists, so a change made through one is seen
                    // through the other.
                    fav_pc.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("ps_p.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            // Same steps as the pc loop, with keys ps_p_0, ps_p_1 and so on, feeding
            // modelList_f_1_2 and fav_ps.
            String id = "ps_p_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_1_2.add(cheatsModel);
                if (value) {
                    fav_ps.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("xbox_p.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            // Keys here are xbox_p_ plus the index, feeding modelList_f_1_3 and fav_xbox.
            String id = "xbox_p_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_1_3.add(cheatsModel);
                if (value) {
                    fav_xbox.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Section 2 loader: same steps as data1 for the _v assets, so pc_v_ favourites join fav_pc
     * after every flagged pc_p_ entry.
     */
    public void data2() {
        SharedPreferences shared = getSharedPreferences("cheats_data", Context.MODE_PRIVATE);
        JSONArray jsonArray = null;

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("pc_v.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String id = "pc_v_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_2_1.add(cheatsModel);
                if (value) {
                    fav_pc.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("ps_v.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String id = "ps_v_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_2_2.add(cheatsModel);
                if (value) {
                    fav_ps.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("xbox_v.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String id = "xbox_v_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_2_3.add(cheatsModel);
                if (value) {
                    fav_xbox.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Section 3 loader for the _e assets; it runs last, so its favourites sit at the end of each
     * fav list.
     */
    public void data3() {

        SharedPreferences shared = getSharedPreferences("cheats_data", Context.MODE_PRIVATE);

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(loadJSONFromAsset("pc_e.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String id = "pc_e_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_3_1.add(cheatsModel);
                if (value) {
                    fav_pc.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("ps_e.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String id = "ps_e_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_3_2.add(cheatsModel);
                if (value) {
                    fav_ps.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonArray = new JSONArray(loadJSONFromAsset("xbox_e.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            String id = "xbox_e_" + i;
            Boolean value = shared.getBoolean(id, false);
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                CheatsModel cheatsModel = new CheatsModel(id, jsonObject.getString("name"), jsonObject.getString("value"), value);
                modelList_f_3_3.add(cheatsModel);
                if (value) {
                    fav_xbox.add(cheatsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps device number 1, 2 or 3 to fav_pc, fav_ps or fav_xbox, returning the static list
     * itself; any other number returns null.
     */
    public static List<CheatsModel> ListMemoryFav(int systemNumber) {

        if (systemNumber == 1) {
            return fav_pc;
        } else if (systemNumber == 2) {
            return fav_ps;
        } else if (systemNumber == 3) {
            return fav_xbox;
        }

        return null;
    }

    /**
     * The first argument picks the device (last digit of the list name) and the second picks the
     * section (first digit). For example, ListMemory(1, 3) returns modelList_f_3_1, filled from
     * pc_e.json. A value outside 1 to 3 in either argument falls through to null.
     */
    public static List<CheatsModel> ListMemory(int systemNumber, int sectionNumber) {

        if (systemNumber == 1) {
            if (sectionNumber == 1) {
                return modelList_f_1_1;
            } else if (sectionNumber == 2) {
                return modelList_f_2_1;
            } else if (sectionNumber == 3) {
                return modelList_f_3_1;
            }
        } else if (systemNumber == 2) {
            if (sectionNumber == 1) {
                return modelList_f_1_2;
            } else if (sectionNumber == 2) {
                return modelList_f_2_2;
            } else if (sectionNumber == 3) {
                return modelList_f_3_2;
            }
        } else if (systemNumber == 3) {
            if (sectionNumber == 1) {
                return modelList_f_1_3;
            } else if (sectionNumber == 2) {
                return modelList_f_2_3;
            } else if (sectionNumber == 3) {
                return modelList_f_3_3;
            }
        }

        return null;
    }

}
