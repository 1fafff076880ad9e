/*
 * Wraps the wallpaper category screen layout, rooted in a CoordinatorLayout, in an object holding
 * its Toolbar and a RecyclerView. The inflate overloads create the layout and pass its root to
 * bind, which checks both children by ID and throws, naming the first missing one, if either is
 * absent.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;

public final class WallCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarTheme;

  @NonNull
  public final RecyclerView wallpaperCategories;

  private WallCategoryActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbarTheme, @NonNull RecyclerView wallpaperCategories) {
    this.rootView = rootView;
    this.toolbarTheme = toolbarTheme;
    this.wallpaperCategories = wallpaperCategories;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wall_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallCategoryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbarTheme is checked before wallpaper_categories, so if both are missing the message
      // names toolbarTheme.
      id = R.id.toolbarTheme;
      Toolbar toolbarTheme = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTheme == null) {
        break missingId;
      }

      id = R.id.wallpaper_categories;
      RecyclerView wallpaperCategories = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCategories == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new WallCategoryActivityBinding((CoordinatorLayout) rootView, toolbarTheme,
          wallpaperCategories);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
