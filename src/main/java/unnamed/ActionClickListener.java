package unnamed;

import android.view.View;

import com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog;
import com.dornenex.toxx.app.work.save.SaveActivity;

import java.util.Set;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 comes from the first constructor and kind 1 from the second. Target and arg are cast
 * according to that kind.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object arg;
    public final long id;

    public ActionClickListener(FastAdapter fastAdapter, ChangeDiaryCategoryDialog dialogFragment, long categoryId) {
        this.kind=0;
        this.target = fastAdapter;
        this.arg = dialogFragment;
        this.id = categoryId;
    }

    public ActionClickListener(SaveActivity activity, long diaryId, Diary diary) {
        this.kind=1;
        this.target = activity;
        this.id = diaryId;
        this.arg = diary;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 1 path (moved to EditDiaryClickListener). Target is a SaveActivity and arg is a Diary.
            default:
                new EditDiaryClickListener((SaveActivity) this.target, this.id, (Diary) this.arg).onClick(view);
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
