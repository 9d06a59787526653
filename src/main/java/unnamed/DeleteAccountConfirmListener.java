package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.ProfileFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Profile: the delete-account confirmation, in two steps (the first click shows the second alert, the second deletes). */
public final class DeleteAccountConfirmListener implements View.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public DeleteAccountConfirmListener(Ref.BooleanRef clicked, ProfileFragment fragment, BottomSheetDialog dialog, DeleteAccountBinding dialogBinding) {
        this.firstArg = clicked;
        this.secondArg = fragment;
        this.thirdArg = dialog;
        this.fourthArg = dialogBinding;
    }

    @Override
    public void onClick(View view) {
        Ref.BooleanRef $clicked = (Ref.BooleanRef)this.firstArg;
        ProfileFragment this$0 = (ProfileFragment)this.secondArg;
        BottomSheetDialog $this_apply = (BottomSheetDialog)this.thirdArg;
        DeleteAccountBinding $dialogBinding = (DeleteAccountBinding)this.fourthArg;
        int profileState = ProfileFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter($clicked, "$clicked");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter($dialogBinding, "$dialogBinding");
        if($clicked.element) {
           this$0.getViewModel().deleteAccountTrigger.setValue(Unit.INSTANCE);
           $this_apply.dismiss();
        } else {
           // The flag is set here, so the next click on the same listener takes the delete
           // branch.
           $clicked.element = true;
           ((TextView)$dialogBinding.textTitle).setText(R.string.settings_delete_account_alert2_title);
           ((TextView)$dialogBinding.textDescription).setText(R.string.settings_delete_account_alert2_desp);
        }
    }
}
