/*
 * Shows related themes under a single header row, as a ListAdapter whose submitted list is diffed
 * in the background. Adapter position 0 is the header, and every later position maps to list index
 * position minus one, so getItemCount, getItemViewType and getDataPosition must agree on that
 * offset. When the adapter is attached to a grid, the header spans the full width. A tap on a card
 * hands its Data to the OnItemClicked callback.
 */
package com.elsano.themeswap.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.themeswap.databinding.CardviewRelatedThemeListModelBinding
import com.elsano.themeswap.databinding.HeaderLayoutBinding
import com.elsano.themeswap.theme_models.Data

class RelatedThemeListAdapter(private val onItemClicked: OnItemClicked) :
    ListAdapter<Data, RecyclerView.ViewHolder>(DiffUtilCall()) {
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        when(viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = HeaderLayoutBinding.inflate(inflater, parent, false)
                // The header's more button is hidden for this list.
                binding.moreButton.visibility = View.GONE
                holder = HeaderViewHolder(binding)
            }

            else -> {
                val binding =
                    CardviewRelatedThemeListModelBinding.inflate(inflater, parent, false)
                holder = ItemViewHolder(binding)
            }
        }

        return holder
    }

    /**
     * The layout manager is read once at attach time, so a GridLayoutManager set after attaching
     * keeps the default one-span sizing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 3, position 0 takes all 3 spans and each theme card takes 1,
                    // so three cards share a row.
                    return if (isHeaderPosition(position)) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is HeaderViewHolder -> {
                holder.binding.apply {
                    header.text = "You might also like"
                    moreButton.setOnClickListener {
                    }
                }
            }
            is ItemViewHolder -> {
                // Position 1 reads list item 0; the item is captured for the click lambda.
                val item = getItem(getDataPosition(position))

                holder.binding.apply {
                    root.setOnClickListener {
                        onItemClicked.onItemClick(item)
                    }

                    Glide.with(root.context)
                        .load(item?.image)
                        .into(imgWallpaper)

                    titleTheme.text = item?.title
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * An empty submitted list still gives a count of 1, so the header always shows.
     */
    override fun getItemCount(): Int {

        // The size of the submitted list, plus one slot for the header.
        return super.getItemCount() + 1
    }


    /**
     * The header takes position 0, so position 1 reads item 0 and position 28 reads item 27.
     */
    private fun getDataPosition(position: Int): Int {
        return position - 1
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }



    inner class HeaderViewHolder(val binding: HeaderLayoutBinding): RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: CardviewRelatedThemeListModelBinding)
        : RecyclerView.ViewHolder(binding.root)


    interface OnItemClicked {
        fun onItemClick(data: Data)
    }


    class DiffUtilCall : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            // Identity uses full equality, so any changed field makes DiffUtil treat the entry as
            // a removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            // Called only for pairs that areItemsTheSame found equal, and compares desc alone.
            return oldItem.desc == newItem.desc
        }
    }
}
