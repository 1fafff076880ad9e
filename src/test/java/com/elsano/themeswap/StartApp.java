/*
 * Walks the app's first run by hand: each activity is built from the intent the previous one
 * started, found through Support.next, because Robolectric records started activities instead of
 * launching them. After the permission dialog's Continue and a second SplashActivity, MainActivity
 * comes up; its ThemesFragment grid is found, the test waits until the adapter has themes, and
 * their titles are printed. The stub server is stopped in finally whatever happens.
 */
package com.elsano.themeswap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.activities.GetStartedActivity;
import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.activities.SplashActivity;
import com.elsano.themeswap.adapters.ThemeListAdapter;
import com.elsano.themeswap.fragments.ThemesFragment;
import com.elsano.themeswap.theme_models.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start: runs the app as Android would, against the stand-in server. Not part of the normal
 * test run; run it with `mvn -q test -Dtest=StartApp`. It launches SplashActivity, follows the
 * first run (GetStartedActivity, its dialog's Continue, SplashActivity) to MainActivity and prints
 * the theme titles of the home screen's grid.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // Points themeswap.content_url and themeswap.pixabay_url at this server before any
        // activity starts.
        server.setProperties();
        try {
            // Granted before launch so the app's check of this permission already passes when the
            // first-run flow reaches it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, Support.next(splash)).setup().get();
            getStarted.findViewById(R.id.button).performClick();
            // Lets the button's click finish so the permission dialog exists before it is fetched.
            shadowOf(Looper.getMainLooper()).idle();
            getStarted.getPermissionDialog().findViewById(R.id.btn_continue).performClick();
            // After the first run, SplashActivity starts again and this time leads to
            // MainActivity.
            Activity splashAgain = Robolectric.buildActivity(SplashActivity.class, Support.next(getStarted)).setup().get();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, Support.next(splashAgain)).setup().get();

            RecyclerView grid = null;
            // Keeps the last ThemesFragment found; with none, grid stays null and the adapter
            // lookup below throws.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ThemesFragment) {
                    grid = f.requireView().findViewById(R.id.wallpaper_recyclerview);
                }
            }
            ThemeListAdapter adapter = (ThemeListAdapter) grid.getAdapter();
            // Themes arrive from a network fetch on another thread, so the main looper is run
            // until the adapter has items.
            Support.waitFor(() -> adapter.getItemCount() > 0);
            System.out.println("Home screen themes (from " + server.baseUrl() + "):");
            for (Data theme : adapter.getCurrentList()) {
                System.out.println("  " + theme.getTitle());
            }
        } finally {
            server.stop();
        }
    }
}
