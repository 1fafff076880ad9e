/*
 * Shows wallpapers in a RecyclerView, loading each Wallpapers entry's low-quality image with a
 * Glide cross-fade onto a randomly tinted card. Each image view's transition name is set to its
 * image URL. A tap hands that view and the current adapter position to the itemClickInterface set
 * through setOnItemClickListener. Items are stored as a List<Object> and cast when bound, so each
 * element must be a Wallpapers; only one view type is used.
 */
package com.elsano.themeswap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.itemClickInterface;
import com.elsano.themeswap.models.Wallpapers;

import java.util.List;
import java.util.Random;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<Object> mRecyclerViewItems;
    /**
     * The only view type; getItemViewType returns it for every position, so onCreateViewHolder
     * never returns its initial null.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private itemClickInterface mListener;

    public WallpaperAdapter(Context mContext, List<Object> mRecyclerViewItems) {
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    public void setOnItemClickListener(itemClickInterface listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.cardview_wallpaper_model, parent, false);
                viewHolder = new WallpaperViewHolder(view);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == MENU_ITEM_VIEW_TYPE) {
            WallpaperViewHolder wallpaperVH = (WallpaperViewHolder) holder;
            // Throws ClassCastException if the element at this position is not a Wallpapers.
            Wallpapers wallpapers = (Wallpapers) mRecyclerViewItems.get(position);
            String url = wallpapers.getLqimgURL();
            Random rand = new Random();
            // Alpha 50 out of 255, with channels drawn from 0..255, gives a faint tint such as
            // (50, 120, 0, 255), redrawn on each bind.
            int color = Color.argb(50, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
            wallpaperVH.cardView.setCardBackgroundColor(color);
            // With cross-fade enabled, the previous drawable fades out while the loaded image
            // fades in, instead of the new image simply drawing over it.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            Glide.with(wallpaperVH.itemView.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade(factory)).into(wallpaperVH.imageView);
            // Setting the name on every bind keeps it matched to the image a recycled view now
            // shows; two items with the same URL get the same name.
            ViewCompat.setTransitionName(wallpaperVH.imageView, wallpapers.getLqimgURL());

        }

    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MENU_ITEM_VIEW_TYPE;
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {

        private final CardView cardView;
        private final ImageView imageView;


        private WallpaperViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_wallpaper);
            cardView = itemView.findViewById(R.id.wallpaper_cardView);

            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    // The position is read at tap time so it follows moves and removals; a tap
                    // with NO_POSITION is dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, imageView);
                    }
                }
            });

        }

    }
}
