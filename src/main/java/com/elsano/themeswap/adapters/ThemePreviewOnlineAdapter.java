/*
 * Shows online theme previews as RecyclerView cards, each loading a Wallpapers entry's low-quality
 * image with Glide onto a randomly tinted background. Items are held as a List<Object> and cast to
 * Wallpapers when bound, so every element must be a Wallpapers. Only one view type exists, so
 * creation and binding always take the wallpaper path. Taps go through the holder's own click
 * listener to the itemClickInterface set with setOnItemClickListener, which receives the current
 * adapter position and the image view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.itemClickInterface;
import com.elsano.themeswap.models.Wallpapers;

import java.util.List;
import java.util.Random;

public class ThemePreviewOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<Object> mRecyclerViewItems;
    /**
     * The only view type id; getItemViewType returns it for every position.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private itemClickInterface mListener;

    public ThemePreviewOnlineAdapter(Context mContext, List<Object> mRecyclerViewItems) {
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    public void setOnItemClickListener(itemClickInterface listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Would stay null only for a view type other than MENU_ITEM_VIEW_TYPE, which
        // getItemViewType never produces.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.cardview_online_theme_preview_model, parent, false);
                viewHolder = new ThemePreviewOnlineAdapter.WallpaperViewHolder(view);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == MENU_ITEM_VIEW_TYPE) {
            ThemePreviewOnlineAdapter.WallpaperViewHolder wallpaperVH = (ThemePreviewOnlineAdapter.WallpaperViewHolder) holder;
            // Throws ClassCastException if the element at this position is not a Wallpapers.
            Wallpapers wallpapers = (Wallpapers) mRecyclerViewItems.get(position);
            String url = wallpapers.getLqimgURL();
            Random rand = new Random();
            // Alpha 50 out of 255, with each colour channel drawn from 0..255, gives a faint
            // random tint such as (50, 200, 30, 120). It is redrawn on every bind, so a card's
            // tint changes whenever it is rebound.
            int color = Color.argb(50, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
            wallpaperVH.cardView.setCardBackgroundColor(color);

            Glide.with(wallpaperVH.itemView.getContext()).load(url).into(wallpaperVH.imageView);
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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is read when the tap happens rather than captured at bind
                        // time, so it follows moves and removals. NO_POSITION means the item has
                        // no current place in the adapter, and the tap is then dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position, imageView);
                        }
                    }
                }
            });

        }

    }
}
