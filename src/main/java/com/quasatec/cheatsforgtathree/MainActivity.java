/*
 * Main screen that, once its root layout has been measured, adds a header image and four clickable
 * images sized through a DrawView, and swaps a CheatsFragment into the frame container when one of
 * the four is tapped. onCreate publishes the activity in the static context field and defers
 * createViews with post. Each click writes a number into the static devices field, then commits
 * the fragment transaction. Back presses pop fragments first; with none left, they end the
 * activity and bring up the home screen.
 */
package com.quasatec.cheatsforgtathree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    //statically reachable activity context
    public static Context context;

    //help for setting dimens etc
    private DrawView drawView;

    //layout
    private RelativeLayout layout;

    //logos / images
    private ImageView pcImageView, psImageView, xboxImageView, favImageView, tabBarImageView;

    //ids
    private final int pcImageViewId = 1;
    /**
     * These ids, like the pc one above, are final ints with constant initializers, so onClick can
     * use them as case labels; the draw methods assign them to the views with setId.
     */
    private final int psImageViewId = 2;
    private final int xboxImageViewId = 3;
    private final int favImageViewId = 4;

    public static Boolean sectionValue;

    //knowing which device
    public static int devices;

    /**
     * Returns null until the first onCreate has run and again once that activity is destroyed;
     * otherwise it holds the most recently created MainActivity.
     */
    public static Context getContext() {
        return context;
    }

    public void onBackPressed() {
        // A non-empty fragment list is taken to mean there is a back-stack entry for super to pop.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            //calls it normally, pops the stack
            super.onBackPressed();
            Log.d("esat", "here");
        } else {
            //calls the super, then goes to the home screen
            super.onBackPressed();
            Log.d("esat", "here2");
            // ACTION_MAIN with CATEGORY_HOME targets the launcher, and FLAG_ACTIVITY_NEW_TASK
            // starts it outside this app's task.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set before anything can call getContext, and cleared again in onDestroy.
        context = this;
        callAd();

        layout = findViewById(R.id.layout);
        // The runnable is queued until after the layout has been laid out, so getWidth and
        // getHeight in createViews return measured sizes instead of 0.
        layout.post(new Runnable() {
            public void run() {
                createViews();
            }
        });
    }


    public void createViews() {
        // DrawView is built from the layout's pixel size and the screen density, and every draw
        // method below reads it, so it must exist before any of them runs.
        drawView = new DrawView(layout.getWidth(), layout.getHeight(), getResources().getDisplayMetrics().density, this);

        // Each call passes its four numbers unchanged to drawView.getImageView. The four clickable
        // images share the first, third and fourth values, and only the second steps by 6 (7, 13,
        // 19, 25).
        drawTabBarImageView(0.0, 0.0, 18.0, 3.0);
        drawPcImageView(2.0, 7.0, 14.0, 4.5);
        drawPsImageView(2.0, 13.0, 14.0, 4.5);
        drawXboxImageView(2.0, 19.0, 14.0, 4.5);
        drawFavImageView(2.0, 25.0, 14.0, 4.5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that is still published clears the field, so destroying an older
        // activity after a newer one's onCreate leaves the newer reference in place.
        if (context == this) {
            context = null;
        }
    }

    public void callAd() {
        //insert your ad code
    }

    public void drawTabBarImageView(Double width, Double height, Double widthPercentage, Double heightPercentage) {
        tabBarImageView = drawView.getImageView(width, height, widthPercentage, heightPercentage);
        tabBarImageView.setImageResource(R.drawable.tab_bar);
        tabBarImageView.setPadding(8, 8, 8, 8);
        tabBarImageView.setBackgroundColor(getResources().getColor(R.color.darker_orange));
        tabBarImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        layout.addView(tabBarImageView);
    }

    public void drawPcImageView(Double width, Double height, Double widthPercentage, Double heightPercentage) {
        pcImageView = drawView.getImageView(width, height, widthPercentage, heightPercentage);
        pcImageView.setImageResource(R.drawable.a1);
        pcImageView.setBackgroundColor(Color.TRANSPARENT);
        pcImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Clicks go to this activity's onClick, which tells the four images apart by the id set
        // next.
        pcImageView.setOnClickListener(this);
        pcImageView.setId(pcImageViewId);
        layout.addView(pcImageView);
    }

    public void drawPsImageView(Double width, Double height, Double widthPercentage, Double heightPercentage) {
        psImageView = drawView.getImageView(width, height, widthPercentage, heightPercentage);
        psImageView.setImageResource(R.drawable.a2);
        psImageView.setBackgroundColor(Color.TRANSPARENT);
        psImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        psImageView.setOnClickListener(this);
        psImageView.setId(psImageViewId);
        layout.addView(psImageView);
    }

    public void drawXboxImageView(Double width, Double height, Double widthPercentage, Double heightPercentage) {
        xboxImageView = drawView.getImageView(width, height, widthPercentage, heightPercentage);
        xboxImageView.setImageResource(R.drawable.a3);
        xboxImageView.setBackgroundColor(Color.TRANSPARENT);
        xboxImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        xboxImageView.setOnClickListener(this);
        xboxImageView.setId(xboxImageViewId);
        layout.addView(xboxImageView);
    }

    public void drawFavImageView(Double width, Double height, Double widthPercentage, Double heightPercentage) {
        favImageView = drawView.getImageView(width, height, widthPercentage, heightPercentage);
        favImageView.setImageResource(R.drawable.a5);
        favImageView.setBackgroundColor(Color.TRANSPARENT);
        favImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        favImageView.setOnClickListener(this);
        favImageView.setId(favImageViewId);
        layout.addView(favImageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case stores a device number (1, 2, 3, or 5 for the fav image) and shows a new
            // CheatsFragment; a view with any other id does nothing.
            case pcImageViewId:
                devices = 1;
                moveToFragment(new CheatsFragment());
                break;
            case psImageViewId:
                devices = 2;
                moveToFragment(new CheatsFragment());
                break;
            case xboxImageViewId:
                devices = 3;
                moveToFragment(new CheatsFragment());
                break;
            case favImageViewId:
                devices = 5;
                moveToFragment(new CheatsFragment());
                break;
        }
    }

    private void moveToFragment(Fragment fragment) {
        // replace removes whatever sits in R.id.frameLayout and tags the new fragment with its
        // simple class name; addToBackStack lets onBackPressed pop back to the state before the
        // swap.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, fragment, fragment.getClass().getSimpleName())
                .addToBackStack("tag")
                .commit();
    }

}
