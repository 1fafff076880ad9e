package com.elsano.themeswap.adapters

/**
 * The favourites grid: the same cards as ThemeListAdapter, with its own listener type.
 */
class ThemeFilterListAdapter(onItemClicked: OnItemClicked) : ThemeListAdapter(onItemClicked) {

    interface OnItemClicked : ThemeListAdapter.OnItemClicked
}
