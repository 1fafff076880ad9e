/*
 * Holds typed references to a bottom sheet layout with two buttons and two text views under a
 * ConstraintLayout root. The inflate overloads inflate the layout without attaching and pass the
 * root to bind. bind looks up the four children in order: free_continue, get_premium, textView21,
 * textView22. It builds the holder only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.elsano.themeswap.R;

public final class BottomSheetDialogCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton freeContinue;

  @NonNull
  public final MaterialButton getPremium;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  private BottomSheetDialogCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton freeContinue, @NonNull MaterialButton getPremium,
      @NonNull TextView textView21, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.freeContinue = freeContinue;
    this.getPremium = getPremium;
    this.textView21 = textView21;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. When attachToParent is true, the root
    // is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogCoinsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor call and lands on the error path, with id set
    // to the view that was not found.
    missingId: {
      id = R.id.free_continue;
      MaterialButton freeContinue = ViewBindings.findChildViewById(rootView, id);
      if (freeContinue == null) {
        break missingId;
      }

      id = R.id.get_premium;
      MaterialButton getPremium = ViewBindings.findChildViewById(rootView, id);
      if (getPremium == null) {
        break missingId;
      }

      id = R.id.textView21;
      // If both buttons were found but this lookup fails, the exception names textView21 and
      // textView22 is never checked.
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups, so a wrong root type
      // fails with a ClassCastException rather than the missing-id message.
      return new BottomSheetDialogCoinsBinding((ConstraintLayout) rootView, freeContinue,
          getPremium, textView21, textView22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
