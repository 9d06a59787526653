/*
 * Holds the day card's views. It has no bind method, so whoever creates it passes each view to the
 * public constructor, and nothing here checks them.
 */
package com.dornenex.toxx.app.bonus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of view_daily_bonus (one day's card, DailyBonusView): its root is the card itself. */
public final class ViewDailyBonusBinding implements ViewBinding {
    public final View root;
    public final Button btnReplace;
    public final ImageView image;
    public final ImageView imageCheck;
    public final TextView textContent;
    public final TextView textTitle;

    /**
     * Stores the arguments as given. root is a plain View, so the card can be any view type.
     */
    public ViewDailyBonusBinding(View root, Button btnReplace, ImageView image, ImageView imageCheck,
            TextView textContent, TextView textTitle) {
        this.root = root;
        this.btnReplace = btnReplace;
        this.image = image;
        this.imageCheck = imageCheck;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
