/*
 * Ties the cardview_related_theme_list_model layout to typed fields. Both inflate overloads build
 * the view tree and hand it to bind, which looks up an image, a title text and a card view by id
 * and passes them with the root to the private constructor. Callers that already hold an inflated
 * view can call bind directly. All fields are final, so the binding never points at other views
 * once built.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;
import com.elsano.themeswap.utils.ScalingView;

public final class CardviewRelatedThemeListModelBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so the layout's root element has to be a
   * ScalingView.
   */
  @NonNull
  private final ScalingView rootView;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final TextView titleTheme;

  @NonNull
  public final CardView wallpaperCardView;

  private CardviewRelatedThemeListModelBinding(@NonNull ScalingView rootView,
      @NonNull ImageView imgWallpaper, @NonNull TextView titleTheme,
      @NonNull CardView wallpaperCardView) {
    this.rootView = rootView;
    this.imgWallpaper = imgWallpaper;
    this.titleTheme = titleTheme;
    this.wallpaperCardView = wallpaperCardView;
  }

  @Override
  @NonNull
  public ScalingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRelatedThemeListModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose views are already looked up, so callers can use the public fields
   * right away.
   */
  @NonNull
  public static CardviewRelatedThemeListModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so the flag below alone decides attachment.
    View root = inflater.inflate(R.layout.cardview_related_theme_list_model, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRelatedThemeListModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.title_theme;
      TextView titleTheme = ViewBindings.findChildViewById(rootView, id);
      if (titleTheme == null) {
        break missingId;
      }

      id = R.id.wallpaper_cardView;
      CardView wallpaperCardView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCardView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a root that is not a ScalingView throws
      // ClassCastException here.
      return new CardviewRelatedThemeListModelBinding((ScalingView) rootView, imgWallpaper,
          titleTheme, wallpaperCardView);
    }
    // id still holds the lookup that failed, so a missing title_theme yields a name such as
    // com.elsano.themeswap:id/title_theme in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
