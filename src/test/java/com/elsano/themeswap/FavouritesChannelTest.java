/*
 * Robolectric tests for two of the four menu cards on MainActivity's themes tab. Each test calls
 * Support.server, builds MainActivity, taps a card through tapMenuCard and checks the intent it
 * starts. The favourites test marks themes as liked through RealmManager and then builds
 * ThemeFilterActivity from the captured intent.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.activities.ThemeDownloadActivity;
import com.elsano.themeswap.activities.ThemeFilterActivity;
import com.elsano.themeswap.adapters.ThemeListAdapter;
import com.elsano.themeswap.fragments.ThemesFragment;
import com.elsano.themeswap.theme_models.Data;
import com.elsano.themeswap.utils.RealmManager;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Favourites and the channel, both reached from the home screen's menu cards. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesChannelTest {
    /**
     * A fresh RealmManager per test instance, used both to read the stored theme list and to add
     * liked ids.
     */
    private final RealmManager realm = new RealmManager();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Support.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void favoritesCardListsLikedThemesInTwoColumnsAndOpensOne() {
        // The six themes must be stored before any are liked. Liking ids 1001 and 1004 must yield
        // exactly the two titles checked below, in any order, since a Set is compared.
        Support.waitFor(() -> realm.getThemeList().size() == 6);
        realm.addLikedTheme("1001");
        realm.addLikedTheme("1004");
        Intent intent = tapMenuCard(0);
        assertEquals(ThemeFilterActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ThemeFilterActivity> controller = Robolectric.buildActivity(ThemeFilterActivity.class, intent).setup();
        ThemeFilterActivity filter = controller.get();
        assertEquals("Favorites", ((Toolbar) filter.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = filter.findViewById(R.id.wallpaper_recyclerview);
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Set<String> titles = ((ThemeListAdapter) grid.getAdapter()).getCurrentList().stream()
                .map(Data::getTitle).collect(Collectors.toSet());
        assertEquals(Set.of("Ocean Night", "Red Ember"), titles);

        grid.getChildAt(1).performClick();
        Intent details = Support.next(filter);
        assertEquals(ThemeDownloadActivity.class.getName(), details.getComponent().getClassName());
        // The themeId extra is compared with the clicked item's desc value, not its title.
        assertEquals(((ThemeListAdapter) grid.getAdapter()).getCurrentList().get(1).getDesc(), details.getStringExtra("themeId"));

        // Coming back keeps the list fragment (and its state) rather than replacing it.
        Fragment shown = filter.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Runs the activity through a full pause, stop, restart and resume cycle; assertSame then
        // requires the very same fragment instance afterwards.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, filter.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void channelCardViewsTheChannelLink() {
        Intent intent = tapMenuCard(3);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://t.me/example_channel", intent.getDataString());
    }

    /** Taps the home screen's menu card at the position (Favorites, Import, Downloads, Channel). */
    private Intent tapMenuCard(int position) {
        // The themes tab is found among the activity's fragments by type, not by tag or id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemesFragment) {
                RecyclerView menu = f.requireView().findViewById(R.id.menu);
                // Waits for all four cards to be laid out, then clicks the card view inside the
                // row rather than the row itself.
                Support.waitFor(() -> menu.getChildCount() == 4);
                menu.getChildAt(position).findViewById(R.id.cardview_id).performClick();
            }
        }
        return Support.next(main);
    }
}
