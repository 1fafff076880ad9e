/*
 * Shows theme Data items as cards through a ListAdapter, which diffs each submitted list with
 * RelatedThemeListAdapter's DiffUtilCall. Each bind loads item.image into the card with Glide,
 * sets the title, and sets a click listener that passes the item on. The class is open so that
 * ThemeFilterListAdapter can reuse these cards.
 */
package com.elsano.themeswap.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.themeswap.databinding.CardviewThemeListModelBinding
import com.elsano.themeswap.theme_models.Data

/**
 * Theme grid: one card per theme with its image and title; a tap goes to the listener. Items are
 * compared as in RelatedThemeListAdapter.
 */
open class ThemeListAdapter(private val onItemClicked: OnItemClicked) :
    ListAdapter<Data, ThemeListAdapter.ViewHolder>(RelatedThemeListAdapter.DiffUtilCall()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CardviewThemeListModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The listener is set again on every bind and captures the item for this position, so
            // a recycled card reports its current item.
            root.setOnClickListener {
                onItemClicked.onItemClick(item)
            }

            Glide.with(root.context)
                .load(item.image)
                .into(imgWallpaper)

            titleTheme.text = item.title
        }
    }

    class ViewHolder(val binding: CardviewThemeListModelBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClicked {
        fun onItemClick(data: Data)
    }
}
