/*
 * A settings row that inflates its own layout into itself and binds the single text child. When
 * built from XML, it sets that text from the first attribute of its SettingItemView styleable. Top
 * and bottom padding are fixed at 8.5dp, while left and right keep the values already applied from
 * attributes.
 */
package com.dornenex.toxx.app.settings;

import androidx.viewbinding.ViewBindings;
import unnamed.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornenex.toxx.R;

import unnamed.SettingItemBinding;

public final class SettingItemView extends LinearLayout {
    public final SettingItemBinding binding;

    public final SettingItemBinding getBinding() {
        return this.binding;
    }

    public SettingItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SettingItemBinding settingItemBindingInflate;
        Intrinsics.checkNotNullParameter(context, "context");
        // 8.5dp is converted to pixels and truncated: 17px at density 2.0, and 25px at density
        // 3.0.
        int iDpToPx = (int) AppUtilsKt.dpToPx(context, 8.5f);
        setPadding(getPaddingLeft(), iDpToPx, getPaddingRight(), iDpToPx);
        // Inflating with this as the parent attaches the layout's children directly to this view.
        View.inflate(context, R.layout.view_setting_item, this);
        int i = R.id.textSettingItem;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.textSettingItem);
        // Fails at once, naming the resource, when the layout has no textSettingItem child.
        if (textView == null) {
            String resourceName = getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        settingItemBindingInflate = new SettingItemBinding(this, textView);
        this.binding = settingItemBindingInflate;
        // Reads the SettingItemView styleable from the same attributes the superclass received.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingItemView);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "context.obtainStyledAttr\u2026tyleable.SettingItemView)");
        SettingItemBinding settingItemBinding = getBinding();
        TextView textView2 = settingItemBinding.text;
        // Index 0 is the first attribute declared in the SettingItemView styleable.
        textView2.setText(typedArrayObtainStyledAttributes.getString(0));
        // Recycled right after the read; the TypedArray must not be touched after this.
        typedArrayObtainStyledAttributes.recycle();
    }
}
