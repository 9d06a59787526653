/*
 * Holds the sheet's four views as its creator passes them in, and returns the LinearLayout as the
 * ViewBinding root, the view a dialog takes as its content.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of dialog_delete_account (the profile's delete-account confirmation sheet). */
public final class DeleteAccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textTitle;
    public final TextView textDescription;
    public final Button btnConfirm;

    /**
     * No view is looked up or checked here, so the caller must supply all four.
     */
    public DeleteAccountBinding(LinearLayout root, TextView textTitle, TextView textDescription, Button btnConfirm) {
        this.root = root;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
