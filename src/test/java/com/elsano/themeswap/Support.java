package com.elsano.themeswap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: the stand-in server the app's settings point at, and waiting for the app's threads. */
public final class Support {
    private static StubServer server;

    private Support() {}

    /** Starts the stand-in server once and points themeswap.content_url and themeswap.pixabay_url at it. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        server.setProperties();
        return server;
    }

    /** Runs the main looper until the condition holds; the app's network and disk work runs on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next activity {@code from} starts, waiting for it up to 10 s of main-looper time. */
    public static Intent next(Activity from) {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
    }
}
