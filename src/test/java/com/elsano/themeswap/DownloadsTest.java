/*
 * Robolectric tests for the downloads screen opened through FragmentHolderActivity. Each test
 * writes files of a chosen size and modified time into the app's external files folder, opens the
 * activity and waits until every adapter item is laid out. It then reads or clicks the rows. The
 * helpers open, file and rows are shared by all tests, and pullDown triggers a refresh without a
 * touch gesture.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.themeswap.activities.FragmentHolderActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The downloads list (FragmentHolderActivity -> DownloadsFragment) and its rules: newest first, .mtz only. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsMtzFilesNewestFirstWithSizesAndNothingElse() throws Exception {
        long now = System.currentTimeMillis();
        // Times are two hours, one minute and one hour before now, so the expected order is New,
        // Mid, Old; notes.txt must not appear at all.
        file("Old_1_Theme_Swap.mtz", 512 * 1024, now - 7_200_000);
        file("notes.txt", 10, now);
        file("New_2_Theme_Swap.mtz", 1536 * 1024, now - 60_000);
        file("Mid_3_Theme_Swap.mtz", 2048 * 1024, now - 3_600_000);

        RecyclerView list = open();
        // Sizes trace as 1536 KiB to 1.5 MB and 2048 KiB to 2.0 MB, while 512 KiB, below one
        // megabyte, shows as 512.0KB with no space before the unit.
        assertEquals(List.of("New_2_Theme_Swap.mtz 1.5 MB", "Mid_3_Theme_Swap.mtz 2.0 MB", "Old_1_Theme_Swap.mtz 512.0KB"), rows(list));
    }

    @Test
    public void tapCopiesToDownloadsAndAppliesThroughThemeManager() throws Exception {
        File mtz = file("Blue_7_Theme_Swap.mtz", 1024, System.currentTimeMillis());
        ComponentName manager = ComponentName.unflattenFromString("com.android.thememanager/com.android.thememanager.ApplyThemeForScreenshot");
        // The theme manager activity is registered with a MAIN filter so that an intent for it can
        // resolve on the shadow package manager.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(manager);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(manager, new IntentFilter(Intent.ACTION_MAIN));
        RecyclerView list = open();

        list.getChildAt(0).performClick();
        // The copy into the public Downloads folder is checked right after the tap, before the
        // dialog is confirmed.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mtz.getName()).isFile());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Apply Blue_7_Theme_Swap.mtz ?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent applied = shadowOf(app).getNextStartedActivity();
        assertEquals(manager, applied.getComponent());
        // The path extra is the file in the app's own folder, not the copy in Downloads.
        assertEquals(mtz.getPath(), applied.getStringExtra("theme_file_path"));
        assertEquals("com.android.thememanager", applied.getStringExtra("api_called_from"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void sizesReadTheSameWhereTheDecimalSeparatorIsAComma() throws Exception {
        // Under a German locale the default decimal separator is a comma, yet the row must still
        // read 1.5 MB.
        file("New_2_Theme_Swap.mtz", 1536 * 1024, System.currentTimeMillis());
        assertEquals(List.of("New_2_Theme_Swap.mtz 1.5 MB"), rows(open()));
    }

    @Test
    public void refreshAfterTheFilesAreGoneShowsNoThemes() throws Exception {
        File mtz = file("Gone_1_Theme_Swap.mtz", 1024, System.currentTimeMillis());
        RecyclerView list = open();
        View noThemes = list.getRootView().findViewById(R.id.cv_noStatus);
        assertEquals(View.GONE, noThemes.getVisibility());
        mtz.delete();
        pullDown(list.getRootView().findViewById(R.id.swipe));
        // After the refresh the folder holds no files, so the empty view must turn visible and the
        // list must lose its one row.
        Support.waitFor(() -> noThemes.getVisibility() == View.VISIBLE);
        assertEquals("No themes downloaded!", ((TextView) noThemes.findViewById(R.id.tv_nostatus)).getText().toString());
        Support.waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void leavingDuringTheScanDoesNotCrash() throws Exception {
        file("Blue_7_Theme_Swap.mtz", 1024, System.currentTimeMillis());
        List<Runnable> scans = new ArrayList<>();
        // Pending scans are collected in a list instead of being run, so the activity is destroyed
        // while they are still queued. Running them afterwards and draining the looper delivers
        // their results to a destroyed activity; the test passes as long as nothing throws.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        Robolectric.buildActivity(FragmentHolderActivity.class).setup().pause().stop().destroy();
        scans.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the layout does when a pull is released: it calls its refresh listener. */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Reads the layout's private listener field by reflection, so this depends on the library
        // keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private RecyclerView open() {
        FragmentHolderActivity activity = Robolectric.buildActivity(FragmentHolderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_status_saver_cat);
        // Rows are read only from attached children, so the condition needs the child count to
        // match the item count.
        Support.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private File file(String name, int size, long modified) throws Exception {
        File file = new File(app.getExternalFilesDir(""), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly the requested size without writing content, and the
            // modified time set next drives the sort order.
            out.setLength(size);
        }
        file.setLastModified(modified);
        return file;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.filename)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.filesize)).getText());
        }
        return rows;
    }
}
