package com.elsano.themeswap.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsano.themeswap.R

/**
 * Launcher. Until GetStartedActivity has written `is_first_time` = false it opens that screen;
 * afterwards it opens MainActivity. It closes itself either way.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        val firstTime = getSharedPreferences("permitstorage", MODE_PRIVATE)
            .getBoolean("is_first_time", true)
        val next = if (firstTime) GetStartedActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
