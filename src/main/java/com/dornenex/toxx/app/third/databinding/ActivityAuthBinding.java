/*
 * Holds the sign-in card's views, the card root, the two icons and the two click-area views, all
 * passed in already found.
 */
package com.dornenex.toxx.app.third.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of activity_auth: the sign-in card with the QQ and WeChat icons and their click areas.
 */
public final class ActivityAuthBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView imageAuthQq;
    public final ImageView imageAuthWc;
    public final View viewAuthQqClickArea;
    public final View viewAuthWcClickArea;

    /**
     * Does no lookup or null check; the caller finds each view first.
     */
    public ActivityAuthBinding(MaterialCardView root, ImageView imageAuthQq, ImageView imageAuthWc,
                               View viewAuthQqClickArea, View viewAuthWcClickArea) {
        this.root = root;
        this.imageAuthQq = imageAuthQq;
        this.imageAuthWc = imageAuthWc;
        this.viewAuthQqClickArea = viewAuthQqClickArea;
        this.viewAuthWcClickArea = viewAuthWcClickArea;
    }

    /**
     * Typed as MaterialCardView so callers reach the card's own methods without casting.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
