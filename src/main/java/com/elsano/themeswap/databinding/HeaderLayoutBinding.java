/*
 * Wraps the header_layout layout, a ConstraintLayout root holding two required TextViews. inflate
 * builds the tree and bind looks up both children by id. When either is absent, bind throws a
 * NullPointerException naming the first absent one.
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

import com.elsano.themeswap.R;

public final class HeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView moreButton;

    private HeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header, @NonNull TextView moreButton) {
        this.rootView = rootView;
        this.header = header;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params; it
        // is not attached yet.
        View root = inflater.inflate(R.layout.header_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        // The order matters only for the error message. With both children missing, header is
        // named and moreButton is never looked up.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.moreButton;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new HeaderLayoutBinding((ConstraintLayout) rootView, header, moreButton);
        }
        // Gives the resource name of whichever id was last set, for example
        // com.elsano.themeswap:id/moreButton when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
