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

/** Profile: confirms the nickname typed in the change-nickname sheet. */
public final class NicknameConfirmListener implements View.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public NicknameConfirmListener(ChangeNicknameBinding dialogBinding, ProfileBinding binding, ProfileFragment fragment, BottomSheetDialog dialog) {
        this.firstArg = dialogBinding;
        this.secondArg = binding;
        this.thirdArg = fragment;
        this.fourthArg = dialog;
    }

    @Override
    public void onClick(View view) {
        ChangeNicknameBinding $dialogBinding = (ChangeNicknameBinding)this.firstArg;
        ProfileBinding $binding = (ProfileBinding)this.secondArg;
        ProfileFragment this$0 = (ProfileFragment)this.thirdArg;
        BottomSheetDialog $this_apply = (BottomSheetDialog)this.fourthArg;
        int profileState = ProfileFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter($dialogBinding, "$dialogBinding");
        Intrinsics.checkNotNullParameter($binding, "$binding");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        String newNickname = ((EditText)$dialogBinding.editChangeNickname).getText().toString();
        // An unchanged nickname just closes the dialog. A changed one is posted to
        // nicknameChange and the dialog stays open.
        if(!Intrinsics.areEqual($binding.textProfileNickname.getText(), newNickname)) {
           UserProfileViewModel viewModel = this$0.getViewModel();
           Objects.requireNonNull(viewModel);
           Intrinsics.checkNotNullParameter(newNickname, "newNickname");
           viewModel.nicknameInput.setValue(newNickname);
        } else {
           $this_apply.dismiss();
        }

    }
}
