/*
 * Shows wallpaper categories as cards, each with a WallpaperCat's name and an image resource
 * loaded through Glide. Tapping a card opens SearchActivity with the category name in the "search"
 * extra. The category list is a raw ArrayList cast element by element, so it must contain only
 * WallpaperCat objects.
 */
package com.elsano.themeswap.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.SearchActivity;
import com.elsano.themeswap.models.WallpaperCat;

import java.util.ArrayList;

public class WallpaperCatAdapter extends RecyclerView.Adapter<WallpaperCatAdapter.WallCatViewHolder> {
    private final ArrayList mCatList;
    private final Context mContext;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public WallpaperCatAdapter(Context context, ArrayList cats) {
        mContext = context;
        mCatList = cats;
    }

    @NonNull
    @Override
    public WallCatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cardview_wallpapercat_model, parent, false);
        return new WallCatViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WallCatViewHolder holder, int position) {
        // The raw list needs this cast; an element of any other type throws ClassCastException.
        WallpaperCat currentCat = (WallpaperCat) mCatList.get(position);
        String catName = currentCat.getCatName();
        // The int is loaded by Glide as a resource id; the launcher foreground icon shows as a
        // placeholder until the image is ready.
        int catImage = currentCat.getCatImage();
        holder.textView.setText(catName);
        Glide.with(mContext)
                .load(catImage)
                .placeholder(R.mipmap.ic_launcher_foreground)
                .fitCenter()
                .centerCrop()
                .into(holder.imageView);
        // The click handler is bound again on each bind, so a recycled card searches for the
        // category it now shows.
        holder.cardView.setOnClickListener(view -> {

            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("search", catName);
            mContext.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero cards.
        return mCatList.size();
    }

    public class WallCatViewHolder extends RecyclerView.ViewHolder {
        private final CardView cardView;
        TextView textView;
        ImageView imageView;

        WallCatViewHolder(@NonNull View v) {
            super(v);
            textView = v.findViewById(R.id.textview_cat);
            cardView = v.findViewById(R.id.cardview_cat);
            imageView = v.findViewById(R.id.img_cat);
        }
    }
}
