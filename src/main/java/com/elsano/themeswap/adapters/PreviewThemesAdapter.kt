/*
 * Shows theme preview thumbnails in cards and reports taps by position to an optional
 * OnItemClickListener. The list may be null, which gives an empty adapter.
 */
package com.elsano.themeswap.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elsano.themeswap.R
import com.elsano.themeswap.models.MTZThemePreview

class PreviewThemesAdapter(
    private val mContext: Context,
    private val previewList: ArrayList<MTZThemePreview>?
) :
    RecyclerView.Adapter<PreviewThemesAdapter.PreviewViewHolder>() {

    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cardview_offline_preview_model, parent, false)
        return PreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val preview = previewList?.get(position)

        preview?.let {

            Glide.with(mContext).load(it.thumbnail).fitCenter().centerCrop().into(holder.imageView);

        }
        // Reads adapterPosition and mListener at tap time, so moves since binding and a listener
        // set later are both reflected; a null listener drops the tap.
        holder.cardView.setOnClickListener { mListener?.onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return previewList?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val play: ImageView = itemView.findViewById(R.id.status_play_image)
        val imageView: ImageView = itemView.findViewById(R.id.status_image)
        var cardView: CardView = itemView.findViewById(R.id.cardview_id)

    }
}
