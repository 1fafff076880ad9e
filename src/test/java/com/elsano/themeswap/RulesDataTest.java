/*
 * Checks the data layer the theme screens use. fetch() sets the themeswap.content_url system
 * property, builds an AllThemeRepository, runs its suspend getMiThemes under runBlocking and
 * restores the stub server's properties in finally, so later tests see the normal URL. The first
 * test traces the three outcomes: Success holding the stub's six themes, Error carrying the HTTP
 * status, and a fixed message when the connection fails. The Realm tests use fresh RealmManager
 * instances to check that a theme stored again under the same desc replaces the old one, lookup by
 * colour, and that liking and unliking hold up under repeats and unknown ids.
 */
package com.elsano.themeswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsano.themeswap.repository.AllThemeRepository;
import com.elsano.themeswap.theme_models.Data;
import com.elsano.themeswap.theme_models.LikedTheme;
import com.elsano.themeswap.theme_models.MiThemeResponse;
import com.elsano.themeswap.utils.NetworkConnectionInterceptor;
import com.elsano.themeswap.utils.NetworkResult;
import com.elsano.themeswap.utils.RealmManager;

import io.realm.RealmList;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** What the theme screens rest on: SafeApiCall's results (through AllThemeRepository) and RealmManager. */
@RunWith(RobolectricTestRunner.class)
public class RulesDataTest {

    /** Fetches the theme list with a repository built while themeswap.content_url is {@code url}. */
    private static Object fetch(String url) throws Exception {
        StubServer server = Support.server();
        // null selects the stub's working content path; other values point at a missing path or a
        // closed port. The property must be set before the repository is built, since the
        // repository picks up the URL it is built with.
        System.setProperty("themeswap.content_url", url == null ? server.baseUrl() + "content/" : url);
        try {
            AllThemeRepository repository =
                    new AllThemeRepository(new NetworkConnectionInterceptor(RuntimeEnvironment.getApplication()));
            // The lambda's Continuation is passed straight to the Kotlin suspend function; the raw
            // cast lets Java make that call, and runBlocking waits for the result.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getMiThemes((Continuation) cont));
        } finally {
            // Resets both URL properties to the stub server.
            server.setProperties();
        }
    }

    @Test
    public void safeApiCallGivesSuccessErrorStatusAndException() throws Exception {
        Object ok = fetch(null);
        assertTrue(ok instanceof NetworkResult.Success);
        List<String> titles = new ArrayList<>();
        for (Data d : ((NetworkResult.Success<MiThemeResponse>) ok).getData().getData()) {
            titles.add(d.getTitle());
        }
        assertEquals(6, titles.size());
        assertTrue(titles.contains("Ocean Night") && titles.contains("Coral Glow"));

        Object notFound = fetch(Support.server().baseUrl() + "missing/");
        // The missing path answers 404, which comes back as an Error with "theme api error: " plus
        // the status code.
        assertEquals(new NetworkResult.Error("theme api error: 404"), notFound);

        int closedPort;
        // Binding port 0 lets the system pick a free port; once the socket closes, nothing listens
        // there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Object failed = fetch("http://127.0.0.1:" + closedPort + "/");
        // A refused connection yields an Error with this message rather than an exception reaching
        // the test.
        assertEquals(new NetworkResult.Error("No internet connection"), failed);
    }

    private static Data theme(String desc, String title, String color) {
        Data d = new Data();
        d.setDesc(desc);
        d.setTitle(title);
        d.setColor(color);
        return d;
    }

    private static RealmList<Data> list(Data... themes) {
        RealmList<Data> list = new RealmList<>();
        for (Data d : themes) {
            list.add(d);
        }
        return list;
    }

    @Test
    public void realmReplacesByPrimaryKeyAndFindsRelatedByColour() {
        RealmManager realm = new RealmManager();
        realm.addThemes(list(theme("1", "Old", "Blue"), theme("2", "Sea", "Blue"), theme("3", "Fire", "Red")));
        // Same desc "1" as before: the list stays at 3 themes and that entry's title becomes
        // "New".
        realm.addThemes(list(theme("1", "New", "Blue")));
        assertEquals(3, realm.getThemeList().size());
        assertEquals("New", realm.getTheme("1").getTitle());

        List<String> blue = new ArrayList<>();
        for (Data d : realm.getRelatedTheme("Blue")) {
            blue.add(d.getDesc());
        }
        // Sorted because the order of the query result is not asserted.
        blue.sort(null);
        assertEquals(List.of("1", "2"), blue);
    }

    @Test
    public void realmKeepsLikedThemesUntilUnliked() {
        RealmManager realm = new RealmManager();
        realm.addLikedTheme("1001");
        realm.addLikedTheme("1002");
        // Liking "1001" twice still leaves a single entry.
        realm.addLikedTheme("1001");
        realm.removedLikedTheme("1002");
        // Unliking an id that was never liked must not throw or change the list.
        realm.removedLikedTheme("9999");
        List<String> liked = new ArrayList<>();
        for (LikedTheme t : realm.getLikedThemes()) {
            liked.add(t.getId());
        }
        assertEquals(List.of("1001"), liked);
    }
}
