/*
 * Wraps the theme detail layout, rooted in a ConstraintLayout, in an object with typed references
 * to three text views and a circular progress indicator. The inflate overloads create the layout
 * and give its root to bind, which can also be called on an existing root. bind checks four child
 * IDs in a fixed order and either returns an instance holding all four views or throws, naming the
 * first ID that was missing.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elsano.themeswap.R;

public final class ThemeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView compatibleWith;

  @NonNull
  public final CircularProgressIndicator sizeProgress;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final TextView themeSize;

  /**
   * Private, so instances come only from bind, which has already confirmed that all four views
   * exist.
   */
  private ThemeDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView compatibleWith, @NonNull CircularProgressIndicator sizeProgress,
      @NonNull TextView themeName, @NonNull TextView themeSize) {
    this.rootView = rootView;
    this.compatibleWith = compatibleWith;
    this.sizeProgress = sizeProgress;
    this.themeName = themeName;
    this.themeSize = themeSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.theme_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order compatible_with, size_progress, theme_name, theme_size; if both
    // size_progress and theme_size are absent, the break happens at size_progress and only that ID
    // is reported.
    missingId: {
      id = R.id.compatible_with;
      TextView compatibleWith = ViewBindings.findChildViewById(rootView, id);
      if (compatibleWith == null) {
        break missingId;
      }

      id = R.id.size_progress;
      CircularProgressIndicator sizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (sizeProgress == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.theme_size;
      TextView themeSize = ViewBindings.findChildViewById(rootView, id);
      if (themeSize == null) {
        break missingId;
      }

      return new ThemeDetailLayoutBinding((ConstraintLayout) rootView, compatibleWith, sizeProgress,
          themeName, themeSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
