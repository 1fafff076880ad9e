/*
 * Shows a list of image URL strings, loading each into its card with Glide when the card is bound.
 * UrlDiff treats a URL as its own identity, so equal strings count as the same unchanged item.
 * After submitList, only cards whose URL was added, removed or moved are rebound.
 */
package com.elsano.themeswap.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.themeswap.databinding.CardviewOnlineThemePreviewModelBinding

/**
 * Preview strip of a theme: one card per image URL.
 */
class ThemePreviewAdapter :
    ListAdapter<String, ThemePreviewAdapter.ViewHolder>(UrlDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CardviewOnlineThemePreviewModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            Glide.with(root.context)
                .load(getItem(position))
                .into(imgWallpaper)
        }
    }

    class ViewHolder(val binding: CardviewOnlineThemePreviewModelBinding) : RecyclerView.ViewHolder(binding.root)

    private object UrlDiff : DiffUtil.ItemCallback<String>() {
        /**
         * A URL has no other identity or content, so both checks are the same string equality.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
