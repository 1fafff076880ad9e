/*
 * Ties the cardview_wallpapercat_vertical_model layout, whose root is a CardView, to that card and
 * one text view. inflate builds the tree and forwards the root to bind, which needs only the
 * textview_cat lookup because the card is the root itself. The binding therefore holds the same
 * CardView object in both rootView and cardviewCat.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;

public final class CardviewWallpapercatVerticalModelBinding implements ViewBinding {
  /**
   * Same object as cardviewCat; both fields are set from the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewCat;

  @NonNull
  public final TextView textviewCat;

  private CardviewWallpapercatVerticalModelBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewCat, @NonNull TextView textviewCat) {
    this.rootView = rootView;
    this.cardviewCat = cardviewCat;
    this.textviewCat = textviewCat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewWallpapercatVerticalModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static CardviewWallpapercatVerticalModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root as the CardView rather than
    // the parent.
    View root = inflater.inflate(R.layout.cardview_wallpapercat_vertical_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewWallpapercatVerticalModelBinding bind(@NonNull View rootView) {
    // The root view itself is the cardviewCat view.
    CardView cardviewCat = (CardView) rootView;

    // findChildViewById searches only the root's children, so the root is not matched by id and
    // textview_cat is the single lookup.
    int id;
    missingId: {
      id = R.id.textview_cat;
      TextView textviewCat = ViewBindings.findChildViewById(rootView, id);
      if (textviewCat == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cardviewCat; a root that is not a
      // CardView fails the earlier cast.
      return new CardviewWallpapercatVerticalModelBinding((CardView) rootView, cardviewCat,
          textviewCat);
    }
    // The only failing case is a missing textview_cat, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
