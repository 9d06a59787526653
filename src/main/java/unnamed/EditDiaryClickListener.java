package unnamed;

import android.view.View;

import com.dornenex.toxx.app.work.save.SaveActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The save screen's edit (ActionClickListener's kind 1, moved here; that case calls it): a diary
 * opens the diary editor under 200, a note the note editor under 202.
 */
public final class EditDiaryClickListener implements View.OnClickListener {
    public final SaveActivity target;
    public final long id;
    public final Diary arg;

    public EditDiaryClickListener(SaveActivity activity, long diaryId, Diary diary) {
        this.target = activity;
        this.id = diaryId;
        this.arg = diary;
    }

    @Override
    public void onClick(View view) {
        SaveActivity saveActivity = (SaveActivity) this.target;
        long diaryId = this.id;
        Diary diary = (Diary) this.arg;
        Intrinsics.checkNotNullParameter(saveActivity, "this$0");
        Intrinsics.checkNotNullParameter(diary, "$diary");
        int i = SaveActivity.NO_REQUEST;
        if (!saveActivity.getSaveViewModel().isDiary()) {
            // A diary opens the diary editor by diaryId with request code 200, so
            // results can be told apart from the edit path's 202.
            saveActivity.startActivityForResult(saveActivity.getDialogManager().createWorkIntent(saveActivity, diaryId, 0L, 0, 0), 200);
            return;
        }
        // A note opens the note editor using diary.id instead of diaryId.
        saveActivity.startActivityForResult(saveActivity.getDialogManager().createNoteIntent(saveActivity, diary.id, 0L, null, 0, 0), 202);
        return;
    }
}
