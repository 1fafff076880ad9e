// Stand-in for CrashX's CrashConfig: when enabled, an uncaught crash reopens the restart activity
// in a new task, unless the previous crash was less than minTimeBetweenCrashesMs ago (a crash
// loop); then the previous handler takes over. The error screen and its drawable are not shown.
package com.developer.crashx.config;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class CrashConfig {
    private static final String PREFS = "crashx_config";
    private static final String LAST_CRASH = "last_crash";

    public static class Builder {
        private boolean enabled = true;
        private long minTimeBetweenCrashesMs;
        private Class<? extends Activity> restartActivity;

        public static Builder create() {
            return new Builder();
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(long minTimeBetweenCrashesMs) {
            this.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivity) {
            this.restartActivity = restartActivity;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> errorActivity) {
            return this;
        }

        public void apply() {
            if (!enabled) {
                return;
            }
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                Application app = ActivityThread.currentApplication();
                SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                long now = System.currentTimeMillis();
                long lastCrash = prefs.getLong(LAST_CRASH, 0);
                prefs.edit().putLong(LAST_CRASH, now).commit();
                if (now - lastCrash >= minTimeBetweenCrashesMs) {
                    app.startActivity(new Intent(app, restartActivity)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }
}
