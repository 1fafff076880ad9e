/*
 * Ties the cardview_theme_list_model layout to typed fields for a wallpaper image, a theme title
 * and the card around them. Each inflate overload inflates the layout and forwards the root to
 * bind, which resolves the three children in a fixed order and builds the binding through the
 * private constructor. A missing child stops construction with an exception naming its id, so a
 * returned binding never holds a null view.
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

public final class CardviewThemeListModelBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to ScalingView before storing it.
   */
  @NonNull
  private final ScalingView rootView;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final TextView titleTheme;

  @NonNull
  public final CardView wallpaperCardView;

  private CardviewThemeListModelBinding(@NonNull ScalingView rootView,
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
  public static CardviewThemeListModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true, in which case it must not
   * be null.
   */
  @NonNull
  public static CardviewThemeListModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root equal to
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.cardview_theme_list_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewThemeListModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_wallpaper;
      // findChildViewById returns null when no child carries the id, which the check below turns
      // into a jump to the error path.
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

      // The ScalingView cast throws ClassCastException if the layout's root element is of another
      // type.
      return new CardviewThemeListModelBinding((ScalingView) rootView, imgWallpaper, titleTheme,
          wallpaperCardView);
    }
    // Only the first missing id is reported: if both title_theme and wallpaper_cardView are
    // absent, the message names title_theme because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
