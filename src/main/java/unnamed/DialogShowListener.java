/*
 * Show callback shared by two dialog fragments: the constructor used fixes kind, and onShow casts
 * the stored fragment back by that kind, gives its dialog window a transparent background, and for
 * the fullscreen fragment also sets a dim of 0.5. A dialog or window that is null makes the call
 * do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import androidx.fragment.app.DialogFragment;
import com.dornenex.toxx.app.base.ui.FullscreenDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the dialog window background transparent when the dialog is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 means a FullscreenDialogFragment (BindingDialogFragment's built twin) and 1 an
     * OptionsDialogFragment. onShow casts fragment according to this value.
     */
    public final int kind;
    /**
     * Typed as Object so one field holds either fragment; only the constructors assign it, so it
     * always matches kind.
     */
    public final Object fragment;

    public DialogShowListener(FullscreenDialogFragment bindingDialogFragment) {
        this.kind = 0;
        this.fragment = bindingDialogFragment;
    }

    public DialogShowListener(OptionsDialogFragment optionsDialogFragment) {
        this.kind = 1;
        this.fragment = optionsDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                DialogFragment owner = (FullscreenDialogFragment) this.fragment;
                // Throws if the stored fragment is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = owner.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        // Only the fullscreen variant sets dim, 0.5 meaning the area behind is
                        // half darkened.
                        window.setDimAmount(0.5F);
                    }
                }
                return;
            }
            // Reached only for kind 1, as no constructor sets any other value.
            default: {
                DialogFragment owner = (OptionsDialogFragment) this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Dialog dialog = owner.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                return;
            }
        }
    }

}
