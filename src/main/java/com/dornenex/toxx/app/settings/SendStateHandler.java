/*
 * Turns each Outcome from the feedback view model into screen changes. Processing replaces any
 * open loading dialog with a new one and disables send; Success closes the dialog, shows a sent
 * message and posts DismissRunnable two seconds later; Failed closes the dialog, re-enables send
 * and shows the exception. The dialog lives in a MutableState kept across calls, so a later
 * outcome can close the dialog an earlier one opened. Any other value changes nothing, and Unit is
 * returned in every case.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.widget.Button;
import android.widget.ScrollView;

import com.dornenex.toxx.R;

import unnamed.BottomSheetBinding;
import unnamed.CommonUtils;
import unnamed.DismissRunnable;
import unnamed.LoadingDialog;
import unnamed.MutableState;
import unnamed.Outcome;

public final class SendStateHandler extends Lambda implements Function1 {
    public final MutableState<LoadingDialog> loadingHolder;
    public final FeedbackFragment fragment;
    public final BottomSheetBinding binding;

    public SendStateHandler(MutableState<LoadingDialog> mutableState, FeedbackFragment feedbackFragment, BottomSheetBinding bottomSheetBinding) {
        super(1);
        this.loadingHolder = mutableState;
        this.fragment = feedbackFragment;
        this.binding = bottomSheetBinding;
    }

    @Override
    public Object invoke(Object object) {
        Outcome outcome = (Outcome) object;
        if (outcome instanceof Outcome.Processing) {
            // Dismissing a dialog left by an earlier Processing keeps two dialogs from stacking
            // when Processing arrives twice.
            LoadingDialog loadingDialog = this.loadingHolder.value;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // requireActivity() throws if the fragment is no longer attached to an activity.
            this.loadingHolder.value = new LoadingDialog(this.fragment.requireActivity());
            LoadingDialog loadingDialog2 = this.loadingHolder.value;
            if (loadingDialog2 != null) {
                loadingDialog2.show();
            }
            ((Button) this.binding.btnFeedbackSend).setEnabled(false);
        } else if (outcome instanceof Outcome.Success) {
            LoadingDialog loadingDialog3 = this.loadingHolder.value;
            if (loadingDialog3 != null) {
                loadingDialog3.dismiss();
            }
            // Cleared so that a later outcome does not dismiss the same dialog a second time.
            this.loadingHolder.value = null;
            ScrollView scrollView = (ScrollView) this.binding.root;
            CommonUtils.showMessage(scrollView, R.string.feedback_sent);
            ScrollView scrollView2 = (ScrollView) this.binding.root;
            // The two-second delay leaves the sent message visible before DismissRunnable runs
            // with this fragment; send stays disabled meanwhile.
            scrollView2.postDelayed(new DismissRunnable(this.fragment), 2000L);
        } else if (outcome instanceof Outcome.Failed) {
            LoadingDialog loadingDialog4 = this.loadingHolder.value;
            if (loadingDialog4 != null) {
                loadingDialog4.dismiss();
            }
            // Only this branch re-enables send, so the user can retry after a failure.
            this.loadingHolder.value = null;
            ((Button) this.binding.btnFeedbackSend).setEnabled(true);
            ScrollView scrollView3 = (ScrollView) this.binding.root;
            CommonUtils.showError(scrollView3, ((Outcome.Failed) outcome).getException());
        }
        return Unit.INSTANCE;
    }
}
