/*
 * Handles a tap on a frame by branching on the entity's ProductInfo: an unlocked frame is applied
 * through the view model, a locked frame unlockable by ads triggers a rewarded ad with
 * DeleteEntityAction as its callback, and any other locked frame opens the pro screen with request
 * code 301. The loading dialog it puts into the shared MutableState is later dismissed by
 * EditResultHandler once the view model's state emits a result, so both handlers must be built
 * with the same MutableState.
 */
package com.dornenex.toxx.app.note;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppUtilsKt;
import kotlinx.coroutines.Job;
import android.content.Context;

import unnamed.AdLoader;
import com.dornenex.toxx.app.note.NoteFrameLoadingDialog;
import unnamed.IntentFactory;
import unnamed.MutableState;
import unnamed.NoteFrameEntity;
import unnamed.ProductInfo;
import unnamed.TimerListViewModel2;
import unnamed.UseFrameCoroutine;

public final class EntityClickHandler extends Lambda implements Function1 {
    public final MutableState<DialogFragment> dialog;
    public final NoteFrameListFragment fragment;
    public final Context context;

    public EntityClickHandler(MutableState<DialogFragment> dialog,NoteFrameListFragment fragment, Context context){
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
        this.context = context;

    }
    @Override
    public Object invoke(Object o1) {
        NoteFrameEntity entity = (NoteFrameEntity) o1;
        Intrinsics.checkNotNullParameter(entity, "entity");
        final NoteFrameListFragment fragment = this.fragment;
        final int i = NoteFrameListFragment.DEFAULT_INDEX;
        ProductInfo productInfo = entity.product;
        if (!productInfo.locked) {
            // Free frame: show the dialog and apply the frame, replacing any pending attempt
            dialog.value = (DialogFragment) new NoteFrameLoadingDialog();
            DialogFragment dialogFragment = dialog.value;
            if (dialogFragment != null) {
                dialogFragment.show(fragment.getChildFragmentManager(), null);
            }

            TimerListViewModel2 noteViewModel = fragment.getNoteViewModel();
            // Cancelling the previous job before launching keeps only the latest tap running; the
            // new Job is stored back on the view model so the next tap can cancel it in turn.
            Job useFrameJob = noteViewModel.useFrameJob;
            if (useFrameJob != null) {
                useFrameJob.cancel(null);
            }
            noteViewModel.useFrameJob = AppUtilsKt.launch(ViewModelKt.getViewModelScope(noteViewModel), null, 0, new UseFrameCoroutine(noteViewModel, entity, null), 3, null);
        } else if (productInfo.unlockByAds) {
            // unlockByAds is only consulted for locked frames; no loading dialog is shown on this
            // path.
            AdLoader.requestRewardedAd$default(fragment.adManager, fragment.requireActivity(), false, 0, null, new DeleteEntityAction(fragment, entity), 12, null);
        } else {
            // Locked frames that ads cannot unlock; the outcome comes back to the activity under
            // request code 301.
            fragment.requireActivity().startActivityForResult(fragment.navigator.createProIntent(context, "notebook_template", false), 301);
        }
        return Unit.INSTANCE;
    }
}
