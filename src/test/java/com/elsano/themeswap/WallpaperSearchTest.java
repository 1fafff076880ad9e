/*
 * Robolectric tests of the category list and the search results. Each test builds an activity,
 * reads its RecyclerView, and checks what it shows and the Intent a tap starts, read back through
 * the activity's shadow. The search test waits with Support.waitFor until SearchActivity's grid
 * has loaded hits from Support.server(). It then compares image URLs through WallpapersTest.urls.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.activities.SearchActivity;
import com.elsano.themeswap.activities.WallCategoryActivity;
import com.elsano.themeswap.activities.WallpaperPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WallCategoryActivity's category list and SearchActivity's results. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSearchTest {

    @Test
    public void categoryListTapSearchesForTheName() {
        WallCategoryActivity activity = Robolectric.buildActivity(WallCategoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.wallpaper_categories);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Animals", name(list, 0));
        assertEquals("Fashion", name(list, 1));
        assertEquals("Super Hero", name(list, 2));

        // The click goes to the card view inside row 2, not to the row itself, and starts
        // SearchActivity with that row's name as the "search" extra.
        list.getChildAt(2).findViewById(R.id.cardview_cat).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Super Hero", search.getStringExtra("search"));
    }

    @Test
    public void searchShowsOnlyMatchingHitsAndTapOpensPreview() throws Exception {
        String files = Support.server().baseUrl() + "files/";
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("search", "Super Hero")).setup().get();
        RecyclerView grid = activity.findViewById(R.id.wallpaper_recyclerview);
        // Results arrive asynchronously from the server, so the grid is read only once it has any
        // item.
        Support.waitFor(() -> grid.getAdapter().getItemCount() > 0);

        // The stand-in tags hit i with category i % 6; "super hero" is category 2.
        List<String> expected = new ArrayList<>();
        // i = 2, 8, 14, 20, 26, 32, 38: the seven hits below 40 with i % 6 == 2, in grid order.
        for (int i = 2; i < 40; i += 6) {
            expected.add(files + "hit" + i + ".jpg");
        }
        assertEquals(expected, WallpapersTest.urls(grid));

        // Child 1 is the second match, hit8, so the preview gets hit8.jpg as imgURL and
        // hit8_hd.jpg as thumbnailURL.
        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(files + "hit8.jpg", preview.getStringExtra("imgURL"));
        assertEquals(files + "hit8_hd.jpg", preview.getStringExtra("thumbnailURL"));
    }

    /**
     * Reads the label of a laid-out row by child index, which matches the adapter position only
     * while the rows start at the top.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.textview_cat)).getText().toString();
    }
}
