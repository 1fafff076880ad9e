/*
 * Stand-in for the theme content server and the Pixabay image API, which cannot be reached here.
 * A JDK HttpServer on a free loopback port serves, under its base URL:
 *   content/mi_themes/mi_themes_all.json/  the theme list ({"data": [...]}, six themes, two colours)
 *   api/?q=&page=&per_page=                image search over 40 hits (tags hold one of the six
 *                                          wallpaper categories; q matches tags, empty q: all)
 *   files/<name>                           the .mtz themes and images the answers point at
 *                                          (the first theme's .mtz is padded to over 1 MiB)
 * All files are made at start; the JSON is made per request so its URLs carry the server's port.
 * setProperties() points the app's settings themeswap.content_url and themeswap.pixabay_url here.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class StubServer {

    private static final String[][] THEMES = {
            {"1001", "Ocean Night", "Blue"}, {"1002", "Deep Sky", "Blue"}, {"1003", "Blue Frost", "Blue"},
            {"1004", "Red Ember", "Red"}, {"1005", "Crimson Dusk", "Red"}, {"1006", "Coral Glow", "Red"}};
    private static final String[] CATEGORIES = {"animals", "fashion", "super hero", "quotes", "nature", "girls"};
    private static final int HITS = 40;

    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();

    private StubServer() throws IOException {
        for (String[] t : THEMES) {
            Color c = t[2].equals("Blue") ? new Color(30, 60, 200) : new Color(200, 40, 30);
            for (int i = 0; i <= 5; i++) {
                files.put(t[0] + "_" + i + ".jpg", image(c.brighter(), 90, 160, "jpg"));
            }
            files.put(t[0] + ".mtz", mtz(t, c));
        }
        for (int i = 0; i < HITS; i++) {
            Color c = Color.getHSBColor(i / (float) HITS, 0.6f, 0.8f);
            files.put("hit" + i + ".jpg", image(c, 64, 96, "jpg"));
            files.put("hit" + i + "_hd.jpg", image(c, 192, 288, "jpg"));
        }
        files.put("user.png", image(Color.GRAY, 32, 32, "png"));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/content/mi_themes/mi_themes_all.json", ex -> send(ex, "application/json", themesJson()));
        // Answers every path under /api/ and ignores the key and every parameter but q, page and
        // per_page; the Pixabay API rejects requests without a valid key.
        server.createContext("/api/", ex -> send(ex, "application/json", hitsJson(query(ex))));
        server.createContext("/files/", ex -> {
            byte[] body = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            } else {
                send(ex, "application/octet-stream", body);
            }
        });
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's content server and image API settings at this server. */
    public void setProperties() {
        System.setProperty("themeswap.content_url", baseUrl() + "content/");
        System.setProperty("themeswap.pixabay_url", baseUrl() + "api/");
    }

    public void stop() {
        server.stop(0);
    }

    private String themesJson() {
        String f = baseUrl() + "files/";
        StringBuilder sb = new StringBuilder();
        for (String[] t : THEMES) {
            sb.append(sb.length() > 0 ? "," : "").append("{\"desc\":\"").append(t[0])
                    .append("\",\"title\":\"").append(t[1]).append("\",\"color\":\"").append(t[2])
                    .append("\",\"image\":\"").append(f).append(t[0]).append("_0.jpg\"");
            for (int i = 1; i <= 5; i++) {
                sb.append(",\"img").append(i).append("\":\"").append(f).append(t[0]).append('_').append(i).append(".jpg\"");
            }
            sb.append(",\"downloadUrl\":\"").append(f).append(t[0]).append(".mtz\",\"fileSize\":\"")
                    .append(files.get(t[0] + ".mtz").length).append("\"}");
        }
        return "{\"data\":[" + sb + "]}";
    }

    private String hitsJson(Map<String, String> q) {
        String f = baseUrl() + "files/";
        String text = q.getOrDefault("q", "").toLowerCase();
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "20"));
        StringBuilder hits = new StringBuilder();
        int total = 0;
        for (int i = 0; i < HITS; i++) {
            String tags = CATEGORIES[i % CATEGORIES.length] + ", wallpaper " + (i + 1);
            if (!tags.contains(text)) {
                continue;
            }
            // Neither page nor per_page is bounded, so a page past the end gives an empty hits
            // array; Pixabay accepts per_page only from 3 to 200 and answers an out-of-range page
            // with an error.
            if (total >= (page - 1) * perPage && total < page * perPage) {
                // Each hit carries only id, tags, webformatURL, fullHDURL, userImageURL and likes;
                // Pixabay hits also hold fields such as pageURL, previewURL, largeImageURL, user
                // and views.
                hits.append(hits.length() > 0 ? "," : "").append("{\"id\":").append(i + 1)
                        .append(",\"tags\":\"").append(tags).append("\",\"webformatURL\":\"").append(f).append("hit").append(i)
                        .append(".jpg\",\"fullHDURL\":\"").append(f).append("hit").append(i).append("_hd.jpg\",\"userImageURL\":\"")
                        .append(f).append("user.png\",\"likes\":").append(10 * i + 3).append('}');
            }
            total++;
        }
        // totalHits always equals total here, while Pixabay caps totalHits, the number of hits
        // reachable through the API, at 500.
        return "{\"total\":" + total + ",\"totalHits\":" + total + ",\"hits\":[" + hits + "]}";
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        send(ex, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] image(Color color, int width, int height, String format) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A small .mtz: description.xml and two preview images; the first theme's is padded past 1 MiB. */
    private static byte[] mtz(String[] theme, Color color) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("description.xml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MIUI-Theme>\n<title>" + theme[1]
                    + "</title>\n<designer>Stand-in</designer>\n<author>Stand-in</author>\n<version>1.0.0</version>\n"
                    + "<uiVersion>10</uiVersion>\n<description>" + theme[2] + " theme</description>\n</MIUI-Theme>\n")
                    .getBytes(StandardCharsets.UTF_8));
            for (int i = 1; i <= 2; i++) {
                zip.putNextEntry(new ZipEntry("preview/preview_" + i + ".jpg"));
                zip.write(image(color, 90, 160, "jpg"));
            }
            if (theme == THEMES[0]) {
                zip.setLevel(0);
                zip.putNextEntry(new ZipEntry("padding"));
                zip.write(new byte[1_100_000]);
            }
        }
        return bytes.toByteArray();
    }
}
