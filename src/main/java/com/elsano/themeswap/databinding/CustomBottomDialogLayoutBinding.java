/*
 * Ties the custom_bottom_dialog_layout to its two MaterialButtons and two TextViews under a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which looks up
 * negative_button, postive_button, x_des and x_title in that order. If all are found, the private
 * constructor stores them; otherwise bind throws a NullPointerException naming the first id not
 * found. Callers then reach the buttons and texts through the public final fields.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elsano.themeswap.R;

public final class CustomBottomDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's root must be a LinearLayout, since bind casts the view to that type before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton postiveButton;

  @NonNull
  public final TextView xDes;

  @NonNull
  public final TextView xTitle;

  private CustomBottomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton postiveButton,
      @NonNull TextView xDes, @NonNull TextView xTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.postiveButton = postiveButton;
    this.xDes = xDes;
    this.xTitle = xTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView below throws.
   */
  @NonNull
  public static CustomBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root while false leaves attachment to the flag
    // check.
    View root = inflater.inflate(R.layout.custom_bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.negative_button;
      // Requires the child with this id to be a MaterialButton; another view class fails at this
      // assignment.
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.postive_button;
      MaterialButton postiveButton = ViewBindings.findChildViewById(rootView, id);
      if (postiveButton == null) {
        break missingId;
      }

      id = R.id.x_des;
      TextView xDes = ViewBindings.findChildViewById(rootView, id);
      if (xDes == null) {
        break missingId;
      }

      // Last lookup, so reaching past this check means all four children exist.
      id = R.id.x_title;
      TextView xTitle = ViewBindings.findChildViewById(rootView, id);
      if (xTitle == null) {
        break missingId;
      }

      return new CustomBottomDialogLayoutBinding((LinearLayout) rootView, negativeButton,
          postiveButton, xDes, xTitle);
    }
    // With x_des missing, id holds R.id.x_des here and the message ends with its full name,
    // id/x_des prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
