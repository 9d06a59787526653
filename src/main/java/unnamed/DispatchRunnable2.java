/*
 * Runs one of twelve separate UI or storage actions, chosen by the kind that each of the twelve
 * constructors fixes, on the two objects that constructor stores in receiver and payload. The
 * actions center a list item, finish a category or timer drag, pick a default mood, switch note,
 * brush and sticker categories, select a frame, sync the text toolbar to the editor, remove tagged
 * views, start a postponed transition and save timer orders. The fields are final, so an instance
 * always repeats the same action with the same objects, and new arguments need a new instance.
 */
package unnamed;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteBackgroundView;
import com.dornenex.toxx.app.note.NoteBrushView;
import com.dornenex.toxx.app.note.NoteFrameListFragment;
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;
import com.dornenex.toxx.data.data.NoteBrushCategoryData;
import com.dornenex.toxx.app.work.WorkActivity;
import com.dornenex.toxx.app.work.edit.WorkToolbar;
import com.dornenex.toxx.app.work.sticker.StickerCategoryFragment;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dornenex.toxx.presentation.mood.ChangeMoodViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Holds the first constructor argument. A non-null value whose type does not match the cast in
     * the case for kind makes run throw ClassCastException.
     */
    public final Object receiver;
    /**
     * Set by the chosen constructor to a value from 0 to 11. Nothing changes it later, so it
     * always matches the argument types that were stored.
     */
    public final int kind;
    /**
     * Holds the second constructor argument, which run casts the same way as receiver.
     */
    public final Object payload;

    @Override
    public final void run() {
        // Kinds 0 to 10 each have their own case, and default handles 11, the only other value a
        // constructor sets.
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                IItem item = (IItem) this.payload;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_scrollItemToCenter");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The centering itself is left to a CenterItemRunnable built from the same view
                // and item.
                FastAdapterUtilsKt.getFastAdapter(recyclerView, new CenterItemRunnable(recyclerView, item));
                return;
            case 1:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.receiver;
                DragCallback dragCallback = (DragCallback) this.payload;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(dragCallback, "this$0");
                // 8 is View.GONE, so the drag indicator is hidden once the item is released.
                View moveIndicator = viewHolder.itemView.findViewById(R.id.viewCategoryMoveIndicator);
                if (moveIndicator != null) {
                    moveIndicator.setVisibility(8);
                }
                int fromPosition = dragCallback.fromPosition;
                // -1 marks an unset position, so onDrop fires only when the drag recorded both
                // ends. For example, from 2 and to 5 calls onDrop(2, 5).
                if (fromPosition != -1 && dragCallback.toPosition != -1) {
                    dragCallback.onDrop.invoke(fromPosition, dragCallback.toPosition);
                }
                // Both positions are reset on every release, even when no drop was reported, so
                // the next drag starts unset.
                dragCallback.toPosition = -1;
                dragCallback.fromPosition = -1;
                return;
            case 2:
                PagedList pagedList = (PagedList) this.receiver;
                ChangeMoodFragment moodFragment = (ChangeMoodFragment) this.payload;
                ChangeMoodFragment.Companion companion = ChangeMoodFragment.Companion;
                Intrinsics.checkNotNullParameter(moodFragment, "this$0");
                // A default mood is chosen only for a non-empty list with nothing selected yet, so
                // a selection already made is kept when a new paged list arrives.
                if (pagedList.size() > 0 && moodFragment.getViewModel().selectedMood.getValue() == null) {
                    ChangeMoodViewModel viewModel = moodFragment.getViewModel();
                    // The first loaded element is cast to MoodImage, so the list must hold
                    // MoodImage items.
                    Object first = CollectionsKt.first(pagedList);
                    Intrinsics.checkNotNullExpressionValue(first, "pagedList.first()");
                    viewModel.setMood((MoodImage) first);
                    return;
                }
                return;
            case 3:
                NoteBackgroundView selectorView = (NoteBackgroundView) this.receiver;
                NoteBackgroundCategoryData selectorCategory = (NoteBackgroundCategoryData) this.payload;
                Intrinsics.checkNotNullParameter(selectorView, "this$0");
                Intrinsics.checkNotNullParameter(selectorCategory, "$it");
                // The category change is reported before the list scrolls back to position 0, so
                // the newly shown category starts at its first item.
                selectorView.getOnChangeCategory().invoke(selectorCategory);
                selectorView.binding.listView.scrollToPosition(0);
                return;
            case 4:
                NoteBrushView pickerView = (NoteBrushView) this.receiver;
                NoteBrushCategoryData pickerCategory = (NoteBrushCategoryData) this.payload;
                Intrinsics.checkNotNullParameter(pickerView, "this$0");
                Intrinsics.checkNotNullParameter(pickerCategory, "$it");
                // Same order as for the background view: the brush category is reported first,
                // then the list scrolls to the top.
                pickerView.getOnChangeCategory().invoke(pickerCategory);
                pickerView.binding.listView.scrollToPosition(0);
                return;
            case 5:
                NoteFrameListFragment noteFragment = (NoteFrameListFragment) this.receiver;
                NoteCategoryEntity frame = (NoteCategoryEntity) this.payload;
                Intrinsics.checkNotNullParameter(noteFragment, "this$0");
                Intrinsics.checkNotNullParameter(frame, "$it");
                // LiveData.setValue must be called on the main thread, so a kind 5 runnable has to
                // run there.
                noteFragment.getNoteViewModel().selectedFrame.setValue(frame);
                return;
            case 6:
                StickerView3 tabView = (StickerView3) this.receiver;
                StickerRecord tabCategory = (StickerRecord) this.payload;
                Intrinsics.checkNotNullParameter(tabView, "this$0");
                Intrinsics.checkNotNullParameter(tabCategory, "$it");
                // Sticker categories follow the same report-then-scroll order. The binding's list
                // field is cast to RecyclerView so it can scroll.
                tabView.getOnChangeCategory().invoke(tabCategory);
                ((RecyclerView) tabView.binding.list).scrollToPosition(0);
                return;
            case 7:
                RecyclerView.ViewHolder timerViewHolder = (RecyclerView.ViewHolder) this.receiver;
                DragCallback timerDragCallback = (DragCallback) this.payload;
                Intrinsics.checkNotNullParameter(timerViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(timerDragCallback, "this$0");
                // Timer items use their own indicator id but the same release steps as kind 1:
                // hide the indicator, report a complete drop, then reset both positions.
                View timerMoveIndicator = timerViewHolder.itemView.findViewById(R.id.viewTimerItemMoveIndicator);
                if (timerMoveIndicator != null) {
                    timerMoveIndicator.setVisibility(8);
                }
                int timerFromPosition = timerDragCallback.fromPosition;
                if (timerFromPosition != -1 && timerDragCallback.toPosition != -1) {
                    timerDragCallback.onDrop.invoke(timerFromPosition, timerDragCallback.toPosition);
                }
                timerDragCallback.toPosition = -1;
                timerDragCallback.fromPosition = -1;
                return;
            case 8:
                WorkActivity workActivity = (WorkActivity) this.receiver;
                AREditText contentEditor = (AREditText) this.payload;
                int zeroIndex = WorkActivity.zeroIndex;
                Intrinsics.checkNotNullParameter(workActivity, "this$0");
                Intrinsics.checkNotNullParameter(contentEditor, "$this_setUpContentEditor");
                // Pushes the editor's state at the selection into the view model and the toolbar:
                // text color, font URL, alignment, list buttons, bold and size. Both LiveData
                // writes need the main thread.
                workActivity.getViewModel().textColor.setValue(workActivity.getCurrentTextColor());
                MutableLiveData<String> fontUrlData = workActivity.getViewModel().fontUrl;
                WorkToolbar workToolbar = (WorkToolbar) workActivity.getBinding().toolbarWork;
                Intrinsics.checkNotNullExpressionValue(workToolbar, "binding.toolbarWork");
                int defaultValue = WorkToolbar.DEFAULT_VALUE;
                SuperTypefaceSpan typefaceSpan = workToolbar.findSpan(SuperTypefaceSpan.class, false);
                SuperTypefaceSpan.Tag tag = typefaceSpan == null ? null : typefaceSpan.tag;
                // Font URL comes from the typeface span's tag source at the selection. A source
                // that is blank is dropped.
                String str = tag == null ? null : tag.source;
                if (str != null) {
                    if (StringsKt.isBlank(str)) {
                        str = null;
                    }
                }
                // When no span gives a usable source, the editor's tag_font_url tag is used if it
                // is a String, and any other tag gives a null font URL. For example, a span source
                // of only spaces falls through to this tag.
                if (str == null) {
                    Object fontUrlTag = contentEditor.getTag(R.id.tag_font_url);
                    str = fontUrlTag instanceof String ? (String) fontUrlTag : null;
                }
                fontUrlData.setValue(str);
                WorkToolbar currentToolbar = (WorkToolbar) workActivity.getBinding().toolbarWork;
                currentToolbar.updateAlignmentIcon();
                // Each list button is selected exactly when a span of its type is found at the
                // selection.
                currentToolbar.getBinding().btnWorkToolbarOrderedList.setSelected(currentToolbar.findSpan(ListNumberSpan.class, false) != null);
                currentToolbar.getBinding().btnWorkToolbarUnorderedList.setSelected(currentToolbar.findSpan(android.text.style.BulletSpan.class, false) != null);
                StyleSpan styleSpan = currentToolbar.findSpan(StyleSpan.class, false);
                // Style 1 is Typeface.BOLD.
                currentToolbar.getBinding().btnWorkToolbarBold.setSelected(styleSpan != null && styleSpan.getStyle() == 1);
                AbsoluteSizeSpan sizeSpan = currentToolbar.findSpan(AbsoluteSizeSpan.class, false);
                Float fontSize = sizeSpan == null ? null : Float.valueOf((float) sizeSpan.getSize());
                // Without a size span, the editor's pixel text size is divided by density. For
                // example, 48 px at density 3 shows 16.
                currentToolbar.setFontSizeLabel(fontSize == null ? contentEditor.getTextSize() / workActivity.density : fontSize.floatValue());
                return;
            case 9:
                View taggedView = (View) this.receiver;
                WorkActivity activity = (WorkActivity) this.payload;
                int zeroIndexValue = WorkActivity.zeroIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List list = null;
                // The view's tag is expected to be a list of views, each of which is removed from
                // the text ground layout. A tag that is not a List removes nothing, and a list
                // element that is not a View throws ClassCastException.
                Object viewsTag = taggedView.getTag();
                if (viewsTag instanceof List) {
                    list = (List) viewsTag;
                }
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((ConstraintLayout) activity.getBinding().layoutWorkTextGround).removeView((View) iterator.next());
                    }
                    return;
                }
                return;
            case 10:
                PagedList stickerPagedList = (PagedList) this.receiver;
                StickerCategoryFragment stickerFragment = (StickerCategoryFragment) this.payload;
                Intrinsics.checkNotNullParameter(stickerFragment, "this$0");
                // The postponed enter transition starts only for a non-null, non-empty list.
                if (stickerPagedList != null && stickerPagedList.size() != 0) {
                    stickerFragment.startPostponedEnterTransition();
                    return;
                }
                return;
            default:
                // Kind 11 saves the timer order list by running SaveOrdersTask inside runBlocking,
                // which holds the calling thread until the task finishes.
                List orders = (List) this.receiver;
                TimerRepoImpl timerRepo = (TimerRepoImpl) this.payload;
                Intrinsics.checkNotNullParameter(orders, "$orders");
                Intrinsics.checkNotNullParameter(timerRepo, "this$0");
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SaveOrdersTask(orders, timerRepo, null));
                } catch (InterruptedException e) {
                    // runBlocking declares it; it ends the transaction as any failure of the writes does.
                    throw new IllegalStateException(e);
                }
                return;
        }
    }

    /**
     * Each constructor stores its two arguments and fixes one kind, so the argument types alone
     * decide which action run performs.
     */
    public DispatchRunnable2(View view, WorkActivity activity) {
        this.kind = 9;
        this.receiver = view;
        this.payload = activity;
    }

    public DispatchRunnable2(RecyclerView.ViewHolder viewHolder, DragCallback dragCallback) {
        this.kind = 1;
        this.receiver = viewHolder;
        this.payload = dragCallback;
    }

    /**
     * The DefaultConstructorMarker parameter only tells this overload apart from the one above,
     * which selects kind 7 instead of 1.
     */
    public DispatchRunnable2(RecyclerView.ViewHolder viewHolder, DragCallback dragCallback, DefaultConstructorMarker marker) {
        this.kind = 7;
        this.receiver = viewHolder;
        this.payload = dragCallback;
    }

    public DispatchRunnable2(RecyclerView recyclerView, IItem item) {
        this.kind = 0;
        this.receiver = recyclerView;
        this.payload = item;
    }

    public DispatchRunnable2(NoteFrameListFragment fragment, NoteCategoryEntity frame) {
        this.kind = 5;
        this.receiver = fragment;
        this.payload = frame;
    }

    public DispatchRunnable2(WorkActivity activity, AREditText editText) {
        this.kind = 8;
        this.receiver = activity;
        this.payload = editText;
    }

    public DispatchRunnable2(NoteBackgroundView view, NoteBackgroundCategoryData category) {
        this.kind = 3;
        this.receiver = view;
        this.payload = category;
    }

    /**
     * Two constructors take a PagedList. The fragment type decides between kind 10 here and kind 2
     * below.
     */
    public DispatchRunnable2(PagedList pagedList, StickerCategoryFragment fragment) {
        this.kind = 10;
        this.receiver = pagedList;
        this.payload = fragment;
    }

    public DispatchRunnable2(PagedList pagedList, ChangeMoodFragment fragment) {
        this.kind = 2;
        this.receiver = pagedList;
        this.payload = fragment;
    }

    /**
     * Kind 11 has no case label of its own and is handled by the switch's default branch.
     */
    public DispatchRunnable2(List orders, TimerRepoImpl timerRepo) {
        this.kind = 11;
        this.receiver = orders;
        this.payload = timerRepo;
    }

    public DispatchRunnable2(NoteBrushView view, NoteBrushCategoryData category) {
        this.kind = 4;
        this.receiver = view;
        this.payload = category;
    }

    public DispatchRunnable2(StickerView3 view, StickerRecord category) {
        this.kind = 6;
        this.receiver = view;
        this.payload = category;
    }
}
