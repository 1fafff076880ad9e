/*
 * Wraps the unpacking dialog layout, rooted in a CardView, in an object holding its animation
 * view, an inner ConstraintLayout, two text views and a second reference to the root. The inflate
 * overloads build the layout and pass its root to bind, which looks up each child by ID and either
 * returns a fully populated instance or throws, naming the first missing ID.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elsano.themeswap.R;

public final class UnpackingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView, since bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final CardView cardBoostInfo;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView textView19;

  private UnpackingDialogBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardBoostInfo,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView heading,
      @NonNull TextView textView19) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardBoostInfo = cardBoostInfo;
    this.constraintLayout2 = constraintLayout2;
    this.heading = heading;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpackingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpackingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; attaching happens via addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.unpacking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpackingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it holds the ID of the
    // view not found, for example animation_view if the animation view is absent.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed and this step never
      // leads to the exception below.
      CardView cardBoostInfo = (CardView) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      return new UnpackingDialogBinding((CardView) rootView, animationView, cardBoostInfo,
          constraintLayout2, heading, textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
