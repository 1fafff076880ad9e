/*
 * Sets up process-wide services once at app start: a crash handler that sends both restart and
 * error screens to MainActivity, then the default Realm database.
 */
package com.elsano.themeswap

import android.app.Application
import com.developer.crashx.config.CrashConfig
import com.elsano.themeswap.activities.MainActivity
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        CrashConfig.Builder.create()
            .enabled(true)
            .minTimeBetweenCrashesMs(2000)
            .errorDrawable(android.R.drawable.stat_notify_error)
            .restartActivity(MainActivity::class.java)
            .errorActivity(MainActivity::class.java)
            .apply();
        Realm.init(this@App)
        // Schema version 0 with deleteRealmIfMigrationNeeded means a schema change wipes the
        // stored data instead of migrating it.
        val config = RealmConfiguration.Builder()
            .name("theme_swap.realm")
            .schemaVersion(0)
            .deleteRealmIfMigrationNeeded()
            .build()
        Realm.setDefaultConfiguration(config)


    }
}
