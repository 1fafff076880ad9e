/*
 * Drives MainActivity under Robolectric to check when the rating dialog appears and what its Rate
 * Us and Later buttons do. setUp points the app at the shared stub server and opens the same
 * "theme_swap" preferences the app uses. dialog() seeds "rating_count" at 2 so one launch is the
 * third resume, waits through shownDialog and sets the stars. The tests then read the started
 * intent and the preferences: "rating" turns true after a click with at least one star, and stays
 * false for zero stars or Later.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.RatingBar;

import com.elsano.themeswap.activities.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rating dialog on the third resume of ThemesFragment, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private SharedPreferences prefs;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Support.server();
        // Seeding this file before a launch controls how many earlier resumes the app believes
        // happened.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("theme_swap", Context.MODE_PRIVATE);
    }

    /** The dialog with its stars set to {@code stars}, shown by a launch after two earlier resumes. */
    private Dialog dialog(float stars) {
        // commit writes synchronously, so the count is in place before the activity reads it
        // during setup.
        prefs.edit().putInt("rating_count", 2).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = shownDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        return dialog;
    }

    private static Dialog shownDialog() {
        // The dialog appears only after a delay (see leavingWithinTheDelayShowsNoDialog), so 400
        // ms of main-looper time is run before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null unless the latest dialog is both showing and holds the rating bar, so any
        // other dialog does not count as the rating dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rating_bar) != null ? dialog : null;
    }

    @Test
    public void dialogShowsOnThirdResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup is the first resume and each pause/resume adds one; here the count reaches 2 and
        // no dialog shows, while the second pause/resume below makes the third.
        controller.pause().resume();
        assertNull(shownDialog());
        controller.pause().resume();
        assertTrue(shownDialog() != null);
    }

    @Test
    public void leavingWithinTheDelayShowsNoDialog() {
        prefs.edit().putInt("rating_count", 2).commit();
        // The activity is destroyed before the delay runs out; shownDialog then runs 400 ms, so a
        // dialog still queued at that point would fail the test.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertNull(shownDialog());
    }

    @Test
    public void fourStarsOpenStoreLink() {
        Dialog dialog = dialog(4f);
        dialog.findViewById(R.id.btn_rate_us).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Four stars lead to the store listing of this package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.elsano.themeswap"), intent.getData());
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("rating", false));
    }

    @Test
    public void fewerStarsOpenMail() {
        Dialog dialog = dialog(2f);
        dialog.findViewById(R.id.btn_rate_us).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // Two stars lead to an email (mailto) instead of the store.
        assertEquals("mailto", intent.getData().getScheme());
        assertTrue(prefs.getBoolean("rating", false));
    }

    @Test
    public void noStarsToastsSelectRating() {
        Dialog dialog = dialog(0f);
        dialog.findViewById(R.id.btn_rate_us).performClick();
        assertEquals("Select Rating", ShadowToast.getTextOfLatestToast());
        // With zero stars nothing is started, the dialog stays open and "rating" is left unset.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        assertFalse(prefs.getBoolean("rating", false));
    }

    @Test
    public void laterResetsCount() {
        Dialog dialog = dialog(0f);
        dialog.findViewById(R.id.rate_later_tv).performClick();
        assertFalse(dialog.isShowing());
        // The default of -1 tells a missing key apart from a count reset to 0.
        assertEquals(0, prefs.getInt("rating_count", -1));
        assertFalse(prefs.getBoolean("rating", false));
    }
}
