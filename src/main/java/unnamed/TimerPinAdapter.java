/*
 * Shows one timer as a pinned list item: the item keeps the timer entity and its style
 * configuration, and its view holder binds both into a TimerDelegateView. Binding draws the style
 * with the timer's custom image when one exists, then sets the title and the countdown text.
 * Unbinding cancels the countdown updates on that same text view when the holder is recycled.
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
import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.internal.Intrinsics;
public final class TimerPinAdapter extends TimerEntityItem<TimerPinAdapter.TimerPinViewHolder> {
    public final TimerStyleConfig detail;
    public final int type;
    public final int layoutRes;

    public static final class TimerPinViewHolder extends FastAdapter.ViewHolder {
        public final TimerViewBinding binding;

        public TimerPinViewHolder(View view) {
            super(view);
            // i tracks the id being looked up, so the exception names the first required view that
            // is missing.
            int i = R.id.imageTimerPinItemBackground;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageTimerPinItemBackground);
            if (imageView != null) {
                i = R.id.viewTimerPinItem;
                TimerDelegateView timerDelegateView = (TimerDelegateView) ViewBindings.findChildViewById(view, R.id.viewTimerPinItem);
                if (timerDelegateView != null) {
                    // Both views were found, so the binding wraps the root ConstraintLayout and
                    // the constructor returns before the throw.
                    this.binding = new TimerViewBinding((ConstraintLayout) view, imageView, timerDelegateView, 1);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        @Override
        public void bindView(IItem item, List list) {
            TimerPinAdapter timerPinAdapter = (TimerPinAdapter) item;
            TimerViewBinding timerViewBinding = this.binding;
            TimerDelegateView timerDelegateView = timerViewBinding.timerView;
            TimerStyleConfig detail = timerPinAdapter.detail;
            TimerEntity entity = timerPinAdapter.timer;
            Intrinsics.checkNotNullExpressionValue(timerDelegateView, "");
            Context context = timerDelegateView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A null file gives a null Uri, so the style is drawn without a custom image.
            File styleImageFile = entity.getCustomImageFile(context);
            TimerDelegateView.bind(timerDelegateView, detail, styleImageFile == null ? null : Uri.fromFile(styleImageFile), null, null, 12);
            long j = entity.styleId;
            // For a style id of Long.MIN_VALUE the entity's textColorOnCustomImage is applied
            // after the style has been bound.
            if (j == Long.MIN_VALUE) {
                timerDelegateView.setTextColors(entity.textColorOnCustomImage);
            }
            TextView titleTextView = timerDelegateView.getTitleTextView();
            // Title and countdown views may be absent from the delegate view, so each is set only
            // when present.
            if (titleTextView != null) {
                Context context2 = timerDelegateView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                titleTextView.setText(TimerFormatter.formatTimerText(context2, entity));
            }
            TextView countdownTextView = timerDelegateView.getCountdownTextView();
            if (countdownTextView != null) {
                TimerFormatter.bindTimer(countdownTextView, entity);
            }
        }

        @Override
        public void unbindView(IItem item) {
            // Pairs with bindTimer in bindView, cancelling updates on the countdown view before
            // the holder is reused.
            TextView countdownTextView = this.binding.timerView.getCountdownTextView();
            if (countdownTextView != null) {
                TimerFormatter.cancelUpdates(countdownTextView);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public TimerPinViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new TimerPinViewHolder(v);
    }

    public TimerPinAdapter(TimerEntity entity, TimerStyleConfig detail) {
        super(entity);
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
        this.type = R.layout.list_item_timer_pin;
        this.layoutRes = R.layout.list_item_timer_pin;
    }
}
