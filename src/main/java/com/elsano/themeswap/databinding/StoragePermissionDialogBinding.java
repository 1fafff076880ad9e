/*
 * Wraps the storage permission dialog layout, rooted in a CardView, in an object holding typed
 * references to its continue button and two text views. The inflate overloads create the layout
 * and pass its root to bind, and bind can also be called on an existing root. bind looks up each
 * child by ID and either returns an instance holding all of them or throws, naming the first ID it
 * could not find.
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

import com.google.android.material.button.MaterialButton;
import com.elsano.themeswap.R;

public final class StoragePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView textView11;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * present.
   */
  private StoragePermissionDialogBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnContinue, @NonNull TextView permissionText,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.permissionText = permissionText;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters; attaching is
    // done by addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.storage_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoragePermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding its ID, so if permission_text
    // is absent the message names it even though btn_continue was found.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new StoragePermissionDialogBinding((CardView) rootView, btnContinue, permissionText,
          textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
