/*
 * Tests that SplashActivity loads all nine platform and section assets into static lists, then
 * starts MainActivity and finishes. Also tests that favourite flags stored in cheats_data are
 * marked on the loaded cheats and collected per platform. The collected favourites must be the
 * same objects as in the section lists, and a pause and resume must not add them again.
 */
package com.quasatec.cheatsforgtathree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The codes join into asset names: system 1 with section 2 gives "pc_v".
     */
    private static final String[] PLATFORMS = {"pc", "ps", "xbox"};
    private static final String[] SECTIONS = {"p", "v", "e"};

    @Test
    public void startLoadsEveryAssetInFileOrderThenOpensMainActivity() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        for (int system = 1; system <= 3; system++) {
            for (int section = 1; section <= 3; section++) {
                String file = PLATFORMS[system - 1] + "_" + SECTIONS[section - 1];
                // The path is relative to the working directory, so the test expects to run from
                // the module root.
                JSONArray entries = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets", file + ".json")), StandardCharsets.UTF_8));
                List<CheatsModel> list = SplashActivity.ListMemory(system, section);
                assertEquals(file, entries.length(), list.size());
                for (int i = 0; i < entries.length(); i++) {
                    // Ids are the file name plus the entry index. The third entry of pc_v is
                    // "pc_v_2".
                    assertEquals(file + "_" + i, list.get(i).getId());
                    assertEquals(entries.getJSONObject(i).getString("name"), list.get(i).getName());
                    assertEquals(entries.getJSONObject(i).getString("value"), list.get(i).getValue());
                    assertEquals(false, list.get(i).getFav());
                }
            }
            // No flags are stored in this test, so every platform's favourites list must be empty.
            assertTrue(SplashActivity.ListMemoryFav(system).isEmpty());
        }
    }

    @Test
    public void storedFavouritesComeBackFlaggedInSectionOrderAndAreNotDoubledOnResume() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cheats_data", Context.MODE_PRIVATE);
        // The flags are written out of section order to show that the favourites list is ordered
        // by section, not by the order they were stored.
        prefs.edit().putBoolean("pc_e_0", true).putBoolean("pc_v_1", true).putBoolean("pc_p_2", true)
                .putBoolean("xbox_v_0", true).apply();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A second resume would duplicate favourites if loading repeated on resume. The size check
        // of 3 below rules that out.
        splash.pause().resume();

        List<CheatsModel> expected = Arrays.asList(SplashActivity.ListMemory(1, 1).get(2),
                SplashActivity.ListMemory(1, 2).get(1), SplashActivity.ListMemory(1, 3).get(0));
        assertEquals(3, SplashActivity.ListMemoryFav(1).size());
        for (int i = 0; i < expected.size(); i++) {
            assertTrue(expected.get(i).getFav());
            // assertSame requires the very object from the section list, so a change to its flag
            // shows in both lists.
            assertSame(expected.get(i), SplashActivity.ListMemoryFav(1).get(i));
        }
        assertEquals(Arrays.asList(SplashActivity.ListMemory(3, 2).get(0)), SplashActivity.ListMemoryFav(3));
        assertTrue(SplashActivity.ListMemoryFav(2).isEmpty());
        assertEquals(false, SplashActivity.ListMemory(1, 1).get(0).getFav());
        // pc_p stays at six entries after the resume instead of growing to twelve.
        assertEquals(6, SplashActivity.ListMemory(1, 1).size());
    }
}
