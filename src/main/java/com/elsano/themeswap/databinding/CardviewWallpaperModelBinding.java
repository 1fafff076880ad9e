/*
 * Ties the cardview_wallpaper_model layout to a wallpaper image and the card view around it.
 * inflate builds the view tree and calls bind; bind looks up the image first and the card second,
 * then stores both with the root cast to ScalingView. If either child is absent, bind throws a
 * NullPointerException naming the resource of the first one not found.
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

public final class CardviewWallpaperModelBinding implements ViewBinding {
  /**
   * Held as a ScalingView, so getRoot returns that type without a further cast by callers.
   */
  @NonNull
  private final ScalingView rootView;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final CardView wallpaperCardView;

  private CardviewWallpaperModelBinding(@NonNull ScalingView rootView,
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
  public static CardviewWallpaperModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, addView below throws.
   */
  @NonNull
  public static CardviewWallpaperModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to size the root; the flag below decides whether the root is
    // added to it.
    View root = inflater.inflate(R.layout.cardview_wallpaper_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewWallpaperModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looked up before wallpaper_cardView, so when both are missing the error names
      // img_wallpaper.
      id = R.id.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.wallpaper_cardView;
      CardView wallpaperCardView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCardView == null) {
        break missingId;
      }

      // Both lookups succeeded here; the ScalingView cast requires the layout root to be that
      // type.
      return new CardviewWallpaperModelBinding((ScalingView) rootView, imgWallpaper,
          wallpaperCardView);
    }
    // Resolves the failing id to its full resource name, such as
    // com.elsano.themeswap:id/wallpaper_cardView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
