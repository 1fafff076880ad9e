/*
 * Ties the cardview_wallpapercat_model layout to three typed views: a card, an image and a text.
 * inflate creates the tree from the layout and passes its root to bind, which looks up
 * cardview_cat, img_cat and textview_cat in that order. The first lookup that returns null sends
 * control to the error path, which throws with that id's resource name; otherwise the private
 * constructor stores all three with the root cast to ScalingView.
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

public final class CardviewWallpapercatModelBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; its type forces the layout root to be a ScalingView.
   */
  @NonNull
  private final ScalingView rootView;

  @NonNull
  public final CardView cardviewCat;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final TextView textviewCat;

  /**
   * Private, so bind is the only way to build an instance and every field passed here has already
   * been checked non-null.
   */
  private CardviewWallpapercatModelBinding(@NonNull ScalingView rootView,
      @NonNull CardView cardviewCat, @NonNull ImageView imgCat, @NonNull TextView textviewCat) {
    this.rootView = rootView;
    this.cardviewCat = cardviewCat;
    this.imgCat = imgCat;
    this.textviewCat = textviewCat;
  }

  @Override
  @NonNull
  public ScalingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewWallpapercatModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since the root is added to it directly.
   */
  @NonNull
  public static CardviewWallpapercatModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even with a parent, so the view is only added through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.cardview_wallpapercat_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewWallpapercatModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardview_cat;
      // The declared type of each local fixes the expected view class; a child with this id but
      // another class throws ClassCastException on assignment.
      CardView cardviewCat = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCat == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.textview_cat;
      TextView textviewCat = ViewBindings.findChildViewById(rootView, id);
      if (textviewCat == null) {
        break missingId;
      }

      return new CardviewWallpapercatModelBinding((ScalingView) rootView, cardviewCat, imgCat,
          textviewCat);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
