/*
 * Each click builds a fresh category dialog and passes diaryId through its arguments bundle. The
 * fragment framework keeps that bundle when the dialog is recreated, which a constructor field
 * would not survive.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog;
import com.dornenex.toxx.app.work.save.SaveActivity;

/**
 * The save screen's move: the category sheet ChangeDiaryCategoryDialog for the diary (argument
 * "diary_id").
 */
public final class MoveClickListener implements View.OnClickListener {
    public final SaveActivity activity;
    public final long diaryId;

    public MoveClickListener(SaveActivity activity, long diaryId) {
        this.activity = activity;
        this.diaryId = diaryId;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DialogFragment dialog = new ChangeDiaryCategoryDialog();
        Bundle arguments = new Bundle();
        arguments.putLong("diary_id", diaryId);
        dialog.setArguments(arguments);
        // The dialog is shown with a null tag, so it cannot later be found by tag. show commits a
        // fragment transaction, which throws if the activity has already saved its state.
        dialog.show(fragmentManager, null);
    }
}
