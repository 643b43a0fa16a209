/*
 * Robolectric tests that start the app through StartApp, tap menu buttons and check the pages, the
 * add and remove dialogs, and the combined favourites list. State is shared through the
 * cheats_data preferences and the static lists that SplashActivity fills. Tests that need stored
 * favourites write the flags before launch, so the splash load reads them.
 */
package com.quasatec.cheatsforgtathree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CheatsFragmentTest {
    /**
     * The same preference file is opened from the test application, so keys written here before
     * launch are what the app reads, and keys the app writes can be checked here.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cheats_data", Context.MODE_PRIVATE);

    /** The list that the screen shows under the menu's fragment. */
    private static RecyclerView shownList(MainActivity main) {
        // Lists of pages scrolled off screen have no visible part and are skipped, so exactly one
        // list means only the current page was found.
        List<RecyclerView> lists = StartApp.visibleLists(main.findViewById(R.id.frameLayout));
        assertEquals(1, lists.size());
        return lists.get(0);
    }

    /**
     * smoothScroll false jumps without animation, and idling the main looper lets the new page lay
     * out before its list is read.
     */
    private static void showPage(MainActivity main, int page) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row, checks the dialog that opens and answers it. */
    private static void tapRowAndAnswer(MainActivity main, int row, String message, int button) {
        StartApp.tap(shownList(main).getChildAt(row));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds rows as the screen is expected to show them, in upper case. A cheat named "abc" with
     * value "x" gives "ABC | X".
     */
    private static List<String> expectedRows(List<CheatsModel> cheats) {
        List<String> rows = new ArrayList<>();
        for (CheatsModel cheat : cheats) {
            rows.add(cheat.getName().toUpperCase() + " | " + cheat.getValue().toUpperCase());
        }
        return rows;
    }

    @Test
    public void pcShowsThreePagesAndTheFirstListsThePlayerCheats() throws Exception {
        MainActivity main = StartApp.launch();
        StartApp.tap(main.findViewById(1));

        assertEquals(1, MainActivity.devices);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof CheatsFragment);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        List<String> rows = StartApp.rows(shownList(main));
        assertFalse(rows.isEmpty());
        // A RecyclerView lays out only the rows that fit, so only that many expected rows are
        // compared.
        assertEquals(expectedRows(SplashActivity.ListMemory(1, 1)).subList(0, rows.size()), rows);

        // Page index 2 is the third page, which the test matches to section 3 by comparing item
        // counts. Rows off screen are never laid out, so the adapter count is used instead of the
        // rows.
        showPage(main, 2);
        assertEquals(SplashActivity.ListMemory(1, 3).size(), shownList(main).getAdapter().getItemCount());
    }

    @Test
    public void yesOnAddToFavoritesStoresTheCheatAndNoChangesNothing() throws Exception {
        MainActivity main = StartApp.launch();
        StartApp.tap(main.findViewById(1));
        // Row 1 of PC section 1 has the id "pc_p_1", which is the key checked below.
        CheatsModel cheat = SplashActivity.ListMemory(1, 1).get(1);

        tapRowAndAnswer(main, 1, "Add to favorites?", AlertDialog.BUTTON_NEGATIVE);
        // Answering No writes no key at all.
        assertFalse(prefs.contains(cheat.getId()));
        assertFalse(cheat.getFav());
        assertTrue(SplashActivity.ListMemoryFav(1).isEmpty());

        // Yes stores true under the cheat's id and flags the same object. The favourites list then
        // holds that object.
        tapRowAndAnswer(main, 1, "Add to favorites?", AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("pc_p_1", false));
        assertTrue(cheat.getFav());
        assertEquals(Arrays.asList(cheat), SplashActivity.ListMemoryFav(1));
    }

    @Test
    public void yesOnRemoveItTakesTheCheatOutOfFavouritesAndNoKeepsIt() throws Exception {
        // Stored before launch, so the splash load sets the flag on Xbox section 2, row 1.
        prefs.edit().putBoolean("xbox_v_1", true).apply();
        MainActivity main = StartApp.launch();
        StartApp.tap(main.findViewById(3));
        // Page index 1 shows section 2, matching the xbox_v key.
        showPage(main, 1);
        CheatsModel cheat = SplashActivity.ListMemory(3, 2).get(1);

        tapRowAndAnswer(main, 1, "Remove it?", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("xbox_v_1", false));
        assertEquals(Arrays.asList(cheat), SplashActivity.ListMemoryFav(3));

        tapRowAndAnswer(main, 1, "Remove it?", AlertDialog.BUTTON_POSITIVE);
        // Yes removes the key instead of storing false.
        assertFalse(prefs.contains("xbox_v_1"));
        assertFalse(cheat.getFav());
        assertTrue(SplashActivity.ListMemoryFav(3).isEmpty());
    }

    @Test
    public void favouritesListsPcFirstThenTheOtherPlatforms() throws Exception {
        prefs.edit().putBoolean("pc_v_0", true).apply();
        MainActivity main = StartApp.launch();
        StartApp.tap(main.findViewById(2));
        // PlayStation page index 2 is section 3, so row 0 gets the key "ps_e_0".
        showPage(main, 2);
        tapRowAndAnswer(main, 0, "Add to favorites?", AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("ps_e_0", false));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Menu view 4 sets devices to 5. The PC favourite seeded before launch must come before
        // the PlayStation one added here.
        StartApp.tap(main.findViewById(4));
        assertEquals(5, MainActivity.devices);
        assertEquals(expectedRows(Arrays.asList(SplashActivity.ListMemory(1, 2).get(0), SplashActivity.ListMemory(2, 3).get(0))),
                StartApp.rows(shownList(main)));
    }
}
