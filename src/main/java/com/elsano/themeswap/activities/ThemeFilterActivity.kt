package com.elsano.themeswap.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsano.themeswap.databinding.ActivityThemeFilterBinding
import com.elsano.themeswap.fragments.ThemesFilterFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ThemeFilterActivity : Hilt_ThemeFilterActivity() {
    private val binding: ActivityThemeFilterBinding by lazy { ActivityThemeFilterBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without a "title" extra this is null and the toolbar shows no title.
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, but only adds the fragment when none is there yet, so a return or a
        // recreation keeps the existing fragment and its state.
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, ThemesFilterFragment()).commit()
        }
    }


}
