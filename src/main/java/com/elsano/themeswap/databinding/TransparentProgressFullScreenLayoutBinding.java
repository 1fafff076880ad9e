/*
 * Wraps the full-screen transparent progress layout, rooted in a ConstraintLayout, in an object
 * holding its single ProgressBar. The inflate overloads build the layout and pass its root to
 * bind, which checks for the indicator and throws, naming its ID, when it is absent.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;

public final class TransparentProgressFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadMoreIndicator;

  private TransparentProgressFullScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadMoreIndicator) {
    this.rootView = rootView;
    this.loadMoreIndicator = loadMoreIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentProgressFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentProgressFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_progress_full_screen_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentProgressFullScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TransparentProgressFullScreenLayoutBinding((ConstraintLayout) rootView,
          loadMoreIndicator);
    }
    // Only reached through the break above, so id is always load_more_indicator here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
