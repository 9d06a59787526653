/*
 * Shows a horizontal row of four indicator images that track a PIN-style entry of up to four
 * single characters, and reports to a Listener. appendDigit and deleteDigit edit the content
 * string, and every change goes through setContent, which selects one indicator per character. In
 * input mode, a fourth character fires onPasswordEntered. startConfirming stores a value and
 * switches to confirm mode, where a fourth character is compared with that value and fires
 * onPasswordMatched, or onPasswordMismatched plus a shake animation. reset returns to input mode
 * with empty content.
 */
package com.dornenex.toxx.app.settings.password;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dornenex.toxx.R;
import com.dornenex.toxx.databinding.PasswordContentBinding;

import java.util.Iterator;

import unnamed.AppUtilsKt;
import unnamed.ShakeUpdateListener;

public final class PasswordContentView extends LinearLayoutCompat {

    public interface Listener {

        void onPasswordEntered(String password);

        void onPasswordMatched(String password);

        void onPasswordMismatched();
    }

    /**
     * These are the two values of mode, and appendDigit branches on them.
     */
    private static final int MODE_INPUT = 0;
    private static final int MODE_CONFIRM = 1;

    /**
     * Within this class, mode is set only by the constructor, startConfirming and reset.
     */
    public int mode;
    public static final int DEFAULT_STATE = MODE_INPUT;

    public final PasswordContentBinding binding;

    /**
     * This is the value compared in confirm mode. It is set by startConfirming and starts null, so
     * a confirm entry made before that never matches.
     */
    public String password;
    /**
     * These are the characters entered so far. It should be written only through setContent so the
     * selected indicators stay in step with its length.
     */
    public String content = "";

    public Listener listener;

    public PasswordContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.password_content_divider));
        View.inflate(context, R.layout.password_content, this);
        // missingId is set to each ID just before that ID is looked up, so if any indicator is
        // absent the exception below names the first missing one.
        int missingId = R.id.viewPasswordContent1;
        ImageView content1 = (ImageView) ViewBindings.findChildViewById(this, R.id.viewPasswordContent1);
        if (content1 != null) {
            missingId = R.id.viewPasswordContent2;
            ImageView content2 = (ImageView) ViewBindings.findChildViewById(this, R.id.viewPasswordContent2);
            if (content2 != null) {
                missingId = R.id.viewPasswordContent3;
                ImageView content3 = (ImageView) ViewBindings.findChildViewById(this, R.id.viewPasswordContent3);
                if (content3 != null) {
                    missingId = R.id.viewPasswordContent4;
                    ImageView content4 = (ImageView) ViewBindings.findChildViewById(this, R.id.viewPasswordContent4);
                    if (content4 != null) {
                        binding = new PasswordContentBinding(this, content1, content2, content3, content4);
                        mode = DEFAULT_STATE;
                        // This call comes only after binding is assigned, because setContent
                        // iterates binding's children. With empty content it deselects every
                        // indicator.
                        setContent("");
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void appendDigit(String digit) {
        // Exactly one character is required, otherwise IllegalArgumentException is thrown. Nothing
        // checks that the character is actually a digit.
        if (!(digit.length() == 1)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        switch (mode) {
            case MODE_INPUT:
                // Input past four characters is ignored. Content stays full after the listener
                // call until reset, startConfirming or deleteDigit shortens it.
                if (content.length() >= 4) {
                    break;
                }
                setContent(Intrinsics.stringPlus(content, digit));
                // This fires only on reaching exactly four. For example, "123" plus "4" gives
                // "1234" and one onPasswordEntered call.
                if (content.length() == 4) {
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onPasswordEntered(content);
                    }
                }
                break;
            case MODE_CONFIRM:
                if (content.length() >= 4) {
                    break;
                }
                setContent(Intrinsics.stringPlus(content, digit));
                if (content.length() != 4) {
                    break;
                }

                // areEqual returns false when password is null, so an unset password always takes
                // the mismatch branch.
                if (Intrinsics.areEqual(content, password)) {
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onPasswordMatched(content);
                    }
                } else {
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onPasswordMismatched();
                    }
                    // Shake the row horizontally to signal the mismatch
                    float maxDistance = AppUtilsKt.dpToPx(getContext(), 8);
                    // The animation runs from +8dp to -8dp and back to 0 over 200 ms with a bounce
                    // interpolator, and ShakeUpdateListener receives each animated value.
                    ValueAnimator animator = ValueAnimator.ofFloat(maxDistance, -maxDistance, 0f);
                    animator.setInterpolator(new BounceInterpolator());
                    animator.setDuration(200L);
                    animator.addUpdateListener(new ShakeUpdateListener(this));
                    animator.start();
                }
                break;
        }
    }

    public final void startConfirming(String password) {
        // Entered content is cleared so that the next four characters are the ones compared
        // against password.
        mode = MODE_CONFIRM;
        setContent("");
        this.password = password;
    }

    public final void reset() {
        // The stored password is left as it was; only mode and content change.
        mode = MODE_INPUT;
        setContent("");
    }

    private final void setContent(String content) {
        this.content = content;
        // lastIndex is length minus one. For "12" it is 1, so children 0 and 1 are selected; empty
        // content gives -1 and selects none.
        final int lastIndex = StringsKt.getLastIndex(content);
        int index = 0;
        for (Iterator iterator = ViewGroupKt.getChildren((ViewGroup) binding.getRoot())
                .iterator(); iterator.hasNext();) {
            final View selected = (View) iterator.next();
            int nextIndex = index + 1;
            // index becomes negative only if the counter overflows int, and then
            // throwIndexOverflow raises an exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // One indicator is selected per entered digit
            selected.setSelected(index <= lastIndex);
            index = nextIndex;
        }
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void deleteDigit() {
        // Empty content is left alone. Otherwise the last character is dropped: "123" becomes "12"
        // and the third indicator is deselected.
        if (content.length() > 0) {
            setContent(StringsKt.dropLast(this.content, 1));
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
