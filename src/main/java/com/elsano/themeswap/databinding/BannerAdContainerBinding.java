/*
 * Wraps a layout whose only view is a CardView root. The holder's single public view is that root,
 * and bind performs no child lookups.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elsano.themeswap.R;

public final class BannerAdContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adCardView;

  private BannerAdContainerBinding(@NonNull CardView rootView, @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the CardView itself. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.banner_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdContainerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adCardView and the root are the same object. A root that is not a CardView throws a
    // ClassCastException here.
    CardView adCardView = (CardView) rootView;

    return new BannerAdContainerBinding((CardView) rootView, adCardView);
  }
}
