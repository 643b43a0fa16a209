/*
 * Tests MainActivity's menu after the first layout pass: a tab bar and four buttons placed on an
 * 18 by 32 grid worked out from the layout's laid-out size. Also tests back handling: the first
 * back press leaves a cheats screen for the menu, and the next press starts the home screen and
 * finishes.
 */
package com.quasatec.cheatsforgtathree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuStandsOnTheGridAfterTheFirstLayoutPass() throws Exception {
        MainActivity main = StartApp.launch();
        ViewGroup layout = main.findViewById(R.id.layout);
        // Units come from the size the layout actually received, so the expected values follow any
        // screen size Robolectric gives.
        double column = layout.getWidth() / 18.0, row = layout.getHeight() / 32.0;

        // Child 0 is the tab bar and children 1 to 4 are the buttons, whose ids equal their child
        // index.
        assertEquals(5, layout.getChildCount());
        View tabBar = layout.getChildAt(0);
        assertEquals(0f, tabBar.getY(), 0f);
        // The (int) cast truncates, as an int layout width does, so exact equality holds.
        assertEquals((int) (18 * column), tabBar.getLayoutParams().width);
        assertEquals((int) (3 * row), tabBar.getLayoutParams().height);
        // Each button is 4.5 rows tall and the tops lie 6 rows apart, which leaves a 1.5-row gap
        // between buttons.
        double[] rows = {7, 13, 19, 25};
        for (int id = 1; id <= 4; id++) {
            View button = layout.getChildAt(id);
            assertEquals(id, button.getId());
            assertTrue(button.hasOnClickListeners());
            assertEquals((float) (2 * column), button.getX(), 0.01f);
            assertEquals((float) (rows[id - 1] * row), button.getY(), 0.01f);
            assertEquals((int) (14 * column), button.getLayoutParams().width);
            assertEquals((int) (4.5 * row), button.getLayoutParams().height);
        }
    }

    @Test
    public void backReturnsToTheMenuThenLeavesForTheHomeScreen() throws Exception {
        MainActivity main = StartApp.launch();
        StartApp.tap(main.findViewById(1));
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        // The first back press removes the fragment and clears the frame without starting any
        // activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.frameLayout)).getChildCount());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With no fragment left, back sends ACTION_MAIN with CATEGORY_HOME and finishes the
        // activity.
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }
}
