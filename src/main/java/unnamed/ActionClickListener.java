package unnamed;

import android.view.View;

import com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog;
import com.dornenex.toxx.app.work.save.SaveActivity;

import java.util.Set;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 comes from the first constructor and kind 1 from the second (the third, a snackbar retry, just
 * calls its callback whatever its kind). Target and arg are cast
 * according to that kind.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object arg;
    public final long id;
    /** The snackbar retries' form (ScreenObserver): the callback gets the clicked view. */
    public final Function1<? super View, Unit> callback;

    public ActionClickListener(FastAdapter fastAdapter, ChangeDiaryCategoryDialog dialogFragment, long categoryId) {
        this.kind=0;
        this.target = fastAdapter;
        this.arg = dialogFragment;
        this.id = categoryId;
        this.callback = null;
    }

    public ActionClickListener(SaveActivity activity, long diaryId, Diary diary) {
        this.kind=1;
        this.target = activity;
        this.id = diaryId;
        this.arg = diary;
        this.callback = null;
    }

    public ActionClickListener(Function1<? super View, Unit> callback, int kind) {
        this.kind = kind;
        this.target = null;
        this.arg = null;
        this.id = 0L;
        this.callback = callback;
    }


    @Override
    public final void onClick(View view) {
        if (this.callback != null) {
            this.callback.invoke(view);
            return;
        }
        switch (this.kind) {
            // Kind 1 path. Target is a SaveActivity and arg is a Diary.
            default:
                SaveActivity saveActivity = (SaveActivity) this.target;
                long diaryId = this.id;
                Diary diary = (Diary) this.arg;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                Intrinsics.checkNotNullParameter(diary, "$diary");
                int i = SaveActivity.NO_REQUEST;
                if (!saveActivity.getSaveViewModel().isNote()) {
                    // A diary opens the diary editor by diaryId with request code 200, so
                    // results can be told apart from the edit path's 202.
                    saveActivity.startActivityForResult(saveActivity.getDialogManager().createWorkIntent(saveActivity, diaryId, 0L, 0, 0), 200);
                    return;
                }
                // A note opens the note editor using diary.id instead of diaryId.
                saveActivity.startActivityForResult(saveActivity.getDialogManager().createNoteIntent(saveActivity, diary.id, 0L, null, 0, 0), 202);
                return;
            case 0:
                FastAdapter fastItemAdapter = (FastAdapter) this.target;
                ChangeDiaryCategoryDialog changeDiaryCategoryFragment = (ChangeDiaryCategoryDialog) this.arg;
                long categoryId = this.id;
                Intrinsics.checkNotNullParameter(fastItemAdapter, "$fastAdapter");
                Intrinsics.checkNotNullParameter(changeDiaryCategoryFragment, "this$0");
                Set selections = SelectExtensionKt.getSelectExtension(fastItemAdapter).getSelectedItems();
                // Only a single selected category is applied.
                if (selections.size() == 1) {
                    // Params pair this categoryId with the selected item's entity id.
                    changeDiaryCategoryFragment.getViewModel().changeCategoryTrigger.setValue(new ChangeDiaryCategory.Params(categoryId, ((ChangeDiaryCategoryItem) CollectionsKt.first(selections)).entity.id));
                }
                // The dialog closes whether or not a selection was applied.
                changeDiaryCategoryFragment.dismiss();
                return;
        }
    }
}
