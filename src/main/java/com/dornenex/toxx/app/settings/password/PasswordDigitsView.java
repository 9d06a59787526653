/*
 * Lays out a keypad of ten digit text views and a delete button. The constructor looks up all
 * eleven views and builds the binding only if every one exists. It then attaches a
 * DigitClickListener to each child of the binding's root view, passing 0 as the second argument
 * for every child other than the delete button and 1 for the delete button. The public listener
 * field is read through getListener and written through setListener.
 */
package com.dornenex.toxx.app.settings.password;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;
import com.dornenex.toxx.databinding.PasswordDigitsBinding;

import java.util.Iterator;

import unnamed.DigitClickListener;
import androidx.core.view.ViewGroupKt;

public final class PasswordDigitsView extends ConstraintLayout {

    /**
     * onDigitEntered takes the digit as a String, which matches PasswordContentView.appendDigit;
     * that method accepts exactly one character.
     */
    public interface Listener {

        void onDigitEntered(String digit);

        void onDeleteClicked();
    }

    public final PasswordDigitsBinding binding;
    public static final int DEFAULT_STATE = 0;

    /**
     * This starts null and can be set through setListener or directly, since the field is public.
     */
    public Listener listener;

    public PasswordDigitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.password_digits, this);
        // missingId is set to each ID right before its lookup, so the exception thrown at the end
        // names the first view that was not found.
        int missingId = R.id.btnPasswordDigitsDelete;
        TextView deleteButton = (TextView) ViewBindings.findChildViewById(this, R.id.btnPasswordDigitsDelete);
        if (deleteButton != null) {
            missingId = R.id.textPasswordDigits0;
            TextView digit0 = (TextView) ViewBindings.findChildViewById(this, R.id.textPasswordDigits0);
            if (digit0 != null) {
                missingId = R.id.textPasswordDigits1;
                TextView digit1 = (TextView) ViewBindings.findChildViewById(this, R.id.textPasswordDigits1);
                if (digit1 != null) {
                    missingId = R.id.textPasswordDigits2;
                    TextView digit2 = (TextView) ViewBindings.findChildViewById(this, R.id.textPasswordDigits2);
                    if (digit2 != null) {
                        missingId = R.id.textPasswordDigits3;
                        TextView digit3 = (TextView) ViewBindings.findChildViewById(this, R.id.textPasswordDigits3);
                        if (digit3 != null) {
                            missingId = R.id.textPasswordDigits4;
                            TextView digit4 = (TextView) ViewBindings.findChildViewById(this, R.id.textPasswordDigits4);
                            if (digit4 != null) {
                                missingId = R.id.textPasswordDigits5;
                                TextView digit5 = (TextView) ViewBindings.findChildViewById(this,
                                        R.id.textPasswordDigits5);
                                if (digit5 != null) {
                                    missingId = R.id.textPasswordDigits6;
                                    TextView digit6 = (TextView) ViewBindings.findChildViewById(this,
                                            R.id.textPasswordDigits6);
                                    if (digit6 != null) {
                                        missingId = R.id.textPasswordDigits7;
                                        TextView digit7 = (TextView) ViewBindings.findChildViewById(this,
                                                R.id.textPasswordDigits7);
                                        if (digit7 != null) {
                                            missingId = R.id.textPasswordDigits8;
                                            TextView digit8 = (TextView) ViewBindings.findChildViewById(this,
                                                    R.id.textPasswordDigits8);
                                            if (digit8 != null) {
                                                missingId = R.id.textPasswordDigits9;
                                                TextView digit9 = (TextView) ViewBindings.findChildViewById(this,
                                                        R.id.textPasswordDigits9);
                                                if (digit9 != null) {
                                                    // binding is final and is assigned only on this
                                                    // path; every other path through the constructor
                                                    // ends in the throw below.
                                                    this.binding = new PasswordDigitsBinding(this, deleteButton, digit0,
                                                            digit1, digit2, digit3, digit4, digit5, digit6, digit7,
                                                            digit8, digit9);

                                                    // Every child except the delete button enters a digit
                                                    Iterator iterator = ViewGroupKt
                                                            .getChildren((ViewGroup) binding.getRootView())
                                                            .iterator();
                                                    // The identity check against deleteButton keeps the
                                                    // delete button from receiving a listener built with
                                                    // 0.
                                                    while (iterator.hasNext()) {
                                                        final View child = (View) iterator.next();
                                                        if (child != binding.deleteButton) {
                                                            // Each digit child gets its own DigitClickListener
                                                            // instance, built with this view and 0.
                                                            child.setOnClickListener(new DigitClickListener(this, 0));
                                                        }
                                                    }
                                                    // This is set after the loop with 1 as the second
                                                    // argument, so the delete button ends up with this
                                                    // listener.
                                                    binding.deleteButton.setOnClickListener(
                                                            new DigitClickListener(this, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
