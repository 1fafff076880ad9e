/*
 * Inflates activity_home, gives its ViewPager a two-page adapter and binds the TabLayout to it, so
 * the tab labels come from getPageTitle. Page 0 is a new ThemesFragment and page 1 a new
 * WallpaperFragment. getItem runs only when the fragment manager has no fragment for that page
 * yet. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.elsano.themeswap.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elsano.themeswap.R
import com.elsano.themeswap.fragments.ThemesFragment
import com.elsano.themeswap.fragments.WallpaperFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Home: a Themes tab and a Wallpapers tab over one ViewPager. A Hilt entry point, since
 * ThemesFragment is one.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        val viewPager: ViewPager = findViewById(R.id.myViewpager)
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // getItem and getPageTitle treat any position other than 0 as the Wallpapers page, so
            // the mapping holds only while the count is 2.
            override fun getCount() = 2

            override fun getItem(position: Int): Fragment =
                if (position == 0) ThemesFragment() else WallpaperFragment()

            override fun getPageTitle(position: Int) =
                if (position == 0) "Themes" else "Wallpapers"
        }
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }
}
