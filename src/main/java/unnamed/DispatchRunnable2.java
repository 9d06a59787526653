package unnamed;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteFrameListFragment;
import com.dornenex.toxx.app.work.WorkActivity;
import com.dornenex.toxx.app.work.edit.WorkToolbar;
import com.dornenex.toxx.app.work.sticker.StickerCategoryFragment;

import java.util.Iterator;
import java.util.List;

/**
 * One runnable class shared by several call sites. Each constructor fixes kind together with the
 * types of receiver and payload, so the casts in each branch of run only hold for the kind its
 * constructor set.
 */
public final class DispatchRunnable2 implements Runnable {

    public final Object receiver;
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                ListItem item = (ListItem) this.payload;
                c41.e(recyclerView, "$this_scrollItemToCenter");
                c41.e(item, "$item");
                FastAdapterUtilsKt.d(recyclerView, new CenterItemRunnable(recyclerView, item));
                return;
            case 1:
                RecyclerView.b0 viewHolder = (RecyclerView.b0) this.receiver;
                DragCallback dragCallback = (DragCallback) this.payload;
                c41.e(viewHolder, "$viewHolder");
                c41.e(dragCallback, "this$0");
                View moveIndicator = viewHolder.a.findViewById(R.id.viewCategoryMoveIndicator);
                if (moveIndicator != null) {
                    // 8 is View.GONE, so the drag handle disappears once the drag ends.
                    moveIndicator.setVisibility(8);
                }
                int fromPosition = dragCallback.fromPosition;
                // -1 marks a position that no drag recorded. The move is reported only when both
                // ends are known.
                if (fromPosition != -1 && dragCallback.toPosition != -1) {
                    dragCallback.onItemMoved.m(fromPosition, dragCallback.toPosition);
                }
                // Both positions are reset even when no move was reported, so the next drag starts
                // clean.
                dragCallback.toPosition = -1;
                dragCallback.fromPosition = -1;
                return;
            case 2:
                dy1 pagedList = (dy1) this.receiver;
                ChangeMoodFragment moodFragment = (ChangeMoodFragment) this.payload;
                ChangeMoodFragment.Companion companion = ChangeMoodFragment.Companion;
                c41.e(moodFragment, "this$0");
                // The first mood is chosen only for a non-empty list with no mood already
                // selected, so an existing choice is never overwritten.
                if (pagedList.size() > 0 && moodFragment.getViewModel().selectedMood.d() == null) {
                    MoodViewModel viewModel = moodFragment.getViewModel();
                    Object first = bt.S(pagedList);
                    c41.d(first, "pagedList.first()");
                    viewModel.setMood((Mood) first);
                    return;
                }
                return;
            case 3:
                CategorySelectorView selectorView = (CategorySelectorView) this.receiver;
                SelectorCategory selectorCategory = (SelectorCategory) this.payload;
                c41.e(selectorView, "this$0");
                c41.e(selectorCategory, "$it");
                selectorView.getOnChangeCategory().j(selectorCategory);
                selectorView.binding.categoryList.j0(0);
                return;
            case 4:
                CategoryPickerView pickerView = (CategoryPickerView) this.receiver;
                PickerCategory pickerCategory = (PickerCategory) this.payload;
                c41.e(pickerView, "this$0");
                c41.e(pickerCategory, "$it");
                pickerView.getOnChangeCategory().j(pickerCategory);
                pickerView.binding.categoryList.j0(0);
                return;
            case 5:
                NoteFrameListFragment noteFragment = (NoteFrameListFragment) this.receiver;
                NoteFrame frame = (NoteFrame) this.payload;
                c41.e(noteFragment, "this$0");
                c41.e(frame, "$it");
                noteFragment.getNoteViewModel().selectedFrame.m(frame);
                return;
            case 6:
                CategoryTabView tabView = (CategoryTabView) this.receiver;
                TabCategory tabCategory = (TabCategory) this.payload;
                c41.e(tabView, "this$0");
                c41.e(tabCategory, "$it");
                tabView.getOnChangeCategory().j(tabCategory);
                ((RecyclerView) tabView.binding.categoryList).j0(0);
                return;
            case 7:
                RecyclerView.b0 timerViewHolder = (RecyclerView.b0) this.receiver;
                DragCallback timerDragCallback = (DragCallback) this.payload;
                c41.e(timerViewHolder, "$viewHolder");
                c41.e(timerDragCallback, "this$0");
                View timerMoveIndicator = timerViewHolder.a.findViewById(R.id.viewTimerItemMoveIndicator);
                if (timerMoveIndicator != null) {
                    // 8 is View.GONE; this is the timer-list counterpart of kind 1.
                    timerMoveIndicator.setVisibility(8);
                }
                int timerFromPosition = timerDragCallback.fromPosition;
                // The move is reported only when both positions were recorded, then both reset to
                // -1.
                if (timerFromPosition != -1 && timerDragCallback.toPosition != -1) {
                    timerDragCallback.onItemMoved.m(timerFromPosition, timerDragCallback.toPosition);
                }
                timerDragCallback.toPosition = -1;
                timerDragCallback.fromPosition = -1;
                return;
            case 8:
                WorkActivity workActivity = (WorkActivity) this.receiver;
                AREditText contentEditor = (AREditText) this.payload;
                int zeroIndex = WorkActivity.zeroIndex;
                c41.e(workActivity, "this$0");
                c41.e(contentEditor, "$this_setUpContentEditor");
                workActivity.getViewModel().textColor.m(workActivity.getCurrentTextColor());
                dl1<String> fontUrlData = workActivity.getViewModel().fontUrl;
                WorkToolbar workToolbar = (WorkToolbar) workActivity.getBinding().toolbarWork;
                c41.d(workToolbar, "binding.toolbarWork");
                int defaultValue = WorkToolbar.DEFAULT_VALUE;
                SuperTypefaceSpan typefaceSpan = workToolbar.findSpan(SuperTypefaceSpan.class, false);
                SuperTypefaceSpan.Tag tag = typefaceSpan == null ? null : typefaceSpan.tag;
                // Font URL comes from the typeface span's tag source at the selection. A source
                // for which im2.z holds is dropped.
                String str = tag == null ? null : tag.source;
                if (str != null) {
                    if (im2.z(str)) {
                        str = null;
                    }
                }
                // Falls back to the editor's font URL tag; a tag that is not a String gives null.
                if (str == null) {
                    Object fontUrlTag = contentEditor.getTag(R.id.tag_font_url);
                    str = fontUrlTag instanceof String ? (String) fontUrlTag : null;
                }
                fontUrlData.m(str);
                WorkToolbar currentToolbar = (WorkToolbar) workActivity.getBinding().toolbarWork;
                currentToolbar.updateAlignmentIcon();
                // Each toolbar button's selected state mirrors whether the matching span is
                // present.
                currentToolbar.binding.j.setSelected(currentToolbar.findSpan(i91.class, false) != null);
                currentToolbar.binding.f.setSelected(currentToolbar.findSpan(hb1.class, false) != null);
                StyleSpan styleSpan = currentToolbar.findSpan(StyleSpan.class, false);
                // Style 1 is Typeface.BOLD.
                currentToolbar.binding.buttonBold.setSelected(styleSpan != null && styleSpan.getStyle() == 1);
                AbsoluteSizeSpan sizeSpan = currentToolbar.findSpan(AbsoluteSizeSpan.class, false);
                Float fontSize = sizeSpan == null ? null : Float.valueOf((float) sizeSpan.getSize());
                // Without a size span, pixel text size is divided by density. For example, 48 px
                // at density 3 shows 16.
                currentToolbar.setFontSizeLabel(fontSize == null ? contentEditor.getTextSize() / workActivity.density : fontSize.floatValue());
                return;
            case 9:
                View taggedView = (View) this.receiver;
                WorkActivity activity = (WorkActivity) this.payload;
                int zeroIndexValue = WorkActivity.zeroIndex;
                c41.e(activity, "this$0");
                List list = null;
                Object viewsTag = taggedView.getTag();
                // The tag is expected to hold the views to remove from the content layout. Any
                // other tag does nothing, while a non-View element throws ClassCastException.
                if (viewsTag instanceof List) {
                    list = (List) viewsTag;
                }
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((ConstraintLayout) activity.getBinding().contentLayout).removeView((View) iterator.next());
                    }
                    return;
                }
                return;
            case 10:
                dy1 stickerPagedList = (dy1) this.receiver;
                StickerCategoryFragment stickerFragment = (StickerCategoryFragment) this.payload;
                c41.e(stickerFragment, "this$0");
                // f51.n runs only for a non-null list whose e.e is non-zero.
                if (stickerPagedList != null && stickerPagedList.e.e != 0) {
                    f51.n(stickerFragment);
                    return;
                }
                return;
            default:
                // Only kind 11 reaches here, from the List and TimerRepoImpl constructor.
                List orders = (List) this.receiver;
                TimerRepoImpl timerRepo = (TimerRepoImpl) this.payload;
                c41.e(orders, "$orders");
                c41.e(timerRepo, "this$0");
                d41.s(null, new SaveOrdersTask(orders, timerRepo, null), 1, null);
                return;
        }
    }

    public DispatchRunnable2(View view, WorkActivity activity) {
        this.kind = 9;
        this.receiver = view;
        this.payload = activity;
    }

    public DispatchRunnable2(RecyclerView.b0 viewHolder, DragCallback dragCallback) {
        this.kind = 1;
        this.receiver = viewHolder;
        this.payload = dragCallback;
    }

    /**
     * The third argument only selects this overload, giving kind 7 instead of kind 1.
     */
    public DispatchRunnable2(RecyclerView.b0 viewHolder, DragCallback dragCallback, p93 marker) {
        this.kind = 7;
        this.receiver = viewHolder;
        this.payload = dragCallback;
    }

    public DispatchRunnable2(RecyclerView recyclerView, ListItem item) {
        this.kind = 0;
        this.receiver = recyclerView;
        this.payload = item;
    }

    public DispatchRunnable2(NoteFrameListFragment fragment, NoteFrame frame) {
        this.kind = 5;
        this.receiver = fragment;
        this.payload = frame;
    }

    public DispatchRunnable2(WorkActivity activity, AREditText editText) {
        this.kind = 8;
        this.receiver = activity;
        this.payload = editText;
    }

    public DispatchRunnable2(CategorySelectorView view, SelectorCategory category) {
        this.kind = 3;
        this.receiver = view;
        this.payload = category;
    }

    public DispatchRunnable2(dy1 pagedList, StickerCategoryFragment fragment) {
        this.kind = 10;
        this.receiver = pagedList;
        this.payload = fragment;
    }

    public DispatchRunnable2(dy1 pagedList, ChangeMoodFragment fragment) {
        this.kind = 2;
        this.receiver = pagedList;
        this.payload = fragment;
    }

    public DispatchRunnable2(List orders, TimerRepoImpl timerRepo) {
        this.kind = 11;
        this.receiver = orders;
        this.payload = timerRepo;
    }

    public DispatchRunnable2(CategoryPickerView view, PickerCategory category) {
        this.kind = 4;
        this.receiver = view;
        this.payload = category;
    }

    public DispatchRunnable2(CategoryTabView view, TabCategory category) {
        this.kind = 6;
        this.receiver = view;
        this.payload = category;
    }
}
