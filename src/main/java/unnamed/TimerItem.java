/*
 * List row for one TimerEntity in a FastAdapter list, shown inside a swipeable layout. The item
 * holds the tap and edit callbacks and whether swiping is allowed. Its ViewHolder looks up every
 * child view once when it is created and keeps them in a binding, and bindView fills the name,
 * date range and day count from the entity on each bind. Binding also attaches fresh touch and
 * swipe listeners that take the item and holder, so a recycled holder drops the listeners of the
 * item it showed before.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.zerobranch.layout.SwipeLayout;

import java.time.LocalDate;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class TimerItem extends EntityItem {
    /**
     * onTap is stored exactly as passed; no bit of defaultsMask replaces it.
     */
    public final Function1<TimerItem, Unit> onTap;
    public final Function1<ViewHolder, Unit> onEdit;
    public final boolean swipeEnabled;
    public final int layoutId;
    public final int editLayoutId;

    /**
     * Only bits 4 and 8 of defaultsMask are read. Example: a mask of 12 gives a null onEdit and
     * swiping enabled whatever onEdit and swipeEnabled were passed, while a mask of 0 keeps both
     * arguments.
     */
    public TimerItem(TimerEntity timerEntity, Function1 onTap, Function1 onEdit, boolean swipeEnabled, int defaultsMask) {
        super(timerEntity);
        // bits of defaultsMask select the default value of the matching parameter
        Function1 onEditOrDefault = (defaultsMask & 4) != 0 ? null : onEdit;
        boolean swipeEnabledOrDefault = (defaultsMask & 8) != 0 ? true : swipeEnabled;
        this.onTap = onTap;
        this.onEdit = onEditOrDefault;
        this.swipeEnabled = swipeEnabledOrDefault;
        // Normal and edit modes use the same layout resource, so both getters return the same id.
        this.layoutId = R.layout.list_item_timer;
        this.editLayoutId = R.layout.list_item_timer;
    }

    @Override
    public int getEditLayoutId() {
        return editLayoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends FastAdapter.ViewHolder {
        public final NoteDrawBinding binding;
        public static final int viewType = 0;

        /**
         * Looks up the required children one after another and sets id to each resource just
         * before its lookup. When a lookup returns null, the nested checks fall through with id
         * still naming the missing view, and the exception below reports that name. The root
         * itself is cast to SwipeLayout, so the layout must have a SwipeLayout at its root.
         */
        public ViewHolder(View view) {
            super(view);
            int id = R.id.imageTimerItemBackground;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageTimerItemBackground);
            if (imageView != null) {
                id = R.id.layoutTimerItem;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTimerItem);
                if (constraintLayout2 != null) {
                    id = R.id.layoutTimerItemEdit;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTimerItemEdit);
                    if (constraintLayout3 != null) {
                        SwipeLayout swipeLayout = (SwipeLayout) view;
                        id = R.id.textTimerItemDay;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textTimerItemDay);
                        if (textView != null) {
                            id = R.id.textTimerItemDayLabel;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textTimerItemDayLabel);
                            if (textView2 != null) {
                                id = R.id.textTimerItemName;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textTimerItemName);
                                if (textView3 != null) {
                                    id = R.id.textTimerItemTargetDate;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textTimerItemTargetDate);
                                    if (textView4 != null) {
                                        id = R.id.viewTimerItemDelete;
                                        View view2 = ViewBindings.findChildViewById(view, R.id.viewTimerItemDelete);
                                        if (view2 != null) {
                                            id = R.id.viewTimerItemEdit;
                                            View view3 = ViewBindings.findChildViewById(view, R.id.viewTimerItemEdit);
                                            if (view3 != null) {
                                                id = R.id.viewTimerItemMoveIndicator;
                                                View view4 = ViewBindings.findChildViewById(view, R.id.viewTimerItemMoveIndicator);
                                                if (view4 != null) {
                                                    id = R.id.viewTimerItemPin;
                                                    View view5 = ViewBindings.findChildViewById(view, R.id.viewTimerItemPin);
                                                    if (view5 != null) {
                                                        // The root SwipeLayout is passed twice, once as the
                                                        // binding's root and once as its swipe layout, so
                                                        // both fields refer to the same view.
                                                        this.binding = new NoteDrawBinding(swipeLayout,  imageView,  constraintLayout2,  constraintLayout3,  swipeLayout,  textView,  textView2,  textView3,  textView4,  view2,  view3,  view4,  view5);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bindView(IItem item, List list) {
            // The item is cast to TimerItem, so this holder must only be bound to timer rows.
            TimerItem timerItem2 = (TimerItem) item;
            TimerEntity timerEntity = timerItem2.entity;
            NoteDrawBinding timerItemBinding = binding;
            Context context = ((SwipeLayout) timerItemBinding.root).getContext();
            TextView textTimerItemName = (TextView) timerItemBinding.textTimerItemName;
            Intrinsics.checkNotNullExpressionValue(textTimerItemName, "textTimerItemName");
            Intrinsics.checkNotNullExpressionValue(context, "context");
            TextViewUtils.setText(textTimerItemName, TimerFormatter.formatTimerText(context, timerEntity));
            TextView textTimerItemTargetDate = (TextView) timerItemBinding.textTimerItemTargetDate;
            Intrinsics.checkNotNullExpressionValue(textTimerItemTargetDate, "textTimerItemTargetDate");
            TextViewUtils.setText(textTimerItemTargetDate, TimerFormatter.formatDateRange(context, timerEntity));
            // LocalDate.now() uses the device's default time zone, and only the calendar date of
            // targetDateTime is compared, so a target later today is not "after" and gets the
            // theme color.
            LocalDate date = LocalDate.now();
            // Example: a target one day ahead colors the day label with the fixed #DBABAB color,
            // while a target today or on any earlier day uses colorPrimaryLight from the theme.
            if (timerEntity.targetDateTime.toLocalDate().isAfter(date)) {
                ((TextView) timerItemBinding.textTimerItemDay).setTextColor(Color.parseColor("#DBABAB"));
            } else {
                ((TextView) timerItemBinding.textTimerItemDay).setTextColor(ThemeColors.getColor(context, R.color.colorPrimaryLight));
            }
            TextView textTimerItemDay = (TextView) timerItemBinding.textTimerItemDay;
            Intrinsics.checkNotNullExpressionValue(textTimerItemDay, "textTimerItemDay");
            // The day label is formatted from a copy of the entity built by TimerEntity.copy, not
            // from the entity passed to the other two rows.
            TimerEntity timerEntityCopy = TimerEntity.copy(timerEntity, 0L, null, null, null, 0, 0, 0L, null, 0, null, 991);
            TextViewUtils.setText(textTimerItemDay, TimerFormatter.formatTimer(context, timerEntityCopy, false));
            // Touches on layoutTimerItem go through this gesture detector, whose listener receives
            // the current item and this holder; each bind also sets the swipe layout's enabled
            // state from the item's swipeEnabled flag.
            ItemGestureDetector gestureDetector = new ItemGestureDetector(context, new TimerItemGestureListener(timerItem2, this));
            ((ConstraintLayout) this.binding.layoutTimerItem).setOnTouchListener(new ItemTouchListener(this, gestureDetector));
            ((SwipeLayout) this.binding.swipeLayout).setEnabledSwipe(timerItem2.swipeEnabled);
            ((SwipeLayout) this.binding.swipeLayout).actionsListener = new TimerEditSwipeListener(this);
        }

        @Override
        public void unbindView(IItem item) {
            TimerItem timerItem2 = (TimerItem) item;
        }
    }
}
