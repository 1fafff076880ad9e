/*
 * Wraps the preview_wallpaper layout: a ConstraintLayout root and nine required children,
 * including a PhotoView, a MaterialCardView, a ProgressBar and several ImageViews. Both inflate
 * overloads end in bind. bind checks the nine ids in a fixed order and either returns the filled
 * holder or breaks out of its labelled block to throw with the first missing id. The fields are
 * final, so the holder keeps the views it found even if the tree is changed later.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;
import com.elsano.themeswap.R;

public final class PreviewWallpaperBinding implements ViewBinding {
    /**
     * Private, and handed out through getRoot already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView applyWallpaper;

    /**
     * A nested ConstraintLayout found by id among the children; it is a different view from the
     * root held in rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final ImageView imgLowPreview;

    /**
     * Typed as PhotoView from the photoview library, so callers reach its zoom API without
     * casting.
     */
    @NonNull
    public final PhotoView imgWallpaper;

    @NonNull
    public final MaterialCardView materialCardView;

    @NonNull
    public final ProgressBar pgbar;

    @NonNull
    public final ImageView pixabayLogo;

    @NonNull
    public final ImageView xDownloadWallpaper;

    private PreviewWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView applyWallpaper,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView favorite, @NonNull ImageView imgLowPreview,
            @NonNull PhotoView imgWallpaper, @NonNull MaterialCardView materialCardView, @NonNull ProgressBar pgbar,
            @NonNull ImageView pixabayLogo, @NonNull ImageView xDownloadWallpaper) {
        this.rootView = rootView;
        this.applyWallpaper = applyWallpaper;
        this.constraintLayout3 = constraintLayout3;
        this.favorite = favorite;
        this.imgLowPreview = imgLowPreview;
        this.imgWallpaper = imgWallpaper;
        this.materialCardView = materialCardView;
        this.pgbar = pgbar;
        this.pixabayLogo = pixabayLogo;
        this.xDownloadWallpaper = xDownloadWallpaper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given with attachToRoot false so that the root gets layout params suited
        // to it; adding it is decided just below.
        View root = inflater.inflate(R.layout.preview_wallpaper, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewWallpaperBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        // The nine lookups run in this order, and the first null ends the block. If both favorite
        // and pgbar are missing, only favorite is named.
        missingId: {
            id = R.id.applyWallpaper;
            ImageView applyWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (applyWallpaper == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.favorite;
            ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.img_low_preview;
            ImageView imgLowPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgLowPreview == null) {
                break missingId;
            }

            id = R.id.img_wallpaper;
            // findChildViewById returns the view as the type it is assigned to. If the layout
            // holds a different view type under this id, the failure is a ClassCastException at
            // this assignment, not the missing-view exception below.
            PhotoView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (imgWallpaper == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.pgbar;
            ProgressBar pgbar = ViewBindings.findChildViewById(rootView, id);
            if (pgbar == null) {
                break missingId;
            }

            id = R.id.pixabayLogo;
            ImageView pixabayLogo = ViewBindings.findChildViewById(rootView, id);
            if (pixabayLogo == null) {
                break missingId;
            }

            id = R.id.x_download_wallpaper;
            ImageView xDownloadWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (xDownloadWallpaper == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws a
            // ClassCastException after all nine lookups have succeeded.
            return new PreviewWallpaperBinding((ConstraintLayout) rootView, applyWallpaper, constraintLayout3,
                    favorite, imgLowPreview, imgWallpaper, materialCardView, pgbar, pixabayLogo, xDownloadWallpaper);
        }
        // Names the first missing view, for example "com.elsano.themeswap:id/pgbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
