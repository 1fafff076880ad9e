package com.elsano.themeswap.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsano.themeswap.R
import com.elsano.themeswap.fragments.DownloadsFragment

/**
 * Shows DownloadsFragment. Opened by the Downloads menu card and by the download notification.
 */
class FragmentHolderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_holder, DownloadsFragment()).commit()
        }
    }
}
