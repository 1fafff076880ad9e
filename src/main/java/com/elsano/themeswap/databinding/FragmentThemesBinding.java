/*
 * Wraps the fragment_themes layout: its ConstraintLayout root, ten children found directly by id,
 * and one included layout that is wrapped in its own binding. inflate builds the view tree and
 * hands the root to bind. bind checks eleven ids one after another inside a labelled block and
 * returns the holder from inside that block. On the first null it breaks out to throw. The
 * constructor is private and is called only after every check passes, so a FragmentThemesBinding
 * exists only when every required view was found.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elsano.themeswap.R;

public final class FragmentThemesBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, so callers get the root already typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGetLinks;

    @NonNull
    public final CollapsingToolbarLayout collapsetoolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final ProgressBar loadMoreIndicator;

    /**
     * A second RecyclerView, separate from wallpaperRecyclerview; each field is filled from its
     * own id in bind.
     */
    @NonNull
    public final RecyclerView menu;

    @NonNull
    public final ImageView scrollToTop;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView wallpaperRecyclerview;

    @NonNull
    public final AdView xBannerAd;

    /**
     * Unlike the other fields, this holds a binding object rather than a view. bind finds the
     * included layout's root by id and then wraps it.
     */
    @NonNull
    public final TransparentProgressFullScreenLayoutBinding xIncludeFullScreenProgress;

    private FragmentThemesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetLinks,
            @NonNull CollapsingToolbarLayout collapsetoolbar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout flAdplaceholder, @NonNull ProgressBar loadMoreIndicator, @NonNull RecyclerView menu,
            @NonNull ImageView scrollToTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RecyclerView wallpaperRecyclerview, @NonNull AdView xBannerAd,
            @NonNull TransparentProgressFullScreenLayoutBinding xIncludeFullScreenProgress) {
        this.rootView = rootView;
        this.btnGetLinks = btnGetLinks;
        this.collapsetoolbar = collapsetoolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.flAdplaceholder = flAdplaceholder;
        this.loadMoreIndicator = loadMoreIndicator;
        this.menu = menu;
        this.scrollToTop = scrollToTop;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.wallpaperRecyclerview = wallpaperRecyclerview;
        this.xBannerAd = xBannerAd;
        this.xIncludeFullScreenProgress = xIncludeFullScreenProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params
        // suited to that parent, without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_themes, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        // Lookups run in the order below, and only the first failure is reported. For example, if
        // menu and x_banner_ad are both absent, the message names menu and x_banner_ad is never
        // checked.
        missingId: {
            id = R.id.btn_get_links;
            Button btnGetLinks = ViewBindings.findChildViewById(rootView, id);
            if (btnGetLinks == null) {
                break missingId;
            }

            id = R.id.collapsetoolbar;
            CollapsingToolbarLayout collapsetoolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsetoolbar == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.load_more_indicator;
            ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreIndicator == null) {
                break missingId;
            }

            id = R.id.menu;
            RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.scroll_to_top;
            ImageView scrollToTop = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTop == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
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

            id = R.id.x_include_full_screen_progress;
            // Found as a plain View, because the concrete types inside the included layout are
            // handled by the nested binding.
            View xIncludeFullScreenProgress = ViewBindings.findChildViewById(rootView, id);
            if (xIncludeFullScreenProgress == null) {
                break missingId;
            }
            // Wraps the included layout's root in its own binding. The outer holder is built only
            // after this call returns, which happens after all ten direct views were found.
            TransparentProgressFullScreenLayoutBinding binding_xIncludeFullScreenProgress = TransparentProgressFullScreenLayoutBinding.bind(xIncludeFullScreenProgress);

            // The root must be a ConstraintLayout; another root type fails here with a
            // ClassCastException after all lookups have succeeded.
            return new FragmentThemesBinding((ConstraintLayout) rootView, btnGetLinks, collapsetoolbar,
                    coordinatorLayout, flAdplaceholder, loadMoreIndicator, menu, scrollToTop, swipeRefreshLayout,
                    wallpaperRecyclerview, xBannerAd, binding_xIncludeFullScreenProgress);
        }
        // Gives the full resource name, for example "com.elsano.themeswap:id/btn_get_links".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
