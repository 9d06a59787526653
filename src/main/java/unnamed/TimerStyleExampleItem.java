/*
 * FastAdapter list item that shows a fixed timer-style example. On each bind it hides the lock
 * image, sets the example background and shows the selection divider only while the item is
 * selected. Its layout id doubles as its view type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornenex.toxx.R;

import java.util.List;

import com.dornenex.toxx.app.timer.databinding.ListItemTimerStyleBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;
public final class TimerStyleExampleItem extends AbstractBindingItem<ListItemTimerStyleBinding> {
    @Override
    public void bindView(ListItemTimerStyleBinding bindingViewHolder, List list) {
        ListItemTimerStyleBinding timerStyleBinding = (ListItemTimerStyleBinding) bindingViewHolder;
        Intrinsics.checkNotNullParameter(timerStyleBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The base class binds first, then this item's view state is applied on top.
        super.bindView(timerStyleBinding, list);
        View imageView = timerStyleBinding.secondImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageTimerStyleLock");
        // Visibility 8 is GONE, so the lock image takes no space in this item.
        imageView.setVisibility(8);
        timerStyleBinding.imageView.setImageResource(R.drawable.background_timer_style_example);
        View view = timerStyleBinding.divider;
        Intrinsics.checkNotNullExpressionValue(view, "viewTimerStyleSelection");
        // Visibility 0 (VISIBLE) or 8 (GONE) follows isSelected on each bind, so a rebind
        // refreshes the divider.
        view.setVisibility(this.isSelected() ? 0 : 8);
    }

    @Override
    public ListItemTimerStyleBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return ListItemTimerStyleBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public int getType() {
        // The layout resource id also serves as the adapter's view type key.
        return R.layout.list_item_timer_style_example;
    }
}
