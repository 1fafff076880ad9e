/*
 * Binds an item layout whose root is a CardView with two image views, status_image and
 * status_play_image. The inflate overloads inflate without attaching and pass the root to bind.
 * bind uses the root itself as cardviewId and requires both image ids in that order. The first
 * missing id is reported through a NullPointerException carrying its resource name.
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

public final class CardviewOfflinePreviewModelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewId;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView statusPlayImage;

  private CardviewOfflinePreviewModelBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewId, @NonNull ImageView statusImage,
      @NonNull ImageView statusPlayImage) {
    this.rootView = rootView;
    this.cardviewId = cardviewId;
    this.statusImage = statusImage;
    this.statusPlayImage = statusPlayImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewOfflinePreviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOfflinePreviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflate result is the CardView root that bind casts. Any attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_offline_preview_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOfflinePreviewModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws a ClassCastException
      // first. cardviewId and the root are the same object.
      CardView cardviewId = (CardView) rootView;

      id = R.id.status_image;
      // id is set just before this lookup. If status_image is missing, the error names it and
      // status_play_image is not checked.
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_play_image;
      ImageView statusPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (statusPlayImage == null) {
        break missingId;
      }

      return new CardviewOfflinePreviewModelBinding((CardView) rootView, cardviewId, statusImage,
          statusPlayImage);
    }
    // Reached only through a break, with id still holding the id of whichever image view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
