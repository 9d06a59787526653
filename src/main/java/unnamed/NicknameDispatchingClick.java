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

/** Profile: opens the change-nickname sheet (a new one on every click), kept in the holder while shown. */
public final class NicknameDispatchingClick implements View.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public NicknameDispatchingClick(MutableState changeNicknameDialog, Context context, ProfileFragment fragment, ProfileBinding binding) {
        this.firstArg = changeNicknameDialog;
        this.secondArg = context;
        this.thirdArg = fragment;
        this.fourthArg = binding;
    }

    @Override
    public void onClick(View view) {
        MutableState $changeNicknameDialog = (MutableState)this.firstArg;
        Context $context = (Context)this.secondArg;
        ProfileFragment this$0 = (ProfileFragment)this.thirdArg;
        ProfileBinding $binding = (ProfileBinding)this.fourthArg;
        int profileState = ProfileFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter($changeNicknameDialog, "$changeNicknameDialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($binding, "$binding");
        // A new dialog is built on every click, and its views are bound from a freshly
        // inflated layout.
        BottomSheetDialog nicknameDialog = new BottomSheetDialog($context);
        View dialogRoot = this$0.getLayoutInflater().inflate(R.layout.dialog_change_nickname, null, false);
        // missingId follows the view currently being looked up, so the exception below names
        // the first missing child. For example, if the confirm button is absent, the message
        // names btnChangeNicknameConfirm.
        int missingId = R.id.btnChangeNicknameCancel;
        Button cancelButton = (Button)ViewBindings.findChildViewById(dialogRoot, R.id.btnChangeNicknameCancel);
        if(cancelButton != null) {
           missingId = R.id.btnChangeNicknameConfirm;
           Button confirmButton = (Button)ViewBindings.findChildViewById(dialogRoot, R.id.btnChangeNicknameConfirm);
           if(confirmButton != null) {
              missingId = R.id.editChangeNickname;
              EditText nicknameEdit = (EditText)ViewBindings.findChildViewById(dialogRoot, R.id.editChangeNickname);
              if(nicknameEdit != null) {
                 missingId = R.id.textChangeNickname;
                 TextView nicknameTitle = (TextView)ViewBindings.findChildViewById(dialogRoot, R.id.textChangeNickname);
                 if(nicknameTitle != null) {
                    missingId = R.id.textChangeNicknameCounter;
                    TextView nicknameCounter = (TextView)ViewBindings.findChildViewById(dialogRoot, R.id.textChangeNicknameCounter);
                    if(nicknameCounter != null) {
                       // The dialog root must be a ConstraintLayout, or the cast throws.
                       ConstraintLayout layout = (ConstraintLayout)dialogRoot;
                       ChangeNicknameBinding $dialogBinding = new ChangeNicknameBinding(layout, cancelButton, confirmButton, nicknameEdit, nicknameTitle, nicknameCounter);
                       nicknameDialog.setContentView($dialogBinding.getRoot());
                       cancelButton.setOnClickListener(new DialogDismissListener(nicknameDialog, 1));
                       // The confirm button gets a NicknameConfirmListener bound to this dialog and
                       // binding.
                       confirmButton.setOnClickListener(new NicknameConfirmListener($dialogBinding, $binding, this$0, nicknameDialog));
                       nicknameEdit.addTextChangedListener(new NicknameCounterWatcher($dialogBinding, $context));
                       nicknameDialog.setOnDismissListener(new ChangeAvatarDismissListener($changeNicknameDialog, 0));
                       // The current nickname is filled in after the watcher is attached, so
                       // the counter reflects the starting text.
                       nicknameEdit.setText($binding.textProfileNickname.getText());
                       // The holder keeps the shown dialog; the dismiss listener above is
                       // given the same holder.
                       $changeNicknameDialog.value = nicknameDialog;
                       nicknameDialog.show();
                       return;
                    }
                 }
              }
           }
        }

        // Reached only when a required child view is missing from the dialog layout.
        String message = "Missing required view with ID: ".concat(dialogRoot.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
