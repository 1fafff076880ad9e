/*
 * Wraps the fragment_filter_themes layout in one object that holds its ConstraintLayout root and
 * three required children: an ImageView, a RecyclerView and an AdView. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks each child up by id and either returns
 * the filled holder or throws, naming the first view it could not find. Every field is final and
 * set only in the private constructor, so the holder keeps the same views for its whole life.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.elsano.themeswap.R;

public final class FragmentFilterThemesBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
     * than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView scrollToTop;

    @NonNull
    public final RecyclerView wallpaperRecyclerview;

    @NonNull
    public final AdView xBannerAd;

    private FragmentFilterThemesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView scrollToTop,
            @NonNull RecyclerView wallpaperRecyclerview, @NonNull AdView xBannerAd) {
        this.rootView = rootView;
        this.scrollToTop = scrollToTop;
        this.wallpaperRecyclerview = wallpaperRecyclerview;
        this.xBannerAd = xBannerAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root is inflated with no container to build its layout params
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is still passed with attachToRoot false so the inflater can create layout
        // params that suit it; attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_filter_themes, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterThemesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.scroll_to_top;
            ImageView scrollToTop = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTop == null) {
                break missingId;
            }

            id = R.id.wallpaper_recyclerview;
            RecyclerView wallpaperRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperRecyclerview == null) {
                break missingId;
            }

            id = R.id.x_banner_ad;
            AdView xBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (xBannerAd == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new FragmentFilterThemesBinding((ConstraintLayout) rootView, scrollToTop, wallpaperRecyclerview,
                    xBannerAd);
        }
        // Lookups stop at the first null, so this names only that view, for example
        // "com.elsano.themeswap:id/scroll_to_top".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
