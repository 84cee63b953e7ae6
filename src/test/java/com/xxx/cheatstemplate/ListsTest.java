/*
 * Each test reaches a screen as a user would: it launches the menu, taps one of its numbered
 * buttons and builds the started activity from the captured intent. Rows are read from the
 * RecyclerView's laid-out children, and favourite state is checked both on the row icon's drawable
 * and in the SQLite store.
 */
package com.xxx.cheatstemplate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A section's list, marking favourites, the favourites list and the back arrow. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Set by every open call and read later to load the same JSON asset the menu seeded from.
     */
    private MainActivity menu;

    /** Opens the screen that the menu button with this id starts, after a first launch. */
    private Activity open(int id) {
        // Each call launches a fresh menu, but the database lasts for the whole test, so later
        // opens see earlier marks.
        menu = MainActivityTest.launch();
        Intent intent = MainActivityTest.tap(menu, id);
        // Button 4 is Favourites; ids 1 to 3 open a game section in the shared list screen.
        Class<? extends Activity> screen = id == 4 ? FavActivity.class : CheatsActivity.class;
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * getChildAt counts attached row views, not adapter positions, so the row must be on screen
     * from the top; an unattached row gives null.
     */
    private static TextView text(Activity activity, int row, int id) {
        return list(activity).getChildAt(row).findViewById(id);
    }

    private static void tapIcon(Activity activity, int row) {
        list(activity).getChildAt(row).findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(Activity activity, int row) {
        ImageView icon = list(activity).getChildAt(row).findViewById(R.id.imageView);
        // Robolectric records the resource id each drawable was created from, which tells fav_true
        // from fav_false.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static List<String> stored(Activity activity, String section) {
        List<String> favs = new ArrayList<>();
        // Rows come back in the section's stored order, so index i matches list row i.
        for (ModelCheats cheat : new SQLiteClass(activity).fetchValue(section)) {
            favs.add(cheat.getFav());
        }
        return favs;
    }

    @Test
    public void sectionListsItsEntries() throws Exception {
        Activity activity = open(2);
        JSONArray json = new JSONArray(menu.loadJSONFromAsset("a2"));
        // One colour per row in order, so a2 must have no more than four entries.
        String[] colours = {"#d4d62e", "#e34145", "#447de6", "#f6702e"};
        assertEquals(json.length(), list(activity).getAdapter().getItemCount());
        for (int row = 0; row < json.length(); row++) {
            assertEquals(json.getJSONObject(row).getString("name"), text(activity, row, R.id.name).getText().toString());
            assertEquals(json.getJSONObject(row).getString("value"), text(activity, row, R.id.value).getText().toString());
            assertEquals(Color.parseColor(colours[row]), text(activity, row, R.id.value).getCurrentTextColor());
            assertEquals(R.drawable.fav_false, icon(activity, row));
        }
    }

    @Test
    public void iconMarksAndUnmarksAFavourite() {
        Activity activity = open(1);
        tapIcon(activity, 1);
        assertEquals(R.drawable.fav_true, icon(activity, 1));
        assertEquals("true", stored(activity, "a1").get(1));
        assertEquals("false", stored(activity, "a1").get(0));

        tapIcon(activity, 1);
        assertEquals(R.drawable.fav_false, icon(activity, 1));
        assertEquals("false", stored(activity, "a1").get(1));
    }

    @Test
    public void favouritesListsMarkedRowsAndDropsUnmarked() {
        // Button 3 opens section a3; rows 0 and 2 are marked and their names kept.
        Activity section = open(3);
        tapIcon(section, 0);
        tapIcon(section, 2);
        String first = text(section, 0, R.id.name).getText().toString();
        String third = text(section, 2, R.id.name).getText().toString();

        Activity favs = open(4);
        // Only marked rows appear, in section order: a3 rows 0 and 2 become favourites rows 0 and
        // 1.
        assertEquals(2, list(favs).getAdapter().getItemCount());
        assertEquals(first, text(favs, 0, R.id.name).getText().toString());
        assertEquals(third, text(favs, 1, R.id.name).getText().toString());
        assertEquals(R.drawable.fav_true, icon(favs, 0));

        // Unmarking here drops the row at once and clears its stored flag, while a3 row 2 stays
        // marked.
        tapIcon(favs, 0);
        assertEquals(1, list(favs).getAdapter().getItemCount());
        assertEquals(third, text(favs, 0, R.id.name).getText().toString());
        assertEquals("false", stored(favs, "a3").get(0));
        assertEquals("true", stored(favs, "a3").get(2));
    }

    @Test
    public void backArrowOpensTheMenu() {
        // Ids 1 and 4 cover the section screen and the favourites screen.
        for (int id : new int[]{1, 4}) {
            Activity activity = open(id);
            activity.findViewById(R.id.backButton).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // The menu below is brought back and this screen closed, instead of a new menu pushed.
            int back = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            // Masking keeps the check indifferent to any other flags on the intent.
            assertEquals(back, started.getFlags() & back);
        }
    }
}
