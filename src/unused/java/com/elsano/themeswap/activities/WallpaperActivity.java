/*
 * Shows a horizontal row of six fixed wallpaper categories above a three-column grid of images
 * fetched as JSON, with a banner ad and a search box in the action bar. onCreate builds the
 * category row, the ad, then the grid with its request queue and list, and only then checks the
 * connection and fetches, because parseJSON needs mRequestQueue and mWallpaperList. Each response
 * refills mWallpaperList and installs a new adapter on it, and onItemClick reads that list by
 * position to open a preview. Search submissions open another activity, and the refresh item
 * repeats the fetch.
 */
package com.elsano.themeswap.activities;

import android.animation.LayoutTransition;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.elsano.themeswap.R;
import com.elsano.themeswap.adapters.WallpaperAdapter;
import com.elsano.themeswap.adapters.WallpaperCatAdapter;
import com.elsano.themeswap.models.WallpaperCat;
import com.elsano.themeswap.models.WallpapersList;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spencerstudios.com.bungeelib.Bungee;

public class WallpaperActivity extends AppCompatActivity implements WallpaperAdapter.OnItemClickListener {
    /**
     * Intent extra keys under which onItemClick passes the low-quality and the full-HD image URLs.
     */
    public static final String EXTRA_URL = "imgURL";
    public static final String EXTRA_FULLHD_URL = "thumbnailURL";
    private AdView adView;
    /**
     * Substituted into the request query; nothing in this class assigns it, so every fetch sends
     * an empty search term.
     */
    String searchName = "";
    /**
     * Extra key for the submitted query sent to SearchActivity.
     */
    public static final String SEARCH = "search";

    private RecyclerView mRecyclerView;
    private WallpaperAdapter wallpaperAdapter;
    private ArrayList<WallpapersList> mWallpaperList;
    private ArrayList<WallpaperCat> mwallpaperaCatList;
    private RequestQueue mRequestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // CategoryWallpaper runs again from checkConnection when online, which rebuilds the
        // category adapter with the same six entries.
        CategoryWallpaper();
        BannerAds();
        // Must come before checkConnection and parseJSON: it creates mRequestQueue and
        // mWallpaperList, which the fetch and its response use.
        RecyclerViewMethod();
        checkConnection();
        parseJSON();

        // Slides the category row in from 500 pixels to the right to its resting place over one
        // second, playing once.
        TranslateAnimation animate = new TranslateAnimation(500, 0, 0, 0);
        animate.setInterpolator(new AccelerateDecelerateInterpolator());
        animate.setRepeatCount(0);
        animate.setDuration(1000);
        RecyclerView myRV = findViewById(R.id.wallpaper_categories);
        myRV.startAnimation(animate);
    }
    private void RecyclerViewMethod(){
        mRecyclerView = findViewById(R.id.wallpaper_recyclerview);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.setHasFixedSize(true);
        mWallpaperList = new ArrayList<>();
        mwallpaperaCatList = new ArrayList<>();
        // The first adapter wraps the still-empty list and gets no click listener; that only
        // happens on the adapter built from a response.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRequestQueue = Volley.newRequestQueue(this);
        wallpaperAdapter = new WallpaperAdapter(this,mWallpaperList );
        mRecyclerView.setAdapter(wallpaperAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        wallpaperAdapter.notifyDataSetChanged();
    }
    //Creating Categories
    private void CategoryWallpaper(){
        // A fresh list on each call, so repeated calls do not duplicate categories; each entry
        // pairs a label with a drawable.
        mwallpaperaCatList = new ArrayList<>();
        mwallpaperaCatList.add(new WallpaperCat("Animals", R.drawable.animals));
        mwallpaperaCatList.add(new WallpaperCat("Fashion", R.drawable.fashion));
        mwallpaperaCatList.add(new WallpaperCat("Super Hero", R.drawable.superhero));
        mwallpaperaCatList.add(new WallpaperCat("Quotes", R.drawable.quotes));
        mwallpaperaCatList.add(new WallpaperCat("Nature", R.drawable.nature));
        mwallpaperaCatList.add(new WallpaperCat("Girls", R.drawable.girls));
        RecyclerView mRecyclerView = findViewById(R.id.wallpaper_categories);
        WallpaperCatAdapter mCatAdapter = new WallpaperCatAdapter(this,mwallpaperaCatList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.stopScroll();
        mRecyclerView.setAdapter(mCatAdapter);
    }
    private void parseJSON() {
        // Asks for up to 200 editor-chosen, safe-search results of any type and orientation,
        // newest first; per_page bounds how many items the grid can show.
        String arg = "https://pixabay.com/api/?key=YOUR_PIXABAY_API_KEY&q="+searchName+"&image_type=all&per_page=200&orientation=all&category=&safesearch=true&order=latest&editors_choice=true";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, arg, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "hits" array, or a missing field in any hit, throws
                            // JSONException. Hits parsed before that point stay in mWallpaperList,
                            // no new adapter is set, and "No Results" is shown.
                            JSONArray jsonArray = response.getJSONArray("hits");
                            mWallpaperList.clear();

                            for(int i = 0; i < jsonArray.length(); i++){
                                JSONObject hit = jsonArray.getJSONObject(i);
                                String thumbnailURL = hit.getString("fullHDURL");
                                String likesCount = hit.getString("likes");
                                String imageURL = hit.getString("webformatURL");

                                // The list was cleared above, so a refresh replaces the earlier
                                // results.
                                mWallpaperList.add(new WallpapersList(imageURL,thumbnailURL));
                            }

                            // The new adapter, unlike the one from RecyclerViewMethod, gets this
                            // activity as its click listener, so grid taps reach onItemClick only
                            // after a successful response.
                            wallpaperAdapter = new WallpaperAdapter(WallpaperActivity.this,mWallpaperList );
                            wallpaperAdapter.setOnItemClickListener(WallpaperActivity.this);
                            mRecyclerView.setAdapter(wallpaperAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(WallpaperActivity.this, "No Results", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures leave the current list and adapter as they
                        // were.
                        error.printStackTrace();
                        Toast.makeText(WallpaperActivity.this, "No Results", Toast.LENGTH_SHORT).show();
                    }
                });
        // The request runs asynchronously; Volley calls both listeners back on the main thread, so
        // they can touch views directly.
        mRequestQueue.add(request);
    }
    @Override
    public void onItemClick(int position) {
        Intent detailIntent = new Intent(this, WallpaperPreviewActivity.class);
        // position indexes mWallpaperList directly, the same list the current adapter was built
        // on.
        WallpapersList clickedItem = mWallpaperList.get(position);
        detailIntent.putExtra(EXTRA_URL, clickedItem.getLqimgURL());
        detailIntent.putExtra(EXTRA_FULLHD_URL, clickedItem.getFullHdUrl());
        startActivity(detailIntent);
        // Called right after startActivity so the slide-left transition applies to this screen
        // change.
        Bungee.slideLeft(this);
    }
    private void BannerAds() {
        // The ad SDK is initialized before the AdView is created and loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.wp_banner_container);
        // add the ad view to your activity layout
        adContainer.addView(adView);
        // request to load an ad
        adView.loadAd();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.wallpapermenu, menu);
        MenuItem item = menu.findItem(R.id.searchActionbar);
        final SearchView searchView = (SearchView) item.getActionView();
        // Caps the expanded search box at 600 pixels.
        searchView.setMaxWidth(600);
        searchView.setQueryHint("Search Photos..");
        searchView.setLayoutTransition(new LayoutTransition());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus hides the keyboard before the results screen opens.
                searchView.clearFocus();
                Intent resultsIntent = new Intent(getApplicationContext(), SearchActivity.class);
                resultsIntent.putExtra(SEARCH, query);
                startActivity(resultsIntent);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh repeats the same fetch with the unchanged searchName; every item, including
        // home-up, still falls through to the superclass.
        if(item.getItemId() == R.id.refresh){
            Toast.makeText(this, "Refreshing", Toast.LENGTH_SHORT).show();
            parseJSON();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // adView and mRequestQueue are both created in onCreate before this can run; stopping the
        // queue halts its dispatch threads.
        adView.destroy();
        mRequestQueue.stop();
        super.onDestroy();
    }

    //Retry Data Network Check
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // A null result means no active network and counts as offline; a network still connecting
        // counts as online.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    public void checkConnection() {
        // Offline opens the retry dialog; online rebuilds the category row.
        if (!isOnline()) {
            netConnectionDialog();
        } else {
            CategoryWallpaper();
        }
    }
    private void netConnectionDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Check Internet Connection");
        alertDialog.setMessage("Internet maybe disconnected, Connect to WIFI/DATA");
        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry re-checks, which opens another dialog if still offline, and fetches
                // whatever the result; a failed fetch only shows "No Results".
                checkConnection();
                parseJSON();

            }
        });
        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes through onBackPressed so the slide-right transition also plays for the action bar's
        // up arrow.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has started finishing this activity, so the slide-right transition
        // applies to leaving it.
        Bungee.slideRight(this);
    }
}
