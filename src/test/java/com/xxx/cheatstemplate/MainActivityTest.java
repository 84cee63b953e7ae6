/*
 * Every test starts from launch, which builds the menu and drains the main looper so posted work
 * has run before any assertion; ListsTest reuses launch and tap. Clicks record started intents
 * through Robolectric instead of switching screens, so assertions read the target class and the
 * static section field the tap sets.
 */
package com.xxx.cheatstemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The menu, the first launch's seeding and leaving from the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the menu button with this id and returns the activity it starts. */
    static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the oldest started intent not yet read, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuShowsFourButtonsOnTheGrid() {
        MainActivity activity = launch();
        View layout = activity.findViewById(R.id.layout);
        // The layout is a grid of 18 columns by 32 rows; for a 1080 by 1920 layout each unit is 60
        // px, so the PC button {0, 10, 18, 12} sits at y 600 and is 1080 by 720.
        double block = layout.getWidth() / 18.0, row = layout.getHeight() / 32.0;
        assertTrue(layout.getWidth() > 0 && layout.getHeight() > 0);
        String[] labels = {"Xbox", "PS", "PC", "Favourites"};
        // Each entry is x, y, width and height in grid units, for ids 1 to 4.
        double[][] grid = {{0, 0, 9, 10}, {9, 0, 9, 10}, {0, 10, 18, 12}, {0, 22, 18, 10}};
        for (int id = 1; id <= 4; id++) {
            Button button = activity.findViewById(id);
            double[] g = grid[id - 1];
            assertEquals(labels[id - 1], button.getText().toString());
            assertEquals((float) (g[0] * block), button.getX(), 0.01);
            assertEquals((float) (g[1] * row), button.getY(), 0.01);
            // Sizes are compared as truncated ints, positions as floats within 0.01.
            assertEquals((int) (g[2] * block), button.getLayoutParams().width);
            assertEquals((int) (g[3] * row), button.getLayoutParams().height);
        }
    }

    @Test
    public void sectionButtonsSetSectionAndOpenTheirScreens() {
        MainActivity activity = launch();
        String[] sections = {"a1", "a2", "a3"};
        for (int id = 1; id <= 3; id++) {
            Intent started = tap(activity, id);
            // Section is a static field, so it holds whichever button was tapped last.
            assertEquals(sections[id - 1], MainActivity.Section);
            assertEquals(CheatsActivity.class.getName(), started.getComponent().getClassName());
        }
        assertEquals(FavActivity.class.getName(), tap(activity, 4).getComponent().getClassName());
    }

    @Test
    public void backFinishesAndOpensHome() {
        MainActivity activity = launch();
        activity.onBackPressed();
        // The home intent is only recorded, so it can be read after the menu is finishing.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void firstLaunchSeedsEachSectionOnce() throws Exception {
        MainActivity activity = launch();
        SQLiteClass db = new SQLiteClass(activity);
        for (String section : new String[]{"a1", "a2", "a3"}) {
            JSONArray json = new JSONArray(activity.loadJSONFromAsset(section));
            List<String> expected = new ArrayList<>(), stored = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                // Joining name=value lets one list equality check order, names and values
                // together.
                expected.add(json.getJSONObject(i).getString("name") + "=" + json.getJSONObject(i).getString("value"));
            }
            for (ModelCheats cheat : db.fetchValue(section)) {
                stored.add(cheat.getName() + "=" + cheat.getValue());
                // Seeded rows start unmarked.
                assertEquals("false", cheat.getFav());
            }
            // Keeps an empty asset and an empty table from passing as equal.
            assertTrue(expected.size() > 0);
            assertEquals(expected, stored);
        }

        int before = db.fetchValue("a1").size();
        // A second launch must not seed again, so the a1 row count stays the same.
        launch();
        assertEquals(before, db.fetchValue("a1").size());
    }

    @Test
    public void missingSectionAssetStoresNothing() {
        MainActivity activity = launch();
        // a4 has no asset; parsing it must store no rows and throw nothing out of the call.
        activity.parseJson("a4");
        assertEquals(0, new SQLiteClass(activity).fetchValue("a4").size());
    }
}
