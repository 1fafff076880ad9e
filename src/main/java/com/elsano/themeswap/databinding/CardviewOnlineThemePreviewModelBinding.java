/*
 * Binds an item layout whose root is a ScalingView with a CardView and an ImageView among its
 * descendants. The card is not the root here but a child found by the id wallpaper_cardView. bind
 * performs two lookups, img_wallpaper then wallpaper_cardView. It casts the root to ScalingView
 * only after both succeed, and throws a NullPointerException naming the first missing id
 * otherwise.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;
import com.elsano.themeswap.utils.ScalingView;

public final class CardviewOnlineThemePreviewModelBinding implements ViewBinding {
  @NonNull
  private final ScalingView rootView;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final CardView wallpaperCardView;

  private CardviewOnlineThemePreviewModelBinding(@NonNull ScalingView rootView,
      @NonNull ImageView imgWallpaper, @NonNull CardView wallpaperCardView) {
    this.rootView = rootView;
    this.imgWallpaper = imgWallpaper;
    this.wallpaperCardView = wallpaperCardView;
  }

  @Override
  @NonNull
  public ScalingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewOnlineThemePreviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOnlineThemePreviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cardview_online_theme_preview_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOnlineThemePreviewModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      // The card is looked up as a descendant rather than taken from the root, so the root and
      // wallpaperCardView are distinct views.
      id = R.id.wallpaper_cardView;
      CardView wallpaperCardView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCardView == null) {
        break missingId;
      }

      // The ScalingView cast happens only here, so a root of another type fails with a
      // ClassCastException after both lookups pass.
      return new CardviewOnlineThemePreviewModelBinding((ScalingView) rootView, imgWallpaper,
          wallpaperCardView);
    }
    // id holds img_wallpaper or wallpaper_cardView, whichever was missing first, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
