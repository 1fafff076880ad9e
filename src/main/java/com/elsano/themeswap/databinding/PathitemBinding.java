/*
 * Wraps the pathitem layout, a LinearLayout root holding one required TextView, in a holder that
 * bind builds after checking that the TextView is present.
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

import com.elsano.themeswap.R;

public final class PathitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pathname;

    private PathitemBinding(@NonNull LinearLayout rootView, @NonNull TextView pathname) {
        this.rootView = rootView;
        this.pathname = pathname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PathitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PathitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater size the root's layout
        // params for it without adding it.
        View root = inflater.inflate(R.layout.pathitem, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PathitemBinding bind(@NonNull View rootView) {
        // With only one child to check, a plain if replaces the labelled block that the other bind
        // methods use to share one error path across several lookups.
        int id = R.id.pathname;
        TextView pathname = ViewBindings.findChildViewById(rootView, id);
        if (pathname == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout; any other root type throws a ClassCastException here.
        return new PathitemBinding((LinearLayout) rootView, pathname);
    }
}
