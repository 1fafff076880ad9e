/*
 * Shows online themes as cards, each with a title, a thumbnail loaded by Glide and a randomly
 * tinted background. Items come from mRecyclerViewItems as Wallpapers objects, and every position
 * uses one view type and one layout. A tap on a card is forwarded, together with the row's image
 * view, to the itemClickInterface given through setOnItemClickListener. The image also carries a
 * transition name for a shared-element animation.
 */
package com.elsano.themeswap.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.themeswap.R
import com.elsano.themeswap.activities.itemClickInterface
import com.elsano.themeswap.models.Wallpapers

import java.util.Random

class OnlineThemeListAdapter(
    private val mContext: Context,
    private val mRecyclerViewItems: List<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MENU_ITEM_VIEW_TYPE = 0 // El valor debe ser 0.
    }

    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private var mListener: itemClickInterface? = null

    fun setOnItemClickListener(listener: itemClickInterface?) {
        mListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val view = LayoutInflater.from(mContext).inflate(R.layout.cardview_theme_list_model, parent, false)
        when (viewType) {
            MENU_ITEM_VIEW_TYPE -> viewHolder = WallpaperViewHolder(view)
            else -> viewHolder = WallpaperViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MENU_ITEM_VIEW_TYPE -> {
                val wallpaperViewHolder: WallpaperViewHolder = holder as WallpaperViewHolder
                try {
                    // A non-Wallpapers entry throws ClassCastException, which the
                    // NullPointerException catch below does not handle.
                    val item = mRecyclerViewItems[position] as Wallpapers
                    val imageUrl = item.themeThumbnailUrl
                    // A new Random on each bind gives a recycled or rebound card a fresh colour
                    // every time; alpha 50 of 255 keeps it about 20 percent opaque, with each
                    // channel in 0 to 255.
                    val random = Random()
                    val colour =
                        Color.argb(50, random.nextInt(256), random.nextInt(256), random.nextInt(256))

                    wallpaperViewHolder.cardView.setCardBackgroundColor(colour)

                    wallpaperViewHolder.title.text = item.themeTitle
                    Glide.with(wallpaperViewHolder.itemView.context).load(imageUrl)
                        .into(wallpaperViewHolder.imageView)

                    /**
                     * Transition name used for the shared image transition
                     */
                    ViewCompat.setTransitionName(wallpaperViewHolder.imageView, item.lqimgURL)

                    /**
                     * onclick listener
                     */
                    wallpaperViewHolder.cardView.setOnClickListener {
                        // Uses the position passed to this bind, so the listener reports the index
                        // the row had when it was last bound.
                        if (mListener != null && position != RecyclerView.NO_POSITION) {
                            mListener!!.onItemClick(position, wallpaperViewHolder.imageView)
                        }
                    }
                } catch (n: NullPointerException) {
                    // A NullPointerException while binding is only printed, leaving the row with
                    // whatever was set before the failure.
                    n.printStackTrace()
                }
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return mRecyclerViewItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return MENU_ITEM_VIEW_TYPE
    }

    /**
     * View holder for wallpaper items
     */
    class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_wallpaper)
        val cardView: CardView = itemView.findViewById(R.id.wallpaper_cardView)
        val title: TextView = itemView.findViewById(R.id.title_theme)

    }
}
