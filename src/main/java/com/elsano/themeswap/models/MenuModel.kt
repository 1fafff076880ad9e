/*
 * Mutable holder for a menu entry's thumbnail, title and package name.
 */
package com.elsano.themeswap.models

class MenuModel(var thumbnail: Int, var title: String, var packageName: String)
