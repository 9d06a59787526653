/*
 * The create-password screen looks up its required views in a fixed order and wraps them in one
 * BonusTaskBinding. It then connects the keypad, the entry view and the back area. The keypad
 * listener feeds digits into the content view. The content listener reacts to its results using
 * the same binding, the view's context and this fragment for navigation. The id being looked up is
 * kept in i2, so a missing view raises a NullPointerException that names it.
 */
package com.dornenex.toxx.app.settings.password;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import com.dornenex.toxx.app.base.di.BaseFragment;
import unnamed.BonusTaskBinding;
import unnamed.ClickHandler2;

public final class CreatePasswordFragment extends BaseFragment {
    public static final int INSTANCE = 0;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        int i2 = R.id.btnCreatePasswordBack;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCreatePasswordBack);
        if (imageView3 != null) {
            i2 = R.id.imageCreatePasswordHint;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCreatePasswordHint);
            if (imageView4 != null) {
                i2 = R.id.textCreatePasswordHint;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textCreatePasswordHint);
                if (textView2 != null) {
                    i2 = R.id.viewCreatePasswordBackBackClickArea;
                    View viewFind3 = ViewBindings.findChildViewById(view, R.id.viewCreatePasswordBackBackClickArea);
                    if (viewFind3 != null) {
                        i2 = R.id.viewCreatePasswordContent;
                        PasswordContentView passwordContentView2 = (PasswordContentView) ViewBindings.findChildViewById(view, R.id.viewCreatePasswordContent);
                        if (passwordContentView2 != null) {
                            i2 = R.id.viewCreatePasswordPanel;
                            PasswordDigitsView passwordDigitsView2 = (PasswordDigitsView) ViewBindings.findChildViewById(view, R.id.viewCreatePasswordPanel);
                            if (passwordDigitsView2 != null) {
                                // The listeners read hintText, hintImage and content from this
                                // binding. The arguments follow the layout: root, back button,
                                // hint image, hint text, back click area, content, keypad.
                                BonusTaskBinding binding = new BonusTaskBinding((ConstraintLayout) view, imageView3, imageView4, textView2, viewFind3, passwordContentView2, passwordDigitsView2);
                                // Only the click area gets a listener here; the back button image
                                // is found but not wired.
                                viewFind3.setOnClickListener(new ClickHandler2(this));
                                // Both listeners share one binding, so digits typed on the panel
                                // reach the same content view that the content listener resets.
                                passwordDigitsView2.setListener(new CreatePasswordDigitsListener(binding));
                                passwordContentView2.setListener(new CreatePasswordContentListener(binding, context, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the missing view's
        // resource name.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes fragment_create_password as the layout; onViewCreated expects that layout's ids.
     */
    public CreatePasswordFragment() {
        super(R.layout.fragment_create_password);
    }
}
