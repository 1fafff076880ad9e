/*
 * Binds a small card layout whose root is a ScalingView holding an icon image and a name label.
 * bind treats the root itself as the card field. It then requires the two child ids ib_app_icon
 * and tv_app_name in that order. If either is missing, it throws a NullPointerException with the
 * resource name of the first one not found.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;
import com.elsano.themeswap.utils.ScalingView;

public final class CardviewMenuModelBinding implements ViewBinding {
  @NonNull
  private final ScalingView rootView;

  @NonNull
  public final ScalingView cardviewId;

  @NonNull
  public final ImageView ibAppIcon;

  @NonNull
  public final TextView tvAppName;

  private CardviewMenuModelBinding(@NonNull ScalingView rootView, @NonNull ScalingView cardviewId,
      @NonNull ImageView ibAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.cardviewId = cardviewId;
    this.ibAppIcon = ibAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ScalingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMenuModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMenuModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the ScalingView root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.cardview_menu_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMenuModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ScalingView throws a
      // ClassCastException before the lookups start. cardviewId and the root are the same object.
      ScalingView cardviewId = (ScalingView) rootView;

      id = R.id.ib_app_icon;
      ImageView ibAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new CardviewMenuModelBinding((ScalingView) rootView, cardviewId, ibAppIcon, tvAppName);
    }
    // Here id is either ib_app_icon or tv_app_name, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
