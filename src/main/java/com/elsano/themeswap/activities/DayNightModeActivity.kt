/*
 * Shows activity_day_night and holds no logic. The companion's DARK_MODE is a compile-time copy of
 * Constants.DARK_MODE, so callers can reach the value through this class.
 */
package com.elsano.themeswap.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsano.themeswap.R
import com.elsano.themeswap.utils.Constants

class DayNightModeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_day_night)
    }

    companion object {
        /** The menu title that opens this screen. */
        const val DARK_MODE = Constants.DARK_MODE
    }
}
