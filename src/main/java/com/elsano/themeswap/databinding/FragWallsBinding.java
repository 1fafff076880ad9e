/*
 * Ties the frag_walls layout, rooted at a CoordinatorLayout, to ten typed children: containers, a
 * collapsing toolbar, a label, a progress bar, a refresh button, a search view, a pager and two
 * RecyclerViews. Both inflate overloads inflate the layout and pass the root to bind, which looks
 * up each child by id in a fixed order and stops at the first one that is absent. When all ten are
 * found, the private constructor stores them with the root and the public final fields expose
 * them. A missing child ends bind with a NullPointerException naming its resource id.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elsano.themeswap.R;

public final class FragWallsBinding implements ViewBinding {
  /**
   * bind casts the view to CoordinatorLayout before storing it, so the layout's root element must
   * have that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout catCat;

  @NonNull
  public final CollapsingToolbarLayout collapsetoolbar;

  @NonNull
  public final TextView latestCat;

  @NonNull
  public final ProgressBar loadMoreIndicator;

  @NonNull
  public final LinearLayout refreshErrorLayout;

  @NonNull
  public final ImageButton refreshWallpapers;

  @NonNull
  public final SearchView searchWallpaper;

  @NonNull
  public final ViewPager slider;

  /**
   * wallpaperCategories and wallpaperRecyclerview share a type and differ only by the id each was
   * found under.
   */
  @NonNull
  public final RecyclerView wallpaperCategories;

  @NonNull
  public final RecyclerView wallpaperRecyclerview;

  /**
   * Private, so every instance comes from bind with each argument already checked non-null.
   */
  private FragWallsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout catCat,
      @NonNull CollapsingToolbarLayout collapsetoolbar, @NonNull TextView latestCat,
      @NonNull ProgressBar loadMoreIndicator, @NonNull LinearLayout refreshErrorLayout,
      @NonNull ImageButton refreshWallpapers, @NonNull SearchView searchWallpaper,
      @NonNull ViewPager slider, @NonNull RecyclerView wallpaperCategories,
      @NonNull RecyclerView wallpaperRecyclerview) {
    this.rootView = rootView;
    this.catCat = catCat;
    this.collapsetoolbar = collapsetoolbar;
    this.latestCat = latestCat;
    this.loadMoreIndicator = loadMoreIndicator;
    this.refreshErrorLayout = refreshErrorLayout;
    this.refreshWallpapers = refreshWallpapers;
    this.searchWallpaper = searchWallpaper;
    this.slider = slider;
    this.wallpaperCategories = wallpaperCategories;
    this.wallpaperRecyclerview = wallpaperRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it without a
   * check.
   */
  @NonNull
  public static FragWallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params while false keeps it detached until the flag
    // check.
    View root = inflater.inflate(R.layout.frag_walls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWallsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order written; a child that exists under this id but with a different
      // class throws ClassCastException at the assignment.
      id = R.id.cat_cat;
      LinearLayout catCat = ViewBindings.findChildViewById(rootView, id);
      if (catCat == null) {
        break missingId;
      }

      id = R.id.collapsetoolbar;
      CollapsingToolbarLayout collapsetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsetoolbar == null) {
        break missingId;
      }

      id = R.id.latest_cat;
      TextView latestCat = ViewBindings.findChildViewById(rootView, id);
      if (latestCat == null) {
        break missingId;
      }

      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_error_layout;
      LinearLayout refreshErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshErrorLayout == null) {
        break missingId;
      }

      id = R.id.refresh_wallpapers;
      ImageButton refreshWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (refreshWallpapers == null) {
        break missingId;
      }

      id = R.id.search_wallpaper;
      SearchView searchWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (searchWallpaper == null) {
        break missingId;
      }

      id = R.id.slider;
      // The ViewPager lookup sits between search_wallpaper and wallpaper_categories, so if slider
      // and wallpaper_categories are both missing the message names slider.
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.wallpaper_categories;
      RecyclerView wallpaperCategories = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCategories == null) {
        break missingId;
      }

      id = R.id.wallpaper_recyclerview;
      RecyclerView wallpaperRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperRecyclerview == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; argument order must match the
      // constructor parameters, since both RecyclerViews share a type and a swap would still
      // compile.
      return new FragWallsBinding((CoordinatorLayout) rootView, catCat, collapsetoolbar, latestCat,
          loadMoreIndicator, refreshErrorLayout, refreshWallpapers, searchWallpaper, slider,
          wallpaperCategories, wallpaperRecyclerview);
    }
    // id holds the lookup that broke out of the block, resolved to a full name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
