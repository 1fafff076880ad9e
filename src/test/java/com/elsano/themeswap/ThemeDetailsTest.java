/*
 * Opens ThemeDownloadActivity the way ThemesFragment does, with a theme's desc as the "themeId"
 * extra, against the stub server, and checks the details, previews, related themes, likes,
 * download, Apply, store link and share. Themes come from two helpers: listed() lets MainActivity
 * fetch and store the server's list, while stored() writes a made-up theme straight into Realm
 * with a chosen size and download path. open() waits until Download is enabled, so each test
 * starts from the ready state. Downloads and Realm writes finish off the main thread, so later
 * checks go through Support.waitFor or Support.next.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elsano.themeswap.activities.ApplyThemeActivity;
import com.elsano.themeswap.activities.MainActivity;
import com.elsano.themeswap.activities.ThemeDownloadActivity;
import com.elsano.themeswap.adapters.RelatedThemeListAdapter;
import com.elsano.themeswap.adapters.ThemePreviewAdapter;
import com.elsano.themeswap.databinding.ActivityThemePreviewBinding;
import com.elsano.themeswap.theme_models.Data;
import com.elsano.themeswap.utils.RealmManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A theme's details, download and apply; and the rules its size and download errors rest on. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailsTest {
    /**
     * A RealmManager of the test's own, used to read the likes and themes the activity and home
     * screen write.
     */
    private final RealmManager realm = new RealmManager();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Also resets both URL properties, so a test that changed them earlier does not leak into
        // this one.
        server = Support.server();
    }

    @Test
    public void showsTitleSizePreviewsRelatedThemesAndSavesTheLike() {
        ActivityThemePreviewBinding b = open(listed("1001")).getBinding();
        assertEquals("Ocean Night", b.themeDetailsLayout.themeName.getText().toString());
        assertEquals("1 MB", b.themeDetailsLayout.themeSize.getText().toString());
        assertEquals("Compatible with: Poco/Xiaomi/Redmi devices", b.themeDetailsLayout.compatibleWith.getText().toString());
        List<String> previews = ((ThemePreviewAdapter) b.themeDetailsRecyclerview.getAdapter()).getCurrentList();
        // Seven preview image URLs, built from the server base and the theme id, as the 1001_5.jpg
        // entry shows.
        assertEquals(7, previews.size());
        assertTrue(previews.contains(server.baseUrl() + "files/1001_5.jpg"));
        // The related list is filled later than the details, so the test waits for its adapter.
        Support.waitFor(() -> b.relatedThemeRecyclerview.getAdapter() != null);
        Set<String> related = ((RelatedThemeListAdapter) b.relatedThemeRecyclerview.getAdapter()).getCurrentList()
                .stream().map(Data::getTitle).collect(Collectors.toSet());
        // The related set includes Ocean Night itself besides the two other themes.
        assertEquals(Set.of("Ocean Night", "Deep Sky", "Blue Frost"), related);
        // Below the header, every related theme is shown once.
        Set<String> shown = new HashSet<>();
        // Starts at 1 because child 0 is the header row.
        for (int i = 1; i < b.relatedThemeRecyclerview.getChildCount(); i++) {
            shown.add(((TextView) b.relatedThemeRecyclerview.getChildAt(i).findViewById(R.id.title_theme)).getText().toString());
        }
        assertEquals(related, shown);

        // The like is written in the background; the first click adds "1001" and the second
        // removes it again.
        b.xLikedToggle.performClick();
        Support.waitFor(() -> realm.getLikedThemes().stream().anyMatch(t -> "1001".equals(t.getId())));
        b.xLikedToggle.performClick();
        Support.waitFor(() -> realm.getLikedThemes().isEmpty());
    }

    @Test
    public void downloadWritesTheMtzAndNotifiesThenApplyOpensIt() throws Exception {
        ThemeDownloadActivity a = open(listed("1001"));
        a.getBinding().downloadBtn.performClick();
        // The button turns to "Apply" once the file is written.
        Support.waitFor(() -> "Apply".contentEquals(a.getBinding().downloadBtn.getText()));
        // The file is named title, underscore, desc, then "_Theme_Swap.mtz", in the app's external
        // files directory.
        File file = new File(a.getExternalFilesDir(""), "Ocean Night_1001_Theme_Swap.mtz");
        try (InputStream served = new URL(server.baseUrl() + "files/1001.mtz").openStream()) {
            // The saved file must match the bytes the server serves, byte for byte.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        List<Notification> shown = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals("Theme downloaded successfully!", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        a.getBinding().downloadBtn.performClick();
        // Clicking the button again, now showing Apply, starts ApplyThemeActivity with the file's
        // path in "path".
        Intent apply = Support.next(a);
        assertEquals(ApplyThemeActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(file.getPath(), apply.getStringExtra("path"));

        // Opened again, the downloaded theme offers Apply, and Apply opens it rather than downloading again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class).putExtra("themeId", "1001");
        // A new instance of the activity, with no download click, must find the file already on
        // disk.
        ThemeDownloadActivity again = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        Support.waitFor(() -> again.getBinding().downloadBtn.isEnabled() && "Apply".contentEquals(again.getBinding().downloadBtn.getText()));
        again.getBinding().downloadBtn.performClick();
        assertEquals(file.getPath(), Support.next(again).getStringExtra("path"));
    }

    @Test
    public void storeButtonViewsTheThemeAndShareOffersTheLink() {
        ThemeDownloadActivity a = open(listed("1001"));
        a.getBinding().goToStoreBtn.performClick();
        Intent store = Support.next(a);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("theme://zhuti.xiaomi.com/detail/1001", store.getDataString());

        // Share is a menu item; it starts a chooser wrapping a text intent.
        shadowOf(a).clickMenuItem(R.id.share_theme);
        Intent chooser = Support.next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://links.example") && text.contains("MTAwMQ")); // base64 of 1001
        assertFalse(text, text.contains("%0A")); // the encoded id carries no line break into the link
    }

    @Test
    public void sizeUnder1MiBShowsNA() {
        // 1048575 bytes is one byte below 1 MiB (1048576), the case that shows N/A instead of a
        // size.
        String desc = stored("2001", "1048575", "files/1001.mtz");
        assertEquals("N/A", open(desc).getBinding().themeDetailsLayout.themeSize.getText().toString());
    }

    @Test
    public void downloadTheServerRefusesToastsAndOffersDownloadAgain() {
        // The download path points at a file the server does not have.
        ThemeDownloadActivity a = open(stored("2002", "1500", "files/missing.mtz"));
        a.getBinding().downloadBtn.performClick();
        Support.waitFor(() -> "Download error. Try again with other server.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download", a.getBinding().downloadBtn.getText().toString());
        assertTrue(a.getBinding().downloadBtn.isEnabled());
        // A failed download leaves no .mtz file behind.
        assertFalse(new File(a.getExternalFilesDir(""), "Gone_2002_Theme_Swap.mtz").exists());

        // Cleared so the next wait needs a fresh toast from the second attempt, not the first one.
        ShadowToast.reset();
        a.getBinding().downloadBtn.performClick();
        Support.waitFor(() -> "Download error. Try again with other server.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.getBinding().downloadBtn.isEnabled());
    }

    /** Lets the home screen fetch and store the server's theme list; returns the given desc. */
    private String listed(String desc) {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the home screen's fetch has stored the theme with this desc in Realm.
        Support.waitFor(() -> realm.getTheme(desc) != null);
        return desc;
    }

    /** Stores a theme of its own (size in bytes, download path on the server); returns its desc. */
    private String stored(String desc, String fileSize, String path) {
        Data theme = new Data();
        theme.setDesc(desc);
        theme.setTitle("Gone");
        theme.setColor("Green");
        theme.setFileSize(fileSize);
        theme.setDownloadUrl(server.baseUrl() + path);
        // The made-up theme is written straight into Realm, where the details screen looks themes
        // up by desc.
        realm.updateTheme(theme);
        return desc;
    }

    /** Opens the details as ThemesFragment does (the theme's desc as "themeId"), once Download is ready. */
    private static ThemeDownloadActivity open(String desc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class).putExtra("themeId", desc);
        ThemeDownloadActivity a = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        // contentEquals because getText gives a CharSequence; waiting for both enabled and
        // "Download" means the screen has finished loading.
        Support.waitFor(() -> a.getBinding().downloadBtn.isEnabled() && "Download".contentEquals(a.getBinding().downloadBtn.getText()));
        return a;
    }
}
