/*
 * Holds the change-nickname sheet's views: cancel and confirm buttons, the edit field, a label and
 * a counter text. All of them are found by the caller and passed in. This class sets no listeners
 * or text, so the profile code does that through these fields.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_change_nickname (the profile's change-nickname sheet). */
public final class ChangeNicknameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnChangeNicknameCancel;
    public final Button btnChangeNicknameConfirm;
    public final EditText editChangeNickname;
    public final TextView textChangeNickname;
    public final TextView textChangeNicknameCounter;

    public ChangeNicknameBinding(ConstraintLayout root, Button btnChangeNicknameCancel, Button btnChangeNicknameConfirm,
            EditText editChangeNickname, TextView textChangeNickname, TextView textChangeNicknameCounter) {
        this.root = root;
        this.btnChangeNicknameCancel = btnChangeNicknameCancel;
        this.btnChangeNicknameConfirm = btnChangeNicknameConfirm;
        this.editChangeNickname = editChangeNickname;
        this.textChangeNickname = textChangeNickname;
        this.textChangeNicknameCounter = textChangeNicknameCounter;
    }

    /**
     * Java allows the narrower ConstraintLayout return type for the ViewBinding method, so callers
     * get the layout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
