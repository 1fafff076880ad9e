package com.elsano.themeswap.activities

import android.widget.ImageView

/**
 * Item taps of the wallpaper and theme lists, with the tapped image view.
 */
interface itemClickInterface {
    fun onItemClick(pos: Int, imageView: ImageView)
}
