/*
 * Sends the search extra to an image search API with Volley and fills a three-column grid through
 * WallpaperAdapter. mWallpaperList is shared with the adapter. The response handler appends one
 * Wallpapers per hit and then calls notifyDataSetChanged, and onItemClick reads the same list by
 * position to build the preview intent.
 */
package com.elsano.themeswap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elsano.themeswap.R;
import com.elsano.themeswap.adapters.WallpaperAdapter;
import com.elsano.themeswap.fragments.WallpaperFragment;
import com.elsano.themeswap.models.Wallpapers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Image API results for the "search" extra in a three-column grid. Without the extra the query is
 * blank. A tap opens WallpaperPreviewActivity with the extras WallpaperFragment passes.
 */
public class SearchActivity extends AppCompatActivity implements itemClickInterface {

    /**
     * This is the adapter's backing list. It is created once and only appended to. onItemClick
     * casts its entries to Wallpapers, and parseJSON adds nothing else.
     */
    private final List<Object> mWallpaperList = new ArrayList<>();
    private WallpaperAdapter wallpaperAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_wallpapers);

        RecyclerView recyclerView = findViewById(R.id.wallpaper_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        wallpaperAdapter = new WallpaperAdapter(this, mWallpaperList);
        wallpaperAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(wallpaperAdapter);

        String query = getIntent().getStringExtra(WallpaperFragment.SEARCH);
        parseJSON(query == null ? "" : query);
    }

    private void parseJSON(String query) {
        // Category names hold spaces ("Super Hero"), so the query is URL-encoded.
        String url_wallpapers = System.getProperty("themeswap.pixabay_url", "https://pixabay.com/api/")
                + "?key=YOUR_PIXABAY_API_KEY&q=" + Uri.encode(query)
                + "&image_type=photo&per_page=200&orientation=all&safesearch=true";
        // Volley delivers this callback on the main thread, where the adapter's list may be
        // changed and redrawn.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url_wallpapers, null, response -> {
            try {
                JSONArray jsonArray = response.getJSONArray("hits");
                // Hits are appended in response order. A hit missing any of the three keys throws
                // and ends the loop, but the hits already added stay, and the grid is still
                // refreshed.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject wallpapers = jsonArray.getJSONObject(i);

                    String gambar = wallpapers.getString("fullHDURL");
                    String thumbnail = wallpapers.getString("webformatURL");
                    String pp = wallpapers.getString("userImageURL");

                    mWallpaperList.add(new Wallpapers(thumbnail, gambar, pp));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            wallpaperAdapter.notifyDataSetChanged();
        }, Throwable::printStackTrace);

        // Each call makes a new request queue. A failed request is only printed, which leaves the
        // grid empty.
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public void onItemClick(int position, ImageView sharedImageView) {
        Intent detailIntent = new Intent(this, WallpaperPreviewActivity.class);
        // position indexes mWallpaperList directly, so the cast holds for any cell the adapter
        // shows.
        Wallpapers clickedItem = (Wallpapers) mWallpaperList.get(position);

        detailIntent.putExtra(WallpaperFragment.EXTRA_URL, clickedItem.getLqimgURL());
        detailIntent.putExtra(WallpaperFragment.EXTRA_FULLHD_URL, clickedItem.getFullHdUrl());
        // The third URL uses the literal key "ppURL", not a WallpaperFragment constant.
        detailIntent.putExtra("ppURL", clickedItem.getProfilePicUrl());

        startActivity(detailIntent);
    }
}
