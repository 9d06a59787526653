/*
 * Handles touches for list rows in one of two ways, chosen by kind, which the constructors set.
 * Kind 0 finds the FastAdapter and item stored as tags on a view holder's itemView and forwards
 * the touch, with the bound position, to a click handler. Kind 1 shows a timer row's edit layout
 * when its swipe layout's k value is 1 or 2, then feeds the event to the row's gesture detector
 * and always consumes it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.zerobranch.layout.SwipeLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTouchListener implements View.OnTouchListener {
    /**
     * 0 pairs a ViewHolder with ViewHolderViews; 1 pairs a TimerItemViewHolder with a
     * TouchDetector. onTouch runs the timer branch for every value other than 0.
     */
    public final int kind;

    public final Object target;

    public final Object helper;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                 {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                    ViewHolderViews viewHolderViews = (unnamed.ViewHolderViews) helper;
                    // Kotlin Intrinsics checks throw with the quoted name when the captured object
                    // is null.
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(viewHolderViews, "$this_attachToView");
                    // The adapter comes from a view tag; a tag of any other type counts as absent,
                    // and the touch is then not consumed.
                    Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                    Object obj = null;
                    if (tag instanceof FastAdapter) {
                        obj = tag;
                    }
                    FastAdapter fastAdapterRef = (FastAdapter) obj;
                    IItem item = null;
                    if (fastAdapterRef != null) {
                        int position = viewHolder.getBindingAdapterPosition();
                        // -1 is RecyclerView.NO_POSITION, meaning the holder has no bound adapter
                        // position, for example while it is being removed; such touches are passed
                        // on.
                        if (-1 != position) {
                            Object tag2 = viewHolder.itemView.getTag(R.id.fastadapter_item);
                            if (tag2 instanceof IItem) {
                                item = (IItem) tag2;
                            }
                            if (item != null) {
                                // helper was stored as ViewHolderViews but must also implement
                                // ItemClickHandler, otherwise this cast throws ClassCastException.
                                ItemClickHandler clickHandler = (ItemClickHandler) helper;
                                Intrinsics.checkNotNullExpressionValue(view, "v");
                                Intrinsics.checkNotNullExpressionValue(motionEvent, "e");
                                // Whether the touch is consumed is decided entirely by the
                                // handler's result.
                                return clickHandler.onTouch(view, motionEvent, position, fastAdapterRef, item);
                            }
                        }
                    }
                    // Returning false lets the view's other touch handling run when the adapter,
                    // position or item is missing.
                    return false;
                }
            default:
                 {
                    TimerAdapter.TimerItemViewHolder timerItemViewHolder = (TimerAdapter.TimerItemViewHolder) target;
                    TouchDetector touchDetector = (TouchDetector) helper;
                    int i = TimerAdapter.TimerItemViewHolder.viewType;
                    Intrinsics.checkNotNullParameter(timerItemViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(touchDetector, "$detector");
                    NoteDrawBinding noteDrawBinding = timerItemViewHolder.binding;
                    int state = ((SwipeLayout) noteDrawBinding.swipeLayout).k;
                    // Only k values 1 and 2 reveal the edit layout; any other value leaves its
                    // visibility unchanged.
                    if (1 == state || 2 == state) {
                        ConstraintLayout layoutTimerItemEdit = (ConstraintLayout) noteDrawBinding.layoutTimerItemEdit;
                        Intrinsics.checkNotNullExpressionValue(layoutTimerItemEdit, "binding.layoutTimerItemEdit");
                        // 0 is View.VISIBLE.
                        layoutTimerItemEdit.setVisibility(0);
                    }
                    ((TouchDetector.Listener) touchDetector.impl).detector.onTouchEvent(motionEvent);
                    // Returning true consumes every event, so the view keeps receiving the rest of
                    // the gesture and the detector sees the whole sequence.
                    return true;
                }
        }
    }

    public ItemTouchListener(RecyclerView.ViewHolder viewHolder, ViewHolderViews viewHolderViews) {
        kind = 0;
        this.target = viewHolder;
        this.helper = viewHolderViews;
    }

    public ItemTouchListener(TimerAdapter.TimerItemViewHolder timerItemViewHolder, TouchDetector touchDetector) {
        kind = 1;
        this.target = timerItemViewHolder;
        this.helper = touchDetector;
    }
}
