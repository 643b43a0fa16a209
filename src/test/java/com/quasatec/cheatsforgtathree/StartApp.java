package com.quasatec.cheatsforgtathree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would, with Robolectric as its host: the manifest's launcher activity,
 * then the activity it starts. -Dtap=N taps menu view N (1 PC, 2 PlayStation, 3 Xbox,
 * 4 Favourites). Prints what the screen then shows. Run: mvn -B test -Dtest=StartApp -Dtap=1
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the launcher activity and follows the intent it starts into MainActivity. */
    static MainActivity launch() throws Exception {
        // Resolves the launcher from the manifest instead of naming the splash class, so a change
        // of launcher is followed.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(splashClass, home).setup().get();
        // Robolectric only records started intents, so the next activity has to be built from that
        // intent here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> mainClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
        // Lets posted layout work finish; menu positions depend on the first layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity) main;
    }

    /** Taps a view as a user does and lets the screen settle. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lists on screen: RecyclerViews that have a visible part. */
    static List<RecyclerView> visibleLists(View view) {
        List<RecyclerView> lists = new ArrayList<>();
        // Off-screen pages have no visible rect. A RecyclerView that is not visible falls through
        // to the ViewGroup branch, and its rows add nothing.
        if (view instanceof RecyclerView && view.getGlobalVisibleRect(new Rect())) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists.addAll(visibleLists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lists;
    }

    /** Name and value of each row that the list shows. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, which can be fewer than the adapter's item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.textView)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.textView2)).getText());
        }
        return rows;
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        String tap = System.getProperty("tap");
        // Without -Dtap it prints the menu's views and their geometry instead of tapping.
        if (tap == null || tap.isEmpty()) {
            ViewGroup menu = main.findViewById(R.id.layout);
            System.out.println("Main menu:");
            for (int i = 0; i < menu.getChildCount(); i++) {
                View v = menu.getChildAt(i);
                System.out.println("  view id " + v.getId() + " at (" + (int) v.getX() + ", " + (int) v.getY()
                        + ") size " + v.getWidth() + " x " + v.getHeight());
            }
            return;
        }
        // A value that is not a number makes parseInt throw, and the test fails.
        tap(main.findViewById(Integer.parseInt(tap)));
        System.out.println("After tapping view " + tap + " (devices = " + MainActivity.devices + "):");
        for (RecyclerView list : visibleLists(main.findViewById(R.id.frameLayout))) {
            List<String> rows = rows(list);
            System.out.println("  list of " + list.getAdapter().getItemCount() + " rows" + (rows.isEmpty() ? " (empty)" : ":"));
            for (String row : rows) {
                System.out.println("    " + row);
            }
        }
    }
}
