package com.elsano.themeswap.utils

import android.content.Context

/**
 * Keeps the rating prompt state: how often the theme list was resumed, and whether the user rated.
 */
class SharedPreferenceManager(context: Context) {

    private val prefs = context.getSharedPreferences("theme_swap", Context.MODE_PRIVATE)

    var ratingCount: Int
        get() = prefs.getInt(Constants.RATING_COUNT, 0)
        set(value) = prefs.edit().putInt(Constants.RATING_COUNT, value).apply()

    fun isRated(): Boolean = prefs.getBoolean(Constants.RATING, false)

    fun setRated() = prefs.edit().putBoolean(Constants.RATING, true).apply()
}
