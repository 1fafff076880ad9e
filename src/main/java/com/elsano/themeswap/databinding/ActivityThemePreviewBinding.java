/*
 * Holds typed references to the views of the theme preview screen so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required view by id in a fixed order, then builds the immutable holder
 * through the private constructor. The included detail section is wrapped in its own nested
 * binding rather than kept as a plain view. If any required id is not found, bind stops with a
 * NullPointerException naming that id, so a finished holder never has a null field.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.elsano.themeswap.R;

/**
 * Every field is final and set once in the constructor. The holder keeps only references, so the
 * views themselves stay mutable and belong to the hierarchy they were inflated into.
 */
public final class ActivityThemePreviewBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsetoolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton downloadBtn;

  @NonNull
  public final ConstraintLayout downloadProgressConsLayout;

  @NonNull
  public final ConstraintLayout downloadProgressIndicator;

  @NonNull
  public final MaterialButton goToStoreBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressbarDownload;

  @NonNull
  public final RecyclerView relatedThemeRecyclerview;

  @NonNull
  public final ImageView stopDownload;

  /**
   * This is a nested holder for the included detail section, not a raw view; the section's own
   * views are reached through the fields of ThemeDetailLayoutBinding.
   */
  @NonNull
  public final ThemeDetailLayoutBinding themeDetailsLayout;

  @NonNull
  public final RecyclerView themeDetailsRecyclerview;

  @NonNull
  public final Toolbar toolbarTheme;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final AdView xBannerAd;

  @NonNull
  public final ToggleButton xLikedToggle;

  @NonNull
  public final LinearLayout xProgressAd;

  /**
   * The constructor is private so instances come only from bind, after every lookup has succeeded.
   * Its arguments follow the field order and are stored unchanged.
   */
  private ActivityThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsetoolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialButton downloadBtn,
      @NonNull ConstraintLayout downloadProgressConsLayout,
      @NonNull ConstraintLayout downloadProgressIndicator, @NonNull MaterialButton goToStoreBtn,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressbarDownload,
      @NonNull RecyclerView relatedThemeRecyclerview, @NonNull ImageView stopDownload,
      @NonNull ThemeDetailLayoutBinding themeDetailsLayout,
      @NonNull RecyclerView themeDetailsRecyclerview, @NonNull Toolbar toolbarTheme,
      @NonNull TextView tvDownloadSize, @NonNull AdView xBannerAd,
      @NonNull ToggleButton xLikedToggle, @NonNull LinearLayout xProgressAd) {
    this.rootView = rootView;
    this.collapsetoolbar = collapsetoolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadBtn = downloadBtn;
    this.downloadProgressConsLayout = downloadProgressConsLayout;
    this.downloadProgressIndicator = downloadProgressIndicator;
    this.goToStoreBtn = goToStoreBtn;
    this.linearLayout = linearLayout;
    this.loadingLayout = loadingLayout;
    this.progressbarDownload = progressbarDownload;
    this.relatedThemeRecyclerview = relatedThemeRecyclerview;
    this.stopDownload = stopDownload;
    this.themeDetailsLayout = themeDetailsLayout;
    this.themeDetailsRecyclerview = themeDetailsRecyclerview;
    this.toolbarTheme = toolbarTheme;
    this.tvDownloadSize = tvDownloadSize;
    this.xBannerAd = xBannerAd;
    this.xLikedToggle = xLikedToggle;
    this.xProgressAd = xProgressAd;
  }

  /**
   * Returns the same object bind received, narrowed to ConstraintLayout for callers that need the
   * layout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given. The parent only supplies the
    // root's layout parameters, and this keeps the inflate result the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_theme_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stores each id before its lookup, so a null result
   * leaves id pointing at the first missing view. For example, if download_btn is absent,
   * collapsetoolbar and coordinator_layout have already passed, id holds R.id.download_btn, and
   * the later checks never run.
   */
  @NonNull
  public static ActivityThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: reaching the return inside it means every lookup succeeded, and any
    // break jumps to the error path after the block.
    missingId: {
      id = R.id.collapsetoolbar;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when nothing matches. The target type comes from the assignment, so a view of
      // another class that carries this id fails here with a ClassCastException.
      CollapsingToolbarLayout collapsetoolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsetoolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.download_btn;
      MaterialButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_progress_cons_layout;
      ConstraintLayout downloadProgressConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressConsLayout == null) {
        break missingId;
      }

      id = R.id.download_progress_indicator;
      ConstraintLayout downloadProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressIndicator == null) {
        break missingId;
      }

      id = R.id.go_to_store_btn;
      MaterialButton goToStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToStoreBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressbar_download;
      ProgressBar progressbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDownload == null) {
        break missingId;
      }

      id = R.id.related_theme_recyclerview;
      RecyclerView relatedThemeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relatedThemeRecyclerview == null) {
        break missingId;
      }

      id = R.id.stop_download;
      ImageView stopDownload = ViewBindings.findChildViewById(rootView, id);
      if (stopDownload == null) {
        break missingId;
      }

      id = R.id.theme_details_layout;
      // The included section is fetched as a plain View first, then passed to
      // ThemeDetailLayoutBinding.bind, which builds the nested holder from that subtree.
      View themeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeDetailsLayout == null) {
        break missingId;
      }
      ThemeDetailLayoutBinding binding_themeDetailsLayout =
          ThemeDetailLayoutBinding.bind(themeDetailsLayout);

      id = R.id.theme_details_recyclerview;
      RecyclerView themeDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (themeDetailsRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbarTheme;
      Toolbar toolbarTheme = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTheme == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.x_banner_ad;
      AdView xBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (xBannerAd == null) {
        break missingId;
      }

      id = R.id.x_liked_toggle;
      ToggleButton xLikedToggle = ViewBindings.findChildViewById(rootView, id);
      if (xLikedToggle == null) {
        break missingId;
      }

      id = R.id.x_progress_ad;
      LinearLayout xProgressAd = ViewBindings.findChildViewById(rootView, id);
      if (xProgressAd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // shows up here as a ClassCastException, not as a missing-id error.
      return new ActivityThemePreviewBinding((ConstraintLayout) rootView, collapsetoolbar,
          coordinatorLayout, downloadBtn, downloadProgressConsLayout, downloadProgressIndicator,
          goToStoreBtn, linearLayout, loadingLayout, progressbarDownload, relatedThemeRecyclerview,
          stopDownload, binding_themeDetailsLayout, themeDetailsRecyclerview, toolbarTheme,
          tvDownloadSize, xBannerAd, xLikedToggle, xProgressAd);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the error is thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
