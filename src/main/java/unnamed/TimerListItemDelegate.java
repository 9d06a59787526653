/*
 * FastAdapter list item that binds a TimerEntity and its style config into a TimerDelegateView. A
 * full bind sets the style and custom image, the title and date texts, the countdown and a
 * position tag. A bind carrying RefreshPayload only redoes the countdown. unbindView cancels
 * countdown updates on the recycled view. The timer id serves as the adapter identifier, and one
 * layout resource serves as both the layout and the view type.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.TimerDelegateView;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.items.AbstractItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class TimerListItemDelegate extends AbstractItem<TimerListItemDelegate.TimerViewHolder> {
    public final TimerEntity timerEntity;
    public final TimerStyleConfig timerDetail;
    public final Function1<TimerListItemDelegate, Unit> onItemClick;
    /**
     * Both layout fields hold the same resource, so every item of this class shares a single view
     * type.
     */
    public final int layoutId;
    public final int detailLayoutId;
    /**
     * Starts as the entity's id; setIdentifier can overwrite it later.
     */
    public long timerId;

    public TimerListItemDelegate(TimerEntity entity, TimerStyleConfig detail, Function1<? super TimerListItemDelegate, Unit> function1) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.timerEntity = entity;
        this.timerDetail = detail;
        this.onItemClick = (Function1<TimerListItemDelegate, Unit>) function1;
        int layout = R.layout.list_item_timer_detail_style;
        this.layoutId = layout;
        this.detailLayoutId = layout;
        this.timerId = entity.id;
    }

    /**
     * A page is the same while its timer and style are: a changed one (a countdown tap's format, a saved style) is
     * bound again by the list's diff, and its countdown listener then holds the new item.
     */
    @Override
    public boolean equals(Object other) {
        return super.equals(other) && timerEntity.equals(((TimerListItemDelegate) other).timerEntity)
                && timerDetail.equals(((TimerListItemDelegate) other).timerDetail);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public long getIdentifier() {
        return this.timerId;
    }

    @Override
    public void setIdentifier(long itemId) {
        this.timerId = itemId;
    }

    @Override
    public TimerViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new TimerListItemDelegate.TimerViewHolder(v);
    }

    @Override
    public int getType() {
        return this.detailLayoutId;
    }

    @Override
    public void unbindView(TimerViewHolder holder) {
        TimerViewHolder timerHolder = (TimerViewHolder)holder;
        // If the layout has no countdown view, there is nothing to cancel.
        TextView countdownTextView = timerHolder.binding.timerView.getCountdownTextView();
        if (countdownTextView != null) {
            TimerFormatter.cancelUpdates(countdownTextView);
        }

    }

    @Override
    public void bindView(TimerViewHolder holder, List payloads) {
        TimerViewHolder timerViewHolder = (TimerViewHolder)holder;
        // The base class binds first, then this item fills the timer view.
        super.bindView(timerViewHolder, payloads);
        TimerDelegateView timerView = timerViewHolder.binding.timerView;
        Iterator iterator;
        Object payload;
        // Non-empty payloads mean a partial update. Each RefreshPayload entry reruns
        // bindCountdown, and any other payload is ignored, so titles, colors and the tag stay as
        // they were.
        if (!payloads.isEmpty()) {
            iterator = payloads.iterator();

            while(iterator.hasNext()) {
                payload = iterator.next();
                if (Intrinsics.areEqual(payload, TimerListItemDelegate.RefreshPayload.INSTANCE)) {
                    Intrinsics.checkNotNullExpressionValue(timerView, "");
                    this.bindCountdown(timerView);
                }
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(timerView, "");
            TimerStyleConfig detail = this.timerDetail;
            TimerEntity entity = this.timerEntity;
            Context context = timerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Null when the entity has no custom image file; in that case no URI is passed.
            File file = entity.getCustomImageFile(context);
            TimerDelegateView.bind(timerView, detail, file != null ? Uri.fromFile(file) : null, null, null, 12);
            TextView textView = timerView.getTitleTextView();
            if (textView != null) {
                Context titleContext = timerView.getContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "context");
                textView.setText((CharSequence)TimerFormatter.formatTimerText(titleContext, this.timerEntity));
            }

            textView = timerView.getTargetDateTextView();
            if (textView != null) {
                Context dateContext = timerView.getContext();
                Intrinsics.checkNotNullExpressionValue(dateContext, "context");
                textView.setText((CharSequence)TimerFormatter.formatDateRange(dateContext, this.timerEntity));
            }

            // Only when styleId equals Long.MIN_VALUE are the text colors overridden with the
            // entity's textColorOnCustomImage.
            if (this.timerEntity.styleId == Long.MIN_VALUE) {
                timerView.setTextColors(this.timerEntity.textColorOnCustomImage);
            }

            this.bindCountdown(timerView);
            // The tag is "image" plus the adapter position at bind time, so position 3 gives
            // "image3". Payload binds never refresh it.
            String tag = String.format("image%s", Arrays.copyOf(new Object[]{timerViewHolder.getBindingAdapterPosition()}, 1));
            Intrinsics.checkNotNullExpressionValue(tag, "java.lang.String.format(this, *args)");
            timerView.setTag(tag);
        }

    }

    /**
     * Sets the countdown text at once, then passes the view to TimerFormatter.bindTimer, then
     * attaches a click handler that holds this item. The view is fetched and null-checked before
     * each step, because the layout may lack it.
     */
    public final void bindCountdown(TimerDelegateView view) {
        TextView countdownTextView = view.getCountdownTextView();
        if (countdownTextView != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            countdownTextView.setText((CharSequence)TimerFormatter.formatTimerDefault(context, this.timerEntity, false, 2));
        }

        countdownTextView = view.getCountdownTextView();
        if (countdownTextView != null) {
            TimerFormatter.bindTimer(countdownTextView, this.timerEntity);
        }

        countdownTextView = view.getCountdownTextView();
        if (countdownTextView != null) {
            // The listener captures this item, so a rebind with a newer item replaces it.
            countdownTextView.setOnClickListener(new ClickHandler2(this));
        }

    }

    /**
     * Marker payload; bindView matches payloads against INSTANCE by equality.
     */
    public static final class RefreshPayload {
        public static final TimerListItemDelegate.RefreshPayload INSTANCE = new TimerListItemDelegate.RefreshPayload();
    }

    public static final class TimerViewHolder extends RecyclerView.ViewHolder {
        public final TimerViewBinding binding;

        /**
         * Looks up both required children. id is updated before each lookup, so the thrown message
         * names the first view that is missing; with imageBackground present but timerDelegateView
         * absent, the message names timerDelegateView.
         */
        public TimerViewHolder(View view) {
            super(view);
            int id = R.id.imageBackground;
            ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.imageBackground);
            if (imageBackground != null) {
                id = R.id.timerDelegateView;
                TimerDelegateView timerView = (TimerDelegateView) ViewBindings.findChildViewById(view, R.id.timerDelegateView);
                if (timerView != null) {
                    this.binding = new TimerViewBinding((ConstraintLayout) view, imageBackground, timerView, 0);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
