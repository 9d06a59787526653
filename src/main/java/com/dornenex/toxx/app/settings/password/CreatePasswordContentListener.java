/*
 * Handles the results of the password entry view on the create-password screen. When an entry
 * arrives, the value goes to startConfirming and the hint asks for it again. A match saves the
 * value and navigates up. A mismatch shows the failure hint and wrong avatar, then resets the
 * entry view. Every UI change goes through the shared BonusTaskBinding, whose fields are cast to
 * the view types expected.
 */
package com.dornenex.toxx.app.settings.password;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.toxx.R;

import unnamed.AppUtilsKt;
import unnamed.BonusTaskBinding;

public final class CreatePasswordContentListener implements PasswordContentView.Listener {
    public final BonusTaskBinding binding;
    public final Context context;
    /**
     * Used only to find the NavController for leaving the screen.
     */
    public final CreatePasswordFragment fragment;

    public CreatePasswordContentListener(BonusTaskBinding bonusTaskBinding, Context context, CreatePasswordFragment createPasswordFragment) {
        this.binding = bonusTaskBinding;
        this.context = context;
        this.fragment = createPasswordFragment;
    }

    @Override
    public void onPasswordMatched(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Saved before navigating, so the value is stored by the time this screen is left.
        AppUtilsKt.saveSummer(context, str);
        // navigateUp returns to the previous destination of this fragment's NavController.
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }

    @Override
    public void onPasswordMismatched() {
        TextView textView = (TextView) this.binding.hintText;
        textView.setText(R.string.password_input_again_failed);
        ImageView imageView = (ImageView) this.binding.hintImage;
        imageView.setImageResource(R.drawable.ic_avatar_wrong);
        PasswordContentView passwordContentView = (PasswordContentView) this.binding.content;
        // Reset runs after the hint changes. The failed text and wrong avatar stay visible until
        // the next entry replaces them.
        passwordContentView.reset();
    }

    @Override
    public void onPasswordEntered(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        TextView textView = (TextView) this.binding.hintText;
        textView.setText(R.string.password_input_again_please);
        PasswordContentView passwordContentView = (PasswordContentView) this.binding.content;
        // The entered value goes to startConfirming, and the avatar then returns to default,
        // clearing any earlier wrong image.
        passwordContentView.startConfirming(str);
        ImageView imageView = (ImageView) this.binding.hintImage;
        imageView.setImageResource(R.drawable.ic_default_avatar);
    }
}
