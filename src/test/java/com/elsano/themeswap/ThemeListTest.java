/*
 * Launches MainActivity and works through its ThemesFragment to check the home grid, the error
 * toast, pull-to-refresh and the menu cards. themes() finds the fragment, grid() its RecyclerView,
 * and loadedThemes() waits until the stub server's six themes are in the adapter and laid out as
 * child views. The failure test points themeswap.content_url at a missing path and restores the
 * properties in finally. The refresh tests call onRefresh directly instead of swiping.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.themeswap.activities.ApplyThemeActivity;
import com.elsano.themeswap.activities.FragmentHolderActivity;
import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.fragments.ThemesFragment;
import com.elsano.themeswap.utils.RealmManager;
import com.elsano.themeswap.viewmodel.ThemeFragmentViewModel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The theme list and its rules: failure toast, pull-to-refresh, the menu cards. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {

    private static ThemesFragment themes(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemesFragment) {
                return (ThemesFragment) f;
            }
        }
        // Fails the test at once if MainActivity holds no ThemesFragment.
        throw new AssertionError("no ThemesFragment");
    }

    private static RecyclerView grid(ThemesFragment fragment) {
        return fragment.requireView().findViewById(R.id.wallpaper_recyclerview);
    }

    private static ThemesFragment loadedThemes() throws Exception {
        Support.server();
        ThemesFragment fragment = themes(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView grid = grid(fragment);
        // Both counts are needed: the adapter can hold items before layout has made their views,
        // and the tests read the child views.
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() == 6);
        return fragment;
    }

    @Test
    public void gridShowsServerThemesAndStoresThem() throws Exception {
        RecyclerView grid = grid(loadedThemes());
        // The grid lays themes out three to a row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.title_theme)).getText().toString());
        }
        // Six distinct titles, so each theme appears exactly once.
        assertEquals(6, shown.size());
        assertTrue(shown.toString(), shown.contains("Ocean Night") && shown.contains("Red Ember"));

        // Storing to Realm can finish after the grid shows, so it gets its own wait.
        Support.waitFor(() -> new RealmManager().getThemeList().size() == 6);
        assertEquals("Crimson Dusk", new RealmManager().getTheme("1005").getTitle());
    }

    @Test
    public void failureToastsErrorAndPullOnEmptyGridRefetches() throws Exception {
        StubServer server = Support.server();
        System.setProperty("themeswap.content_url", server.baseUrl() + "missing/");
        try {
            ThemesFragment fragment = themes(Robolectric.buildActivity(MainActivity.class).setup().get());
            Support.waitFor(() -> "theme api error: 404".equals(ShadowToast.getTextOfLatestToast()));
            // After the 404 nothing is listed, so the grid stays empty.
            assertEquals(0, grid(fragment).getAdapter().getItemCount());

            ShadowToast.reset();
            // Pulling on an empty grid fetches again, which gives the same 404 toast; the reset
            // above makes sure it is a new toast.
            fragment.onRefresh();
            Support.waitFor(() -> "theme api error: 404".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.setProperties();
        }
    }

    @Test
    public void pullOnFilledGridDoesNotRefetch() throws Exception {
        ThemesFragment fragment = loadedThemes();
        // Scoped to the fragment, this returns the same ViewModel instance the fragment uses.
        ThemeFragmentViewModel viewModel = new ViewModelProvider(fragment).get(ThemeFragmentViewModel.class);
        Object shown = viewModel.getMiThemeApiResponse().getValue();
        SwipeRefreshLayout swipe = fragment.requireView().findViewById(R.id.swipe_refresh_layout);
        // Set by hand so the test can see onRefresh stop the spinner.
        swipe.setRefreshing(true);
        fragment.onRefresh();
        assertFalse(swipe.isRefreshing());
        // About 1.5 s of real time with the main looper drained, so a refetch, if one were made,
        // could post a new value before the check below.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The same response object shows no new fetch replaced it.
        assertSame(shown, viewModel.getMiThemeApiResponse().getValue());
    }

    @Test
    public void menuCardsStartTheirScreens() throws Exception {
        ThemesFragment fragment = loadedThemes();
        RecyclerView menu = fragment.requireView().findViewById(R.id.menu);
        // The menu holds four cards.
        assertEquals(4, menu.getChildCount());
        // Favorites and Channel have their own tests (FavouritesChannelTest)
        menu.getChildAt(1).performClick();
        // The second card starts ApplyThemeActivity.
        assertEquals(ApplyThemeActivity.class.getName(), Support.next(fragment.requireActivity()).getComponent().getClassName());
        menu.getChildAt(2).performClick();
        // The third card starts FragmentHolderActivity.
        assertEquals(FragmentHolderActivity.class.getName(), Support.next(fragment.requireActivity()).getComponent().getClassName());
    }
}
