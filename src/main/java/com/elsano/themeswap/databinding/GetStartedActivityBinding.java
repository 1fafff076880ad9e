/*
 * Wraps the get_started_activity layout, whose root is a ConstraintLayout, and exposes a
 * MaterialButton and two TextViews. The root is exposed twice, once through getRoot and once as a
 * second public field. inflate creates the view tree, and bind finds the three children by id.
 * bind either returns the holder or throws, naming the first id that is missing.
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

import com.google.android.material.button.MaterialButton;
import com.elsano.themeswap.R;

public final class GetStartedActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Holds the same object as rootView, because bind fills both from the one view it is given.
     */
    @NonNull
    public final ConstraintLayout motionlayout;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView titleOnemaster;

    private GetStartedActivityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull ConstraintLayout motionlayout, @NonNull TextView textView10, @NonNull TextView titleOnemaster) {
        this.rootView = rootView;
        this.button = button;
        this.motionlayout = motionlayout;
        this.textView10 = textView10;
        this.titleOnemaster = titleOnemaster;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetStartedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetStartedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params here; whether the root is added to it
        // depends on attachToParent.
        View root = inflater.inflate(R.layout.get_started_activity, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetStartedActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // There is no lookup here because this view is the root itself. It is taken from
            // rootView by a cast, so it can never be the missing view reported below.
            ConstraintLayout motionlayout = (ConstraintLayout) rootView;

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.title_onemaster;
            TextView titleOnemaster = ViewBindings.findChildViewById(rootView, id);
            if (titleOnemaster == null) {
                break missingId;
            }

            // The same cast as above, repeated for the rootView argument; both fields end up
            // pointing at one object.
            return new GetStartedActivityBinding((ConstraintLayout) rootView, button, motionlayout, textView10,
                    titleOnemaster);
        }
        // Names the first missing child, for example "com.elsano.themeswap:id/button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
