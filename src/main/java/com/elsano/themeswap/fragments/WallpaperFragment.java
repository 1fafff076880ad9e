/*
 * Shows a wallpaper screen with a fixed row of six categories, a search box that hands queries to
 * SearchActivity, an auto-advancing slider and a three-column grid filled from a JSON image API.
 * onViewCreated builds the category row, the grid, its adapter and the request queue first, then
 * parseJSON sends one large request whose hits 1 to 7 feed the slider and hits 8 to 29 fill the
 * grid. parseJSON also attaches a scroll listener that calls loadMoreWallpapers with the shared
 * pgNo counter when a drag reaches the end. Each page is appended to the same mWallpaperList the
 * adapter shows, and tapping an item opens WallpaperPreviewActivity with that item's URLs.
 */
package com.elsano.themeswap.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elsano.themeswap.R;
import com.elsano.themeswap.activities.SearchActivity;
import com.elsano.themeswap.activities.WallCategoryActivity;
import com.elsano.themeswap.activities.WallpaperPreviewActivity;
import com.elsano.themeswap.activities.itemClickInterface;
import com.elsano.themeswap.adapters.SliderViewPagerAdapter;
import com.elsano.themeswap.adapters.WallpaperAdapter;
import com.elsano.themeswap.adapters.WallpaperCatAdapter;
import com.elsano.themeswap.models.WallpaperCat;
import com.elsano.themeswap.models.Wallpapers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the grid's item-click listener, which parseJSON registers on the adapter it
 * creates.
 */
public class WallpaperFragment extends Fragment implements itemClickInterface {
    public static final String EXTRA_URL = "imgURL";
    public static final String EXTRA_FULLHD_URL = "thumbnailURL";
    public static final String EXTRA_WALLPAPER_TRANSITION_NAME = "transitionName";
    public static final int ITEMS_PER_AD = 7;
    public static final int NUMBER_OF_ADS = 5;


    private LinearLayout errorwalls_layout;
    GridLayoutManager gridLayoutManager ;

    private RequestQueue mRequestQueue;

    /**
     * Shared by reference with the adapter, so items appended here show up after a notify call
     * without a new adapter. It holds Object, but the shown code only ever adds Wallpapers, which
     * onItemClick relies on when it casts.
     */
    private List<Object> mWallpaperList = new ArrayList<>();

    private JSONArray jsonArray;

    private Boolean isScrolling = false;
    /**
     * Sent as the page parameter of each load-more request. It rises by one per request and is
     * reset to a failed page's number, so that page is fetched again.
     */
    private int pgNo = 2;

    private String hd1,hd2,hd3,hd4,hd5,hd6,hd7,url1,url2,url3,url4,url5,url6,url7;

    private RecyclerView mRecyclerView;

    private WallpaperAdapter wallpaperAdapter;
    private ArrayList<WallpaperCat> mWallpaperCatList;

    /**
     * Filled on every scroll event from the grid's layout manager and only read by the end-of-list
     * test.
     */
    private int currentItems, totalItems, scrolledOutItems;

    private ProgressBar progressBar;

    public static final String SEARCH = "search";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_walls, null);
    }

    /**
     * The order matters: RecyclerViewMethod must run before parseJSON, which uses mRecyclerView,
     * mRequestQueue and gridLayoutManager. errorwalls_layout is assigned after the request is
     * queued, but Volley delivers responses on the main thread after this method returns, so the
     * callbacks find it set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        url_maps = new HashMap<>();
        CategoryWallpaper(view);
        RecyclerViewMethod(view);

        checkConnection();

        slider = view.findViewById(R.id.slider);

        parseJSON();

        final RecyclerView mRecyclerViewCategory = view.findViewById(R.id.wallpaper_categories);

        errorwalls_layout = view.findViewById(R.id.refresh_error_layout);
        progressBar = view.findViewById(R.id.load_more_indicator);

        errorwalls_layout.setVisibility(View.GONE);
        ImageButton refreshButton = view.findViewById(R.id.refresh_wallpapers);


        // Reloads only when the grid is empty, for example after a parse failure cleared it.
        // Otherwise the click just hides the error panel.
        refreshButton.setOnClickListener(view1 -> {
            if(mWallpaperList.size() == 0){
                parseJSON();
                errorwalls_layout.setVisibility(View.GONE);
            }else {
                errorwalls_layout.setVisibility(View.GONE);
            }
        });

        LinearLayout wallpapercats = view.findViewById(R.id.cat_cat);
        wallpapercats.setOnClickListener(view12 -> {
            Intent backintent = new Intent();
            backintent.setClass(requireActivity(), WallCategoryActivity.class);
            startActivity(backintent);
        });

        SearchView searchView = view.findViewById(R.id.search_wallpaper);
        // Expanding and then clearing focus keeps the box open without raising the keyboard when
        // the screen appears.
        searchView.onActionViewExpanded();
        searchView.clearFocus();

        searchView.setQueryHint("Search Photos..");

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();

                Intent intent = new Intent(requireActivity(), SearchActivity.class);
                intent.putExtra(SEARCH, query);
                startActivity(intent);

                // Returning false leaves the SearchView's own submit handling in place after
                // SearchActivity has been started with the query under the SEARCH key.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Creates the list, the request queue and an adapter with no click listener. parseJSON later
     * swaps in an adapter over the same list that has the listener set.
     */
    private void RecyclerViewMethod(View view) {
        mRecyclerView = view.findViewById(R.id.wallpaper_recyclerview);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setNestedScrollingEnabled(true);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.fall_down);

        mRecyclerView.setLayoutAnimation(controller);


        mWallpaperList = new ArrayList<>();
        mWallpaperCatList = new ArrayList<>();

        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRequestQueue = Volley.newRequestQueue(requireContext());


        wallpaperAdapter = new WallpaperAdapter(getActivity(), mWallpaperList);
        mRecyclerView.setAdapter(wallpaperAdapter);

        wallpaperAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the horizontal category row from a fixed list with local drawables, so it needs no
     * network. checkConnection calls it again when online.
     */
    private void CategoryWallpaper(View view) {
        mWallpaperCatList = new ArrayList<>();
        mWallpaperCatList.add(new WallpaperCat("Animals",R.drawable.animals));
        mWallpaperCatList.add(new WallpaperCat("Fashion", R.drawable.fashion));
        mWallpaperCatList.add(new WallpaperCat("Super Hero", R.drawable.superhero));
        mWallpaperCatList.add(new WallpaperCat("Quotes", R.drawable.quotes));
        mWallpaperCatList.add(new WallpaperCat("Nature", R.drawable.nature));
        mWallpaperCatList.add(new WallpaperCat("Girls", R.drawable.girls));


        RecyclerView recyclerView = view.findViewById(R.id.wallpaper_categories);
        WallpaperCatAdapter wallpaperCatAdapter = new WallpaperCatAdapter(getActivity(), mWallpaperCatList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.stopScroll();
        recyclerView.setAdapter(wallpaperCatAdapter);
    }

    private void parseJSON() {
        // Asks for up to 200 of the latest photos in one page. Only the first 30 hits are read.
        String url_wallpapers = System.getProperty("themeswap.pixabay_url", "https://pixabay.com/api/") + "?key=YOUR_PIXABAY_API_KEY&q=&image_type=photo&per_page=200&orientation=all&category=&safesearch=true&order=latest&editors_choice=false";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url_wallpapers, null, response -> {
                try {
                    jsonArray = response.getJSONArray("hits");

                        // Only hits 8 to 29 become grid items, which is 22 wallpapers. Fewer than
                        // 30 hits makes getJSONObject throw; the list is then emptied and the error
                        // panel shown, so refresh loads again.
                        for(int i= 8; i<30; i++){
                            JSONObject wallpapers = jsonArray.getJSONObject(i);

                            String gambar = wallpapers.getString("fullHDURL");
                            String thumbnail = wallpapers.getString("webformatURL");
                            String pp = wallpapers.getString("userImageURL");

                            // Hits 1 to 7 are read for the slider, and hit 0 is used by neither
                            // the slider nor the grid. Because these lines sit inside the loop,
                            // the same seven values are read again on every pass.
                            hd1 = jsonArray.getJSONObject(1).getString("fullHDURL");
                            hd2 = jsonArray.getJSONObject(2).getString("fullHDURL");
                            hd3 = jsonArray.getJSONObject(3).getString("fullHDURL");
                            hd4 = jsonArray.getJSONObject(4).getString("fullHDURL");
                            hd5 = jsonArray.getJSONObject(5).getString("fullHDURL");
                            hd6 = jsonArray.getJSONObject(6).getString("fullHDURL");
                            hd7 = jsonArray.getJSONObject(7).getString("fullHDURL");

                            url1 = jsonArray.getJSONObject(1).getString("webformatURL");
                            url2 = jsonArray.getJSONObject(2).getString("webformatURL");
                            url3 = jsonArray.getJSONObject(3).getString("webformatURL");
                            url4 = jsonArray.getJSONObject(4).getString("webformatURL");
                            url5 = jsonArray.getJSONObject(5).getString("webformatURL");
                            url6 = jsonArray.getJSONObject(6).getString("webformatURL");
                            url7 = jsonArray.getJSONObject(7).getString("webformatURL");

                            mWallpaperList.add(new Wallpapers(thumbnail, gambar, pp));

                        }
                        // A new adapter over the same list is created so that this fragment can be
                        // set as its click listener.
                        wallpaperAdapter = new WallpaperAdapter(getActivity(), mWallpaperList);
                        wallpaperAdapter.setOnItemClickListener(WallpaperFragment.this);
                        mRecyclerView.setAdapter(wallpaperAdapter);
                        wallpaperAdapter.notifyDataSetChanged();
                        wallpaperAdapter.notifyItemInserted(20);
                        // The slider gets the webformat URLs of hits 1 to 7. The full-HD ones are
                        // stored only in the hd fields.
                        slider(requireView(), new ArrayList<>(java.util.Arrays.asList(url1, url2, url3, url4, url5, url6, url7)));

                } catch (JSONException e) {
                    e.printStackTrace();
                    mWallpaperList.clear();
                    errorwalls_layout.setVisibility(View.VISIBLE);

                }

        }, error -> {
            error.printStackTrace();
            errorwalls_layout.setVisibility(View.VISIBLE);
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a finger drag arms the load-more check. The AbsListView constant is 1, the
                // same value as RecyclerView's dragging state, so flings and programmatic scrolls
                // alone never arm it.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling =true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                currentItems = gridLayoutManager.getChildCount();
                totalItems = gridLayoutManager.getItemCount();
                scrolledOutItems = gridLayoutManager.findFirstVisibleItemPosition();
                // Reached the end of the list: fetch the next page
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)){
                    isScrolling = false;
                    String query = "";
                    loadMoreWallpapers(query, pgNo);
                    // The page number advances as soon as the request is queued, not when it
                    // succeeds. A failed page sets it back, so that page is asked for again.
                    pgNo++;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRequestQueue.add(request);

    }

    /**
     * Requests 20 hits of page pg_no and appends every hit in order to mWallpaperList. A parse
     * error part way keeps the items already added before it.
     */
    private void loadMoreWallpapers(String query, int pg_no) {
        String url_wallpapers = System.getProperty("themeswap.pixabay_url", "https://pixabay.com/api/") + "?key=YOUR_PIXABAY_API_KEY&q="+query+"&image_type=photo&per_page=20&orientation=all&safesearch=true&page="+pg_no;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url_wallpapers, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("hits");
                    for(int i= 0; i<jsonArray.length(); i++){
                        JSONObject wallpapers = jsonArray.getJSONObject(i);

                        String gambar = wallpapers.getString("fullHDURL");
                        String thumbnail = wallpapers.getString("webformatURL");
                        String pp = wallpapers.getString("userImageURL");


                        mWallpaperList.add(new Wallpapers(thumbnail, gambar, pp));
                        // Notifies once per appended item, so each row appears as soon as it is
                        // added.
                        wallpaperAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Load-more failures are only logged. The error layout stays hidden, and pgNo goes
                // back to this page for the next scroll to the end.
                error.printStackTrace();
                // pg_no is the page this request asked for, so the counter returns to it even if
                // later pages were queued in between.
                pgNo = pg_no;
            }
        });

        mRequestQueue.add(request);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets its own queue in RecyclerViewMethod, so this one stops with its view.
        mRequestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager connMngr = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMngr.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting());
    }


    /**
     * When offline, the dialog's Retry button calls this method again, so the user is asked
     * repeatedly until a network is found.
     */
    private void checkConnection() {
        if (isOnline()) {
            CategoryWallpaper(requireView());
        } else {
            netConnectionDialog();
        }
    }

    private void netConnectionDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());

        dialog.setTitle("Check Internet Connection");
        dialog.setMessage("Internet maybe disconnected, Connect to WIFI/DATA");

        dialog.setPositiveButton("Retry", (dialogInterface, i) -> checkConnection());
        dialog.create();
        dialog.show();
    }

    Timer timer;
    /**
     * The first slide change comes 2 seconds after setup, and each later one comes every 3
     * seconds.
     */
    final long DELAY_MS = 2000;
    final long PERIOD_MS = 3000;
    int currentPage = 0;
    ViewPager slider;
    private HashMap<String,String> url_maps;

    /**
     * Shows the given URLs in the ViewPager and starts a Timer that advances it. Swipes by the
     * user update currentPage through onPageSelected, so the timer continues from the page the
     * user chose.
     */
    private void slider(View view, ArrayList<String> url){
        slider = view.findViewById(R.id.slider);
        SliderViewPagerAdapter sliderViewPagerAdapter=new SliderViewPagerAdapter(requireActivity(),url);
        slider.setAdapter(sliderViewPagerAdapter);
        // The page count is taken once here and is used by the runnable to decide when to wrap.
        final int NUM_PAGES = sliderViewPagerAdapter.getCount();

        slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The Handler is created on the main thread, which runs the response callback. TimerTask
        // runs on the Timer's own thread, so each tick posts Update here because the ViewPager may
        // only be touched on the main thread.
        final Handler handler = new Handler();
        final Runnable Update  = new Runnable() {
            public void run() {
                // When currentPage reaches the last index, it wraps back to 0 before the move.
                // With 7 pages, a value of 6 becomes 0 and page 0 is shown next.
                if (currentPage == NUM_PAGES-1){
                    currentPage = 0;
                }
                // The post-increment passes the current value to setCurrentItem and leaves
                // currentPage one higher for the next tick.
                slider.setCurrentItem(currentPage++,true);
            }
        };
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        },DELAY_MS,PERIOD_MS);

    }

    @Override
    public void onItemClick(int position, ImageView sharedImageView) {
        Intent detailIntent = new Intent(getActivity(), WallpaperPreviewActivity.class);
        // Position is an index into mWallpaperList, and it matches the grid because the adapter
        // shows this same list.
        Wallpapers clickedItem = (Wallpapers) mWallpaperList.get(position);

        // EXTRA_URL carries the lower-quality webformat URL, and the key named by EXTRA_FULLHD_URL
        // carries the full-HD one. WallpaperPreviewActivity must read these same keys.
        detailIntent.putExtra(EXTRA_URL, clickedItem.getLqimgURL());
        detailIntent.putExtra(EXTRA_FULLHD_URL, clickedItem.getFullHdUrl());
        detailIntent.putExtra("ppURL", clickedItem.getProfilePicUrl());

        startActivity(detailIntent);
    }
}
