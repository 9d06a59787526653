/*
 * Handles each DataResult emitted by the view model's state flow after a frame is applied. It
 * first closes the loading dialog that EntityClickHandler stored in the shared MutableState, then
 * either opens the note editor for the resulting entity or shows the error as a toast. The dialog
 * is dismissed and the slot cleared on every result, whatever its kind, so the next click starts
 * from an empty slot.
 */
package com.dornenex.toxx.app.note;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.widget.Toast;

import unnamed.BitmapUtils;
import unnamed.DataResult;
import unnamed.IntentFactory;
import unnamed.MutableState;
import unnamed.NoteFrameEntity;

public final class EditResultHandler extends Lambda implements Function1 {
    public final MutableState<DialogFragment> dialog;
    public final NoteFrameListFragment fragment;
    public final Long categoryId;
    public final Context context;

    public EditResultHandler(MutableState<DialogFragment> dialog,NoteFrameListFragment fragment, Long categoryId, Context context){
        super(1);
        this.dialog = dialog;
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.context = context;
    }
    @Override
    public Object invoke(Object o1) {
        DataResult<NoteFrameEntity> fruit = (DataResult) o1;
        Intrinsics.checkNotNullParameter(fruit, "fruit");
        DialogFragment dialogFragmentBase= dialog.value;
        if (dialogFragmentBase != null) {
            dialogFragmentBase.dismiss();
        }
        // Cleared even when no dialog was showing, so no stale reference survives to the next
        // result.
        dialog.value = null;
        if (fruit instanceof DataResult.Success) {
            // Request code 202; a null categoryId is sent as -1L, the same sentinel the fragment
            // reads from its category_id argument, and the new entity's id is boxed as the note
            // id.
            fragment.requireActivity().startActivityForResult(fragment.navigator.createNoteIntent(context, null, categoryId == null ? -1L : categoryId.longValue(), Long.valueOf(((NoteFrameEntity) ((DataResult.Success) fruit).getData()).id), 0, 0), 202);
            return Unit.INSTANCE;
        } else if (fruit instanceof DataResult.Failure) {

            // Duration 0 is Toast.LENGTH_SHORT; a result that is neither Success nor Failure falls
            // through with only the dialog closed.
            Toast.makeText(context, BitmapUtils.centerAlignText(BitmapUtils.getErrorMessage(context, ((DataResult.Failure) fruit).getException())), 0).show();

        }
        return Unit.INSTANCE;
    }
}
