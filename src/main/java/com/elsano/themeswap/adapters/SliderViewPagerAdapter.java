/*
 * Backs a ViewPager slider with one page per image URL, loading each URL into an ImageView with
 * Glide. Tapping a page's image opens WallpaperPreviewActivity and passes that URL as the
 * "thumbnailURL" extra. Pages are added in instantiateItem and removed in destroyItem. The page
 * view itself is the key object the pager tracks for each page.
 */
package com.elsano.themeswap.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.WallpaperPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

public class SliderViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<String> imgUrls;
    View.OnClickListener listener;



    public SliderViewPagerAdapter(Context context,ArrayList<String> imgUrls) {
        this.context = context;
        this.imgUrls = imgUrls;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches its key because instantiateItem returns the inflated page view as that
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = layoutInflater.inflate(R.layout.slider_item, container, false);

        ImageView imageView =  itemView.findViewById(R.id.imageViewMain);
        Glide.with(context)
                .load(imgUrls.get(position))
                .fitCenter()
                .centerCrop()
                .into(imageView);
        // requireNonNull throws NullPointerException at once if the pager supplies no container.
        Objects.requireNonNull(container).addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WallpaperPreviewActivity.class);
                // position is fixed when the page is created, so the click always opens the URL
                // this page was built for.
                intent.putExtra("thumbnailURL", imgUrls.get(position));
                context.startActivity(intent);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of slider_item to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public void onClick(View view) {
    }
}
