/*
 * Holds app-wide fixed values: a region code, the theme API endpoint, a builder for theme detail
 * links, capitalised screen label strings, lower camel-case data keys, and integers that tell
 * theme sources apart.
 */
package com.elsano.themeswap.utils

object Constants {

    const val COUNTRY_REGION = "IN"

    fun getMiThemeStoreUrl(themeId:String) = "theme://zhuti.xiaomi.com/detail/$themeId"
    const val THEME_API_LIVE = "https://themes.example/miuithemes/api.php"

    const val TELEGRAM = "Channel"
    const val LIKED = "Favorites"
    const val DOWNLOADS = "Downloads"
    const val CATEGORIES = "Categories"
    const val DARK_MODE = "Dark Mode"
    const val APPLY_THEME = "Import"

    const val THEME_TITLE = "title"
    const val THEME_THUMBNAIL_URL = "themeThumbnailUrl"
    const val THEME_DOWNLOAD_URL = "themeDownloadUrl"
    const val THEME_ID = "themeId"
    const val THEME_DATA = "themeData"
    const val RATING = "rating"
    const val RATING_COUNT = "rating_count"
    const val THEME = "theme"

    const val MI_THEMES = 0
    const val SAMSU_THEMES = 1
    const val OP_THEMES = 2
    const val VIVO_THEMES = 3
    const val REALME_THEMES = 4
    const val HONO_THEMES = 7
}
