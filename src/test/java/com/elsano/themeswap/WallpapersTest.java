/*
 * Robolectric tests of the wallpapers tab inside MainActivity. Each test builds MainActivity,
 * finds the WallpaperFragment through wallpaperTab, and waits with Support.waitFor for the grid to
 * fill from the StubServer. It then taps, submits or drags, and checks the Intent that was started
 * or the grid's contents. wallpaperTab records each fragment it returns in tabs, so the @After
 * method can cancel that fragment's slider Timer through reflection. urls, which
 * WallpaperSearchTest also uses, forces a very tall layout so that every grid item is bound.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.activities.SearchActivity;
import com.elsano.themeswap.activities.WallCategoryActivity;
import com.elsano.themeswap.activities.WallpaperPreviewActivity;
import com.elsano.themeswap.fragments.WallpaperFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The wallpapers tab and its rules: the error panel with refresh, the next page on scroll. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    /**
     * Fragments handed out by wallpaperTab; JUnit makes a new test instance per test method, so
     * this holds only the current test's fragments.
     */
    private final List<WallpaperFragment> tabs = new ArrayList<>();

    /** The slider's auto-advance Timer outlives the test; stop it so it posts nothing into later tests. */
    @After
    public void stopSliderTimers() throws Exception {
        // The private field is looked up by name, so renaming it in WallpaperFragment makes this
        // throw NoSuchFieldException after every test.
        Field timer = WallpaperFragment.class.getDeclaredField("timer");
        timer.setAccessible(true);
        for (WallpaperFragment tab : tabs) {
            // A fragment whose timer was never created reads null here and is skipped.
            if (timer.get(tab) != null) {
                ((Timer) timer.get(tab)).cancel();
            }
        }
    }

    @Test
    public void tabShowsCategoryRowGridOfHits8To29AndSliderOfHits1To7() throws Exception {
        String files = Support.server().baseUrl() + "files/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = wallpaperTab(main);
        RecyclerView grid = tab.findViewById(R.id.wallpaper_recyclerview);
        // 22 is the number of grid hits, 8 through 29, checked below; waiting for that exact count
        // means the first page has fully arrived.
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 22);

        RecyclerView cats = tab.findViewById(R.id.wallpaper_categories);
        assertEquals(6, cats.getAdapter().getItemCount());
        assertEquals("Animals", ((TextView) cats.getChildAt(0).findViewById(R.id.textview_cat)).getText().toString());
        assertEquals("Fashion", ((TextView) cats.getChildAt(1).findViewById(R.id.textview_cat)).getText().toString());
        // Clicking the second category's card starts SearchActivity with "Fashion" as the search
        // text.
        cats.getChildAt(1).findViewById(R.id.cardview_cat).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Fashion", search.getStringExtra("search"));

        List<String> expected = new ArrayList<>();
        // Inclusive bounds: 29 - 8 + 1 = 22 URLs, the count waited for above.
        for (int i = 8; i <= 29; i++) {
            expected.add(files + "hit" + i + ".jpg");
        }
        assertEquals(expected, urls(grid));

        ViewPager slider = tab.findViewById(R.id.slider);
        // Seven slider pages, hit1 through hit7.
        assertEquals(7, slider.getAdapter().getCount());
        // At item 0, ViewPager's default offscreen limit of 1 keeps only pages 0 and 1 attached,
        // so two taps are recorded: hit1 and hit2.
        assertEquals(List.of(files + "hit1.jpg", files + "hit2.jpg"), sliderTaps(main, slider));
        // Jumping without smooth scroll to the last page (index 6) leaves pages 5 and 6 attached,
        // giving hit6 and hit7.
        slider.setCurrentItem(6, false);
        assertEquals(List.of(files + "hit6.jpg", files + "hit7.jpg"), sliderTaps(main, slider));
    }

    @Test
    public void tabOpensSearchCategoriesAndPreview() throws Exception {
        String files = Support.server().baseUrl() + "files/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = wallpaperTab(main);
        RecyclerView grid = tab.findViewById(R.id.wallpaper_recyclerview);
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 22);

        ((SearchView) tab.findViewById(R.id.search_wallpaper)).setQuery("nature", true);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("nature", search.getStringExtra(WallpaperFragment.SEARCH));

        // The cat_cat view opens the full category list.
        tab.findViewById(R.id.cat_cat).performClick();
        assertEquals(WallCategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Child 1 is the grid's second item, hit9; the preview also receives files/user.png as
        // ppURL.
        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(files + "hit9.jpg", preview.getStringExtra("imgURL"));
        assertEquals(files + "hit9_hd.jpg", preview.getStringExtra("thumbnailURL"));
        assertEquals(files + "user.png", preview.getStringExtra("ppURL"));
    }

    @Test
    public void failingImageApiShowsErrorPanelAndRefreshLoads() throws Exception {
        StubServer server = Support.server();
        // Set before the activity is built, so the first image request goes under missing/, fails,
        // and brings up the error panel.
        System.setProperty("themeswap.pixabay_url", server.baseUrl() + "missing/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = wallpaperTab(main);
        View panel = tab.findViewById(R.id.refresh_error_layout);
        Support.waitFor(() -> panel.getVisibility() == View.VISIBLE);

        // The properties are set again from the server before refresh is tapped; the retry uses
        // whatever they hold at that moment.
        server.setProperties();
        tab.findViewById(R.id.refresh_wallpapers).performClick();
        RecyclerView grid = tab.findViewById(R.id.wallpaper_recyclerview);
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 22);
        // A successful reload must also hide the error panel.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void draggingTheGridToItsEndLoadsPage2() throws Exception {
        String files = Support.server().baseUrl() + "files/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = wallpaperTab(main).findViewById(R.id.wallpaper_recyclerview);
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 22);

        // Drags at most 20 times and stops as soon as the count leaves 22; the cap ends the loop
        // if the next page is never requested.
        for (int i = 0; i < 20 && grid.getAdapter().getItemCount() == 22; i++) {
            drag(grid);
        }
        // Page 2 adds 20 items: 22 + 20 = 42.
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 42);
        List<String> urls = urls(grid);
        // Page 2's items are appended after the first page, so position 22 holds hit20 and
        // position 41 holds hit39.
        assertEquals(files + "hit20.jpg", urls.get(22));
        assertEquals(files + "hit39.jpg", urls.get(41));
    }

    /** The URLs the slider's pages now in the pager hand to the preview when tapped. */
    private static List<String> sliderTaps(MainActivity main, ViewPager slider) {
        List<String> urls = new ArrayList<>();
        // Only the pages the ViewPager currently has as children are tapped, not all seven.
        for (int i = 0; i < slider.getChildCount(); i++) {
            slider.getChildAt(i).findViewById(R.id.imageViewMain).performClick();
            // getNextStartedActivity consumes the Intent, so each iteration reads the one started
            // by its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WallpaperPreviewActivity.class.getName(), intent.getComponent().getClassName());
            urls.add(intent.getStringExtra("thumbnailURL"));
        }
        // Child order in the pager need not follow page order, so the URLs are sorted in natural
        // order before being compared with a fixed list.
        urls.sort(null);
        return urls;
    }

    /** One finger drag upwards over the grid. */
    private static void drag(RecyclerView grid) {
        // All events share one downTime t, and the event time of each later event grows from it.
        long t = SystemClock.uptimeMillis();
        float x = grid.getWidth() / 2f;
        // Down at y = 400, then moves to 380, 360, … 0 (20 moves of 20 px), then up at 0: a 400 px
        // upward swipe.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            // t += 10 runs before obtain reads it, so each move's eventTime is 10 ms after the
            // previous one.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 0, 0));
        // Idling the main looper runs the scroll and any callbacks it posted before the caller
        // checks the item count again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View wallpaperTab(MainActivity main) {
        // Returns the first WallpaperFragment among the activity's fragments and throws if there
        // is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WallpaperFragment) {
                // Recorded so that stopSliderTimers can cancel its Timer after the test.
                tabs.add((WallpaperFragment) f);
                return f.requireView();
            }
        }
        throw new AssertionError("no WallpaperFragment");
    }

    /** The image URLs of all the grid's items in order (laid out tall enough to bind every item). */
    static List<String> urls(RecyclerView grid) {
        // Measuring and laying out at a fixed height of 100,000 px, while keeping the grid's own
        // width, makes the RecyclerView bind every item as a child, so child indexes equal adapter
        // positions.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, grid.getWidth(), 100_000);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each item's transition name carries its image URL, which is the value the assertions
            // compare.
            urls.add(grid.getChildAt(i).findViewById(R.id.img_wallpaper).getTransitionName());
        }
        return urls;
    }
}
