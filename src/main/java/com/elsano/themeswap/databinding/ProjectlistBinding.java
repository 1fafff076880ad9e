/*
 * Wraps the projectlist layout, a CardView root holding a MaterialButton and two TextViews.
 * inflate builds the tree, and bind finds the three children by id in a fixed order. bind returns
 * the holder, or throws a NullPointerException that names the first id it could not find.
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

public final class ProjectlistBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot gives callers the card without a cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final TextView tvAboutThemeDesc;

    @NonNull
    public final TextView tvTitle;

    private ProjectlistBinding(@NonNull CardView rootView, @NonNull MaterialButton applyButton,
            @NonNull TextView tvAboutThemeDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.tvAboutThemeDesc = tvAboutThemeDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the card is inflated without a container's layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build suitable layout params; with attachToRoot false, adding
        // the view is left to the check below.
        View root = inflater.inflate(R.layout.projectlist, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectlistBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        // When several children are absent, only the first in this order is reported. With
        // apply_button and tvTitle both missing, the message names apply_button.
        missingId: {
            id = R.id.apply_button;
            MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.tvAboutThemeDesc;
            TextView tvAboutThemeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutThemeDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a CardView; another root type fails here with a ClassCastException.
            return new ProjectlistBinding((CardView) rootView, applyButton, tvAboutThemeDesc, tvTitle);
        }
        // Names the first missing view, for example "com.elsano.themeswap:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
