/*
 * Opens WallpaperPreviewActivity with "imgURL" and "thumbnailURL" extras pointing at stub-server
 * files and drives its "Set as" choices. pick() finds the "Set as wallpaper" text, sends a touch
 * down and up at its centre as a finger would, clicks the chosen list item (0 Home, 1 Lock, 2
 * Crop) and returns the dialog shown next. setAs() then waits for the given toast and returns the
 * WallpaperManager, whose Robolectric shadow keeps the bitmap set for each flag. frames() runs
 * main-looper time as well as real time, because image loading waits for drawing frames.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.elsano.themeswap.activities.WallpaperPreviewActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WallpaperPreviewActivity loads its images; "Set as" Home / Lock / Crop sets the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewTest {
    /**
     * Toast shown once a wallpaper has been applied.
     */
    private static final String APPLIED = "Wallpaper Applied!";

    @Test
    public void imagesLoadAndHomeScreenSetsTheFullHdWallpaper() throws Exception {
        // The argument becomes the "thumbnailURL" extra; "imgURL" is always hit3.jpg.
        WallpaperPreviewActivity activity = open("hit3_hd.jpg");
        ImageView hd = activity.findViewById(R.id.img_wallpaper);
        ImageView low = activity.findViewById(R.id.img_low_preview);
        frames(() -> hd.getDrawable() != null && low.getDrawable() != null);
        // The loaded image is 192 by 288 pixels.
        assertEquals(192, hd.getDrawable().getIntrinsicWidth());
        assertEquals(288, hd.getDrawable().getIntrinsicHeight());

        WallpaperManager manager = setAs(activity, 0, APPLIED);
        // Home sets the system wallpaper to the full image, 192 pixels wide.
        assertEquals(192, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void lockScreenSetsOnlyTheLockWallpaper() throws Exception {
        WallpaperManager manager = setAs(open("hit3_hd.jpg"), 1, APPLIED);
        assertEquals(288, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
        // No system bitmap shows the Lock choice leaves the home wallpaper alone.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void cropOffersTheSavedImageToSetAsWithoutSettingTheWallpaperFirst() throws Exception {
        WallpaperPreviewActivity activity = open("hit3_hd.jpg");
        // The host has no MediaStore: its first insert answers .../media/1; the image goes to this stream.
        Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(saved, image);

        // Crop saves the image and offers it through a chooser, without setting any wallpaper
        // itself.
        WallpaperManager manager = setAs(activity, 2, APPLIED);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(image.size() > 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(saved, attach.getData());
        assertEquals("image/*", attach.getType());
    }

    @Test
    public void aFailedDownloadIsToldAndSetsNothing() throws Exception {
        for (int item = 0; item < 3; item++) {
            // All three choices, when the image is missing on the server, give the failure toast
            // and leave both wallpapers unset.
            WallpaperManager manager = setAs(open("missing.jpg"), item, "Failed to apply wallpaper");
            assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
            // Cleared so the next choice waits for its own toast rather than this one.
            ShadowToast.reset();
        }
    }

    @Test
    public void leavingWhileApplyingClosesTheDialogAndAppliesNothingLater() throws Exception {
        ActivityController<WallpaperPreviewActivity> controller = controller("hit3_hd.jpg");
        // Choosing Home opens a dialog that stays up while the wallpaper is being applied.
        Dialog applying = pick(controller.get(), 0);
        // The activity is destroyed while applying is still under way.
        controller.pause().stop().destroy();
        assertFalse(applying.isShowing());
        // Gives the background work time to finish; draining the looper then shows no toast was
        // posted after the activity went away.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static WallpaperPreviewActivity open(String hd) throws Exception {
        return controller(hd).get();
    }

    private static ActivityController<WallpaperPreviewActivity> controller(String hd) throws Exception {
        // Support.server also resets both URL properties before the URLs are built.
        String files = Support.server().baseUrl() + "files/";
        return Robolectric.buildActivity(WallpaperPreviewActivity.class, new Intent()
                .putExtra("imgURL", files + "hit3.jpg").putExtra("thumbnailURL", files + hd)).setup();
    }

    /** Taps the words "Set as wallpaper" as a user does, picks the given "Set as" item and waits for the toast. */
    private static WallpaperManager setAs(WallpaperPreviewActivity activity, int item, String toast) {
        pick(activity, item);
        Support.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return WallpaperManager.getInstance(activity);
    }

    /** Taps the words "Set as wallpaper", picks the given "Set as" item and returns the dialog it shows. */
    private static Dialog pick(WallpaperPreviewActivity activity, int item) {
        ArrayList<View> words = new ArrayList<>();
        // Finds the view by its visible text, as a user sees it, not by id.
        activity.getWindow().getDecorView().findViewsWithText(words, "Set as wallpaper", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        words.get(0).getLocationInWindow(at);
        // Centre of the view in window coordinates, the space dispatchTouchEvent on the activity
        // works in.
        float x = at[0] + words.get(0).getWidth() / 2f, y = at[1] + words.get(0).getHeight() / 2f;
        // Down and up share one timestamp, so the pair counts as a tap and not a long press.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click so the "Set as" dialog is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the list row at position item, with the same number as its id.
        dialog.getListView().performItemClick(null, item, item);
        return ShadowDialog.getLatestDialog();
    }

    /** Like Support.waitFor, but lets the clock run so drawing frames (which Glide waits for) happen. */
    private static void frames(BooleanSupplier condition) throws InterruptedException {
        // Stops early once the condition holds; after 200 rounds the assertTrue below fails the
        // test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
