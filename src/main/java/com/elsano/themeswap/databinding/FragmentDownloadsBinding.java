/*
 * Ties the fragment_downloads layout, rooted at a ConstraintLayout, to two card views, a frame, a
 * RecyclerView, a SwipeRefreshLayout and a text view. Both inflate overloads build the tree and
 * forward its root to bind, which looks up the six children by id in a fixed order. The first
 * lookup returning null ends bind with a NullPointerException carrying that id's resource name;
 * otherwise the private constructor stores all six with the root. The public final fields then
 * give callers direct access without further findViewById calls.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.themeswap.R;

public final class FragmentDownloadsBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout before storing it, so the layout root must be
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cvNoStatus;

  @NonNull
  public final FrameLayout layoutNoStatusFound;

  @NonNull
  public final RecyclerView rvStatusSaverCat;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNostatus;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView5, @NonNull CardView cvNoStatus,
      @NonNull FrameLayout layoutNoStatusFound, @NonNull RecyclerView rvStatusSaverCat,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNostatus) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.cvNoStatus = cvNoStatus;
    this.layoutNoStatusFound = layoutNoStatusFound;
    this.rvStatusSaverCat = rvStatusSaverCat;
    this.swipe = swipe;
    this.tvNostatus = tvNostatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is always the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView5;
      // Each local's type is the class expected for that id; a child of another class with the
      // same id throws ClassCastException at the assignment.
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cv_noStatus;
      CardView cvNoStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvNoStatus == null) {
        break missingId;
      }

      // Looked up by the id layoutNoStatusFound, which keeps its camel case spelling in the
      // resource name.
      id = R.id.layoutNoStatusFound;
      FrameLayout layoutNoStatusFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoStatusFound == null) {
        break missingId;
      }

      id = R.id.rv_status_saver_cat;
      RecyclerView rvStatusSaverCat = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusSaverCat == null) {
        break missingId;
      }

      id = R.id.swipe;
      // SwipeRefreshLayout is found by searching the root's children, so it may sit at any depth
      // below the root but not be the root itself.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_nostatus;
      TextView tvNostatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNostatus == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentDownloadsBinding((ConstraintLayout) rootView, cardView5, cvNoStatus,
          layoutNoStatusFound, rvStatusSaverCat, swipe, tvNostatus);
    }
    // Only the first missing id is reported: if cv_noStatus and swipe are both absent, the message
    // names cv_noStatus since lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
