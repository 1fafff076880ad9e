/*
 * Robolectric tests of the launch flow and the home screen. The first test walks SplashActivity to
 * GetStartedActivity and back, checking the is_first_time flag in the permitstorage preferences
 * between steps. It then checks that later splash launches go to MainActivity. The second test
 * checks the two tabs and that selecting one moves the pager.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elsano.themeswap.activities.GetStartedActivity;
import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.activities.SplashActivity;
import com.elsano.themeswap.fragments.ThemesFragment;
import com.elsano.themeswap.fragments.WallpaperFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first run and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunAndHomeTest {

    /**
     * Support.server runs before each test, so the home screen built in either test has the same
     * server set up.
     */
    @Before
    public void setUp() throws Exception {
        Support.server();
    }

    @Test
    public void firstLaunchGoesThroughGetStartedThenLaterLaunchesGoStraightHome() {
        // getBoolean defaults to true here, so the assertFalse below proves the flag was written
        // as false, not merely missing.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("permitstorage", Context.MODE_PRIVATE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent getStartedIntent = Support.next(splash);
        assertEquals(GetStartedActivity.class.getName(), getStartedIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, getStartedIntent).setup().get();
        getStarted.findViewById(R.id.button).performClick();
        // Drains the main looper before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(getStarted.getPermissionDialog().isShowing());
        getStarted.getPermissionDialog().findViewById(R.id.btn_continue).performClick();
        Intent splashAgain = Support.next(getStarted);
        assertEquals(SplashActivity.class.getName(), splashAgain.getComponent().getClassName());
        assertFalse(prefs.getBoolean("is_first_time", true));
        assertTrue(getStarted.isFinishing());

        // This second splash gets the intent from GetStartedActivity, while the launch after it
        // gets none. Both must lead to MainActivity, so the saved flag alone decides the route.
        Activity second = Robolectric.buildActivity(SplashActivity.class, splashAgain).setup().get();
        assertEquals(MainActivity.class.getName(), Support.next(second).getComponent().getClassName());

        // A later launch from the launcher skips GetStartedActivity.
        Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Support.next(later).getComponent().getClassName());
    }

    @Test
    public void homeHoldsThemesAndWallpapersTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Themes", tabs.getTabAt(0).getText().toString());
        assertEquals("Wallpapers", tabs.getTabAt(1).getText().toString());

        ViewPager pager = main.findViewById(R.id.myViewpager);
        assertEquals(2, pager.getAdapter().getCount());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting tab 1 must move the pager to page 1 once the main looper has been drained.
        assertEquals(1, pager.getCurrentItem());
        boolean themes = false;
        boolean wallpapers = false;
        // Both fragment types must be present in the fragment manager at once after the second tab
        // is selected.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            themes |= f instanceof ThemesFragment;
            wallpapers |= f instanceof WallpaperFragment;
        }
        assertTrue(themes);
        assertTrue(wallpapers);
    }
}
