/*
 * Rebuilds the category list of the change-diary-category dialog when a diary outcome arrives. The
 * handler is created with the dialog, a context, the list adapter and an already loaded category
 * outcome. On success with a non-null category id, invoke sets the view model's editing flag from
 * the diary, filters the stored categories by type, sorts them, and marks the diary's own category
 * as selected. It then replaces the adapter contents. A non-success outcome, a null diary or a
 * diary without a category leaves the list unchanged.
 */
package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog;
import com.dornenex.toxx.presentation.work.ChangeDiaryCategoryViewModel;

import java.util.ArrayList;
import java.util.List;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiaryDataHandler extends Lambda implements Function1 {
    /**
     * This is read by casting to Success, so it must be a Success whenever a diary with a category
     * arrives; otherwise a ClassCastException follows.
     */
    public final Outcome<Unit, List<CategoryEntity>> diarySignalFlow;
    public final Context context;
    public final ItemAdapter<ChangeDiaryCategoryItem> adapter;
    public final ChangeDiaryCategoryDialog fragment;

    public DiaryDataHandler(ChangeDiaryCategoryDialog changeDiaryCategoryFragment, Context context, ItemAdapter<ChangeDiaryCategoryItem> diffList, Outcome<Unit, ? extends List<CategoryEntity>> outcome) {
        super(1);
        this.fragment = changeDiaryCategoryFragment;
        this.context = context;
        this.adapter = diffList;
        // The double cast drops the wildcard, so the field is typed as a list of exactly
        // CategoryEntity.
        this.diarySignalFlow = (Outcome<Unit, List<CategoryEntity>>) (Outcome) outcome;
    }

    @Override
    public Object invoke(Object obj) {
        ItemAdapter<ChangeDiaryCategoryItem> diffList;
        Outcome outcome = (Outcome) obj;
        // The outcome itself must be non-null; a Success payload is cast to Diary.
        Intrinsics.checkNotNullParameter(outcome, "diarySignal");
        if (outcome instanceof Outcome.Success) {
            Diary diary = ((Diary) ((Outcome.Success) outcome).getResult());
            // l is null both for a null diary and for a diary without a category; both return
            // early without touching the adapter.
            Long l = diary == null ? null : diary.categoryId;
            if (l == null) {
                return Unit.INSTANCE;
            } else {
                ChangeDiaryCategoryDialog changeDiaryCategoryFragment = this.fragment;
                ChangeDiaryCategoryViewModel viewModel = changeDiaryCategoryFragment.getViewModel();
                Context context = this.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The flag is stored on the view model before branching and then read back to
                // choose which category type is listed.
                viewModel.isEditing = diary.isExpanded(context);
                // Expanded diaries list type-2 categories, others type-1; the diary's own category is selected.
                if (changeDiaryCategoryFragment.getViewModel().isEditing) {
                    diffList = this.adapter;
                    Iterable<CategoryEntity> iterable = (Iterable) ((Outcome.Success) this.diarySignalFlow).getResult();
                    ArrayList arrayList = new ArrayList();
                    for (Object next : iterable) {
                        // Example: for categories of types [1, 2, 2], only the two type-2 entries
                        // pass.
                        if (((CategoryEntity) next).type == 2) {
                            arrayList.add(next);
                        }
                    }
                    // Order comes from SortComparator, applied after filtering so only
                    // matching types are sorted.
                    Iterable<CategoryEntity> sortedWith = CollectionsKt.sortedWith(arrayList, new SortComparator());
                    // The capacity hint is the sorted result's size, or 10 when it is not a
                    // collection.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
                    for (CategoryEntity categoryEntity : sortedWith) {
                        ChangeDiaryCategoryItem changeDiaryCategoryItem = new ChangeDiaryCategoryItem(categoryEntity);
                        // Every item whose id equals the diary's category id is selected; if none
                        // matches, nothing is selected.
                        if (categoryEntity.id == l.longValue()) {
                            changeDiaryCategoryItem.setSelected(true);
                        }
                        arrayList2.add(changeDiaryCategoryItem);
                    }
                    // The whole adapter content is replaced by the new items.
                    diffList.set(arrayList2);
                } else {
                    diffList = this.adapter;
                    Iterable<CategoryEntity> iterable2 = (Iterable) ((Outcome.Success) this.diarySignalFlow).getResult();
                    ArrayList arrayList3 = new ArrayList();
                    for (Object next2 : iterable2) {
                        // Same steps as the expanded branch, but keeping type-1 categories.
                        if (((CategoryEntity) next2).type == 1) {
                            arrayList3.add(next2);
                        }
                    }
                    Iterable<CategoryEntity> sortedWith2 = CollectionsKt.sortedWith(arrayList3, new SortComparator());
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith2, 10));
                    for (CategoryEntity categoryEntity2 : sortedWith2) {
                        ChangeDiaryCategoryItem changeDiaryCategoryItem2 = new ChangeDiaryCategoryItem(categoryEntity2);
                        if (categoryEntity2.id == l.longValue()) {
                            changeDiaryCategoryItem2.setSelected(true);
                        }
                        arrayList4.add(changeDiaryCategoryItem2);
                    }
                    diffList.set(arrayList4);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
