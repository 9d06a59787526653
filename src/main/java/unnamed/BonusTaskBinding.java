/*
 * Unlike BonusBinding, this binding finds nothing itself. The caller resolves each view and passes
 * it to the public constructor, and the final fields keep those references unchanged. getRoot
 * hands back the ConstraintLayout, the view the owner attaches as the screen.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.settings.password.PasswordContentView;
import com.dornenex.toxx.app.settings.password.PasswordDigitsView;

/**
 * Binding of fragment_create_password: back button, hint image and text, back click area,
 * entered-digits row and keypad.
 */
public final class BonusTaskBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView hintImage;
    public final TextView hintText;
    public final View backClickArea;
    /**
     * These fields are typed as the password views' own classes, so callers reach their methods
     * without a cast.
     */
    public final PasswordContentView content;
    public final PasswordDigitsView panel;

    /**
     * Each argument is stored as given; none is checked for null here.
     */
    public BonusTaskBinding(ConstraintLayout rootView, ImageView backButton, ImageView hintImage, TextView hintText,
            View backClickArea, PasswordContentView content, PasswordDigitsView panel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.hintImage = hintImage;
        this.hintText = hintText;
        this.backClickArea = backClickArea;
        this.content = content;
        this.panel = panel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
