/*
 * Lists wallpaper categories vertically as cards, each showing a WallpaperCat's name on a random
 * translucent background. Tapping a card starts SearchActivity with the category name in the
 * "search" extra. The list is a raw ArrayList whose elements are cast one by one, so it must hold
 * only WallpaperCat objects.
 */
package com.elsano.themeswap.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.SearchActivity;
import com.elsano.themeswap.models.WallpaperCat;

import java.util.ArrayList;
import java.util.Random;

public class WallCatVerticalAdapter extends RecyclerView.Adapter<WallCatVerticalAdapter.WallCatViewHolder> {
    private final ArrayList mCatList;
    private final Context mContext;
    public String searchName;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public WallCatVerticalAdapter(Context context, ArrayList cats) {
        mContext = context;
        mCatList = cats;
    }

    @NonNull
    @Override
    public WallCatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cardview_wallpapercat_vertical_model, parent, false);
        return new WallCatViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WallCatViewHolder holder, int position) {
        // The raw list needs this cast; an element of any other type throws ClassCastException.
        WallpaperCat currentCat = (WallpaperCat) mCatList.get(position);
        String catName = currentCat.getCatName();
        currentCat.getCatImage();
        holder.textView.setText(catName);


        Random rand = new Random();
        // Red and green are drawn from 0..255 but blue from 0..254. With alpha 50 out of 255 the
        // tint stays faint, for example (50, 10, 240, 254), and it changes on every rebind.
        int color = Color.argb(50, rand.nextInt(256), rand.nextInt(256), rand.nextInt(255));
        holder.cardView.setCardBackgroundColor(color);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                // catName is captured per bind, so a recycled card searches for the category it
                // currently shows.
                intent.putExtra("search", catName);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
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
