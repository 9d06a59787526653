package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.ProfileFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/** Profile: shows the change-avatar sheet (gallery, default avatar, cancel), kept in the holder while shown. */
public final class ChangeAvatarClickListener implements View.OnClickListener {
    public final MutableState<BottomSheetDialog> changeAvatarDialog;
    public final Context context;
    public final ProfileFragment fragment;

    public ChangeAvatarClickListener(MutableState<BottomSheetDialog> changeAvatarDialog, Context context, ProfileFragment fragment) {
        this.changeAvatarDialog = changeAvatarDialog;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(changeAvatarDialog, "$changeAvatarDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_change_avatar, null, false);
        // i always holds the ID of the view being looked up, so the exception below names
        // the first missing one.
        int i = R.id.textChangeAvatarCancel;
        TextView textChangeAvatarCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.textChangeAvatarCancel);
        if (textChangeAvatarCancel != null) {
            i = R.id.textChangeAvatarDefault;
            TextView textChangeAvatarDefault = (TextView) ViewBindings.findChildViewById(inflate, R.id.textChangeAvatarDefault);
            if (textChangeAvatarDefault != null) {
                i = R.id.textChangeAvatarGallery;
                TextView textChangeAvatarGallery = (TextView) ViewBindings.findChildViewById(inflate, R.id.textChangeAvatarGallery);
                if (textChangeAvatarGallery != null) {
                    i = R.id.viewChangeAvatarCancelClickArea;
                    View viewChangeAvatarCancelClickArea = ViewBindings.findChildViewById(inflate, R.id.viewChangeAvatarCancelClickArea);
                    if (viewChangeAvatarCancelClickArea != null) {
                        i = R.id.viewChangeAvatarDefaultClickArea;
                        View viewChangeAvatarDefaultClickArea = ViewBindings.findChildViewById(inflate, R.id.viewChangeAvatarDefaultClickArea);
                        if (viewChangeAvatarDefaultClickArea != null) {
                            i = R.id.viewChangeAvatarGalleryClickArea;
                            View viewChangeAvatarGalleryClickArea = ViewBindings.findChildViewById(inflate, R.id.viewChangeAvatarGalleryClickArea);
                            if (viewChangeAvatarGalleryClickArea != null) {
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                dialog.setContentView(root);
                                viewChangeAvatarCancelClickArea.setOnClickListener(new DialogDismissListener(dialog, 3));
                                viewChangeAvatarDefaultClickArea.setOnClickListener(new ChangeAvatarDefaultListener(fragment, 1));
                                viewChangeAvatarGalleryClickArea.setOnClickListener(new ChangeAvatarGalleryListener(fragment, context, 2));
                                dialog.setOnDismissListener(new ChangeAvatarDismissListener(changeAvatarDialog, 1));
                                // The dialog is stored before it is shown, so the owner
                                // can refer to it while it is visible.
                                changeAvatarDialog.value = dialog;
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
