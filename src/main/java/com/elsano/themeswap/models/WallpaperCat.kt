/*
 * Immutable pair of a wallpaper category name and its Int image.
 */
package com.elsano.themeswap.models

class WallpaperCat(val catName: String, val catImage: Int)
