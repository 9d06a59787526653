/*
 * Handles taps on a note screen's sticker menu; action chooses one of four layer operations on the
 * sticker container held by the activity's binding. Action 0 selects the given sticker and moves
 * it to the top, and actions 1 and 2 shift the currently selected sticker one layer up or down.
 * Any other value selects the given sticker and moves it to the bottom. Each branch then calls
 * NoteMenuBinder.updateButtonStates with the same sticker and menu binding. In a FrameLayout,
 * child order is drawing order, so a higher index draws on top.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.dornenex.toxx.app.note.NoteActivity;
import com.xiaopo.flying.note.StickerParentView;

import kotlin.jvm.internal.Intrinsics;
public final class StickerMenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; values other than 0, 1 and 2 act as move-to-bottom.
     */
    public final int action;

    public final NoteActivity activity;

    /**
     * The sticker the menu was opened for. Actions 1 and 2 move the container's current selection
     * instead, which may be a different sticker.
     */
    public final StickerView2 handlingItem;

    public final StickerMenuBinding menuBinding;

    public StickerMenuClickListener(NoteActivity activity, StickerView2 handlingItem, StickerMenuBinding menuBinding, int action){
        this.action = action;
        this.activity = activity;
        this.handlingItem = handlingItem;
        this.menuBinding = menuBinding;
    }

    /**
     * In every branch, the three Intrinsics checks throw on a null activity, sticker or binding
     * before any view is touched.
     */
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:{
                NoteActivity this$0 = activity;
                StickerView2 stickerView = handlingItem;
                StickerMenuBinding binding = menuBinding;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Intrinsics.checkNotNullParameter(stickerView, "$currentHandlingItem");

                Intrinsics.checkNotNullParameter(binding, "$menuBinding");
                ActivityNoteBinding activityBinding = this$0.binding;
                StickerParentView parentView = activityBinding.viewWorkSticker;
                // make the item the handled one and move it to the top
                if (stickerView != parentView.currentHandlingItem
                        || parentView.indexOfChild(stickerView) != parentView.getChildCount() - 1) {
                    // The block is skipped when the sticker is already selected and already the
                    // last child. Any earlier selection is cleared first: its handling flag is
                    // turned off, the listener receives onStickerUnselected, and the sticker is
                    // redrawn.
                    StickerView2 previousItem = parentView.currentHandlingItem;
                    if (previousItem != null) {
                        previousItem.setHandling(false);
                        parentView.setCurrentHandlingItem(null);
                        StickerParentView.OnStickerOperationListener listener = parentView.getOnStickerOperationListener();
                        if (listener != null) {
                            listener.onStickerUnselected(previousItem.getSticker());
                        }
                        previousItem.invalidate();
                    }
                    // A view that still has a parent cannot be added again, so it is removed
                    // before being re-added at the end. The -1, -1 params are MATCH_PARENT in both
                    // directions.
                    parentView.removeView(stickerView);
                    stickerView.setHandling(true);
                    parentView.currentHandlingItem = stickerView;
                    parentView.addView(stickerView, new FrameLayout.LayoutParams(-1, -1));
                    StickerParentView.OnStickerOperationListener operationListener = parentView.stickerOperationListener;
                    if (operationListener != null) {
                        operationListener.onStickerSelected(stickerView.getSticker());
                    }
                    // Redraws the sticker so that its handling state shows.
                    stickerView.invalidate();
                }

                // Runs even when nothing moved, so the menu buttons stay in step with the
                // stickers.
                NoteMenuBinder.updateButtonStates(this$0, stickerView, binding);
                break;
            }
            case 1:{
                NoteActivity this$0 = activity;
                StickerView2 stickerView = handlingItem;
                StickerMenuBinding binding = menuBinding;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(stickerView, "$currentHandlingItem");
                Intrinsics.checkNotNullParameter(binding, "$menuBinding");
                ActivityNoteBinding activityBinding = this$0.binding;
                StickerParentView parentView = activityBinding.viewWorkSticker;
                // move the handled item one layer up
                StickerView2 currentItem = parentView.currentHandlingItem;
                // Does nothing without a selection. Index -1 means the view is not a child, and
                // the last index means it is already on top. After removal, the next child slides
                // into the old index, so adding at index + 1 lands just above it; for example,
                // with 3 children a selection at index 1 ends at index 2.
                if (currentItem != null) {
                    int indexOfChild = parentView.indexOfChild(currentItem);
                    if (indexOfChild != -1 && indexOfChild != parentView.getChildCount() - 1) {
                        parentView.removeView(currentItem);
                        parentView.addView(currentItem, indexOfChild + 1);
                    }
                }

                NoteMenuBinder.updateButtonStates(this$0, stickerView, binding);

                break;
            }
            case 2:{
                NoteActivity this$0 = activity;
                StickerView2 stickerView = handlingItem;
                StickerMenuBinding binding = menuBinding;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(stickerView, "$currentHandlingItem");
                Intrinsics.checkNotNullParameter(binding, "$menuBinding");
                ActivityNoteBinding activityBinding = this$0.binding;
                StickerParentView parentView = activityBinding.viewWorkSticker;
                // move the handled item one layer down
                StickerView2 currentItem = parentView.currentHandlingItem;
                // Index 0 is already the bottom layer. For example, a selection at index 2 is
                // removed and re-added at index 1, pushing the child that was there up to index 2.
                if (currentItem != null) {
                    int indexOfChild = parentView.indexOfChild(currentItem);
                    if (indexOfChild != -1 && indexOfChild != 0) {
                        parentView.removeView(currentItem);
                        parentView.addView(currentItem, indexOfChild - 1);
                    }
                }
                NoteMenuBinder.updateButtonStates(this$0, stickerView, binding);
                break;
            }
            default:{
                NoteActivity this$0 = activity;
                StickerView2 stickerView = handlingItem;
                StickerMenuBinding binding = menuBinding;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(stickerView, "$currentHandlingItem");
                Intrinsics.checkNotNullParameter(binding, "$menuBinding");
                ActivityNoteBinding activityBinding = this$0.binding;
                StickerParentView parentView = activityBinding.viewWorkSticker;
                // make the item the handled one and move it to the bottom
                if (stickerView != parentView.currentHandlingItem || parentView.indexOfChild(stickerView) != 0) {
                    // Skipped when the sticker is already selected and already child 0; otherwise
                    // the previous selection is cleared as in action 0.
                    StickerView2 previousItem = parentView.currentHandlingItem;
                    if (previousItem != null) {
                        previousItem.setHandling(false);
                        parentView.setCurrentHandlingItem(null);
                        StickerParentView.OnStickerOperationListener listener = parentView.getOnStickerOperationListener();
                        if (listener != null) {
                            listener.onStickerUnselected(previousItem.getSticker());
                        }
                        previousItem.invalidate();
                    }
                    parentView.removeView(stickerView);
                    stickerView.setHandling(true);
                    parentView.currentHandlingItem = stickerView;
                    // Index 0 puts the sticker first in the child list, so it draws beneath every
                    // other sticker.
                    parentView.addView(stickerView, 0, new FrameLayout.LayoutParams(-1, -1));
                    StickerParentView.OnStickerOperationListener operationListener = parentView.stickerOperationListener;
                    if (operationListener != null) {
                        operationListener.onStickerSelected(stickerView.getSticker());
                    }
                    stickerView.invalidate();
                }
                NoteMenuBinder.updateButtonStates(this$0, stickerView, binding);
                break;
            }
        }
    }

}
