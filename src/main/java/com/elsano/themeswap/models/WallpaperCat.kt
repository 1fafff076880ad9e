package com.elsano.themeswap.models

class WallpaperCat(@get:JvmName("getmCatName") val mCatName: String, val mcatImage: Int)
