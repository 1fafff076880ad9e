/*
 * Robolectric tests of importing and applying MTZ themes in ApplyThemeActivity, plus direct tests
 * of Desc.getDesc and of an UnzipTask followed by ApplyThemeMTZ.PackMTZ. The helper mtz builds
 * test archives with description(title) as description.xml and two tiny preview entries. pick
 * fakes the picker result, and entries reads an archive back into a sorted name-to-bytes map for
 * comparison.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.activities.ApplyThemeActivity;
import com.elsano.themeswap.models.ProjectData;
import com.elsano.themeswap.mtz.ApplyThemeMTZ;
import com.elsano.themeswap.mtz.Desc;
import com.elsano.themeswap.utils.MyDirectory;
import com.elsano.themeswap.utils.unzip;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Import / apply in ApplyThemeActivity, and the rules it rests on: Desc, UnzipTask + PackMTZ. */
@RunWith(RobolectricTestRunner.class)
public class ImportApplyTest {
    /**
     * Flattened package/class form of the theme manager component, which unflattenFromString turns
     * into a ComponentName before it is registered.
     */
    private static final String MANAGER = "com.android.thememanager/com.android.thememanager.ApplyThemeForScreenshot";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pickedMtzIsUnpackedListedWithPreviewsAndApplied() throws Exception {
        File mtz = mtz(new File(Environment.getExternalStorageDirectory(), "Dark.v2.mtz"), "Dark Night");
        ApplyThemeActivity activity = Robolectric.buildActivity(ApplyThemeActivity.class).setup().get();

        activity.findViewById(R.id.selector).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The selector must start the file picker for a result with request code 777, and pick
        // later answers that same intent.
        assertEquals(777, picker.requestCode);
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).getNextStartedActivity(); // the same picker start, off the started list
        pick(activity, picker.intent, mtz.getPath());

        ListView list = activity.findViewById(R.id.projectlist);
        // Each check of the condition advances the main looper clock by 100 ms, so the list can
        // only fill once about 15 checks have moved the clock past 1500 ms.
        Support.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // onFinishTask lists after 1500 ms
            return list.getAdapter().getCount() == 1;
        });
        // The project folder is named after the file with only its final .mtz removed: Dark.v2.mtz
        // unpacks into Dark.v2, keeping the inner dot.
        assertTrue(new File(new MyDirectory(app).getProjectDir(), "Dark.v2/description.xml").isFile());
        assertEquals("Dark Night", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The two preview entries in the archive give the preview list two items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.ptheme_rv)).getAdapter().getItemCount());

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Dark Night", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // With activity checking on, a start for an unregistered component fails, and the app must
        // answer with the Unsupported Device toast.
        shadowOf(app).checkActivities(true); // a device without the theme manager
        row.findViewById(R.id.apply_button).performClick();
        Support.waitFor(() -> "Unsupported Device".equals(ShadowToast.getTextOfLatestToast()));

        ComponentName manager = ComponentName.unflattenFromString(MANAGER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(manager);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(manager, new IntentFilter(Intent.ACTION_MAIN));
        // Once the component is registered with a MAIN filter, the same button must start it.
        row.findViewById(R.id.apply_button).performClick();
        Intent applied = Support.next(activity);
        assertEquals(manager, applied.getComponent());
        assertEquals("com.android.thememanager", applied.getStringExtra("api_called_from"));
        File packed = new File(applied.getStringExtra("theme_file_path"));
        // The packed archive takes its name from the title in description.xml, Dark Night, not
        // from the picked file's name Dark.v2.
        assertEquals("Dark Night.mtz", packed.getName());
        assertTrue(packed.isFile());
    }

    @Test
    public void nonMtzPickToastsNotAnMtzFile() throws Exception {
        File txt = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(txt.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        ApplyThemeActivity activity = Robolectric.buildActivity(ApplyThemeActivity.class).setup().get();
        activity.findViewById(R.id.selector).performClick();
        // Here pick is given the intent taken from the plain started list, not the for-result one.
        pick(activity, shadowOf(activity).getNextStartedActivity(), txt.getPath());
        assertEquals("Not an MTZ File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMenuClearsAllProjects() throws Exception {
        String projects = new MyDirectory(app).getProjectDir();
        for (String name : new String[] {"One", "Two"}) {
            File dir = new File(projects, name);
            dir.mkdirs();
            Files.write(new File(dir, "description.xml").toPath(), description(name));
        }
        ApplyThemeActivity activity = Robolectric.buildActivity(ApplyThemeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.projectlist);
        // Two project folders, each with a description.xml, must already be listed when the
        // activity is set up.
        assertEquals(2, list.getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        // Confirming must empty both the list and the projects folder itself.
        assertEquals(0, new File(projects).list().length);
    }

    @Test
    public void descReadsGoodAndThrowsOnBrokenDescriptionXml() throws Exception {
        File dir = app.getExternalFilesDir("desc");
        File good = new File(dir, "description.xml");
        Files.write(good.toPath(), description("Blue"));
        ProjectData data = Desc.INSTANCE.getDesc(good.getPath(), app);
        assertEquals("Blue", data.getTitle());
        assertEquals("Ann", data.getDesigner());
        assertEquals("Bob", data.getAuthor());
        assertEquals("1.0.0", data.getVersi());
        assertEquals("10", data.getUiVersi());
        assertEquals("Blue theme", data.getDesc());
        // The folder holding description.xml comes back as the URI data.
        assertEquals(dir.getPath(), data.getUriData());

        File broken = new File(dir, "broken.xml");
        // The truncated closing tag makes the parser fail, and getDesc must let that exception
        // out.
        Files.write(broken.toPath(), "<MIUI-Theme><title>Blue</titl".getBytes(StandardCharsets.UTF_8));
        assertThrows(Exception.class, () -> Desc.INSTANCE.getDesc(broken.getPath(), app));
    }

    @Test
    public void unzipThenPackGivesTheSameEntries() throws Exception {
        File mtz = mtz(new File(app.getExternalFilesDir("in"), "Round.mtz"), "Round");
        String project = new MyDirectory(app).getProjectDir() + "/Round";
        AtomicBoolean done = new AtomicBoolean();
        // The lambda implements onFinish, and its one method sets the flag the wait watches.
        new unzip.UnzipTask(app, () -> done.set(true), mtz, project).execute();
        Support.waitFor(done::get);

        // The flag is reset so that the second wait covers only PackMTZ.
        done.set(false);
        ProjectData data = Desc.INSTANCE.getDesc(project + "/description.xml", app);
        new ApplyThemeMTZ.PackMTZ(() -> done.set(true), app, data).execute();
        Support.waitFor(done::get);
        Map<String, byte[]> in = entries(mtz);
        // PackMTZ writes into the output folder under the title Round plus .mtz.
        Map<String, byte[]> out = entries(new File(new MyDirectory(app).getOutputDir(), "Round.mtz"));
        assertEquals(in.keySet(), out.keySet());
        for (String name : in.keySet()) {
            // Every entry must come back byte for byte, and no entry may be added or lost.
            assertArrayEquals(name, in.get(name), out.get(name));
        }
    }

    private static void pick(Activity activity, Intent picker, String path) {
        // Delivers RESULT_OK with the chosen path under result_file_path as the answer to the
        // given picker intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_file_path", path));
    }

    private static byte[] description(String title) {
        // The title is written twice, as the title and as the start of the description, which the
        // Desc test reads back as Blue and Blue theme.
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MIUI-Theme><title>" + title + "</title><designer>Ann</designer>"
                + "<author>Bob</author><version>1.0.0</version><uiVersion>10</uiVersion><description>" + title
                + " theme</description></MIUI-Theme>").getBytes(StandardCharsets.UTF_8);
    }

    /** An .mtz like the stand-in server's: description.xml and two preview images. */
    private static File mtz(File file, String title) throws Exception {
        file.getParentFile().mkdirs();
        file.delete();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // No entry is written for the preview folder itself, so unpacking must create it from
            // the file path.
            zip.putNextEntry(new ZipEntry("description.xml"));
            zip.write(description(title));
            for (int i = 1; i <= 2; i++) {
                zip.putNextEntry(new ZipEntry("preview/preview_" + i + ".jpg"));
                // The last byte is the loop index, so the two previews differ and a swapped or
                // duplicated entry fails the byte comparison.
                zip.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) i});
            }
        }
        return file;
    }

    private static Map<String, byte[]> entries(File file) throws Exception {
        // Keys are entry names, and each value is the entry's whole content read with
        // readAllBytes.
        Map<String, byte[]> map = new TreeMap<>();
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                map.put(e.getName(), zip.getInputStream(e).readAllBytes());
            }
        }
        return map;
    }
}
