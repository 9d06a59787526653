/*
 * Holds a font settings screen's views in final fields that one of two constructors sets. The
 * short constructor forwards to the full one, and getRoot narrows its return type to
 * ConstraintLayout.
 */
package com.dornenex.toxx.app.settings.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_font_settings: the sample card with its big and sample texts, the size slider, the font
 * list and the back area.
 */
public final class FragmentFontSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView sampleCard;
    public final RecyclerView fontList;
    public final SeekBar sizeSeek;
    public final TextView bigText;
    public final TextView textView;
    public final TextView sampleText;
    public final View backClickArea;

    /**
     * Short form: it passes null for sampleCard and bigText, and the given TextView becomes both
     * sampleText and textView.
     */
    public FragmentFontSettingsBinding(ConstraintLayout root, RecyclerView recyclerView, SeekBar seekBar, TextView textView, View view) {
        this(root, null, recyclerView, seekBar, null, textView, view);
    }

    public FragmentFontSettingsBinding(ConstraintLayout root, MaterialCardView sampleCard, RecyclerView fontList, SeekBar sizeSeek,
            TextView bigText, TextView sampleText, View backClickArea) {
        this.root = root;
        this.sampleCard = sampleCard;
        this.fontList = fontList;
        this.sizeSeek = sizeSeek;
        this.bigText = bigText;
        // textView is an alias of sampleText, so both fields always reference the same view.
        this.textView = sampleText;
        this.sampleText = sampleText;
        this.backClickArea = backClickArea;
    }

    /**
     * The covariant return type lets callers use the root as a ConstraintLayout without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
