/*
 * Shows the static about_activity layout, with no state or logic of its own.
 */
package com.elsano.themeswap.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsano.themeswap.R

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
    }
}
