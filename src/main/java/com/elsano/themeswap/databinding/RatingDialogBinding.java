/*
 * Wraps the rating_dialog layout, a CardView root holding an animation view, two Buttons, a
 * heading TextView and a RatingBar. bind looks up these five children by id and exposes the root
 * twice, as rootView and as cardBoostInfo. A missing child ends the labelled block, and the code
 * below it throws naming that child.
 */
package com.elsano.themeswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elsano.themeswap.R;

public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Button btnRateUs;

    /**
     * Holds the same object as rootView, since bind fills it from the view passed in rather than
     * from a lookup.
     */
    @NonNull
    public final CardView cardBoostInfo;

    @NonNull
    public final TextView heading;

    @NonNull
    public final Button rateLaterTv;

    @NonNull
    public final RatingBar ratingBar;

    private RatingDialogBinding(@NonNull CardView rootView, @NonNull LottieAnimationView animationView,
            @NonNull Button btnRateUs, @NonNull CardView cardBoostInfo, @NonNull TextView heading,
            @NonNull Button rateLaterTv, @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnRateUs = btnRateUs;
        this.cardBoostInfo = cardBoostInfo;
        this.heading = heading;
        this.rateLaterTv = rateLaterTv;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the card is inflated detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params that suit it, while attachToRoot
        // false leaves adding it to the check below.
        View root = inflater.inflate(R.layout.rating_dialog, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btn_rate_us;
            Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btnRateUs == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by lookup, so this view can never reach the
            // missing-id path. A root that is not a CardView throws a ClassCastException here,
            // before heading, rate_later_tv and rating_bar are checked.
            CardView cardBoostInfo = (CardView) rootView;

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.rate_later_tv;
            Button rateLaterTv = ViewBindings.findChildViewById(rootView, id);
            if (rateLaterTv == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // Both rootView and cardBoostInfo are passed to the constructor, so the two fields
            // hold the same CardView.
            return new RatingDialogBinding((CardView) rootView, animationView, btnRateUs, cardBoostInfo, heading,
                    rateLaterTv, ratingBar);
        }
        // Names the first missing view, for example "com.elsano.themeswap:id/heading".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
