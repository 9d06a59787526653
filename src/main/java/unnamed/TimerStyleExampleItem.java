package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornenex.toxx.R;

import java.util.List;

/**
 * An example entry in the timer style list. Its lock icon is never shown.
 */
public final class TimerStyleExampleItem extends i1 {
    @Override
    public void p(n23 bindingViewHolder, List list) {
        TimerStyleBinding timerStyleBinding = (TimerStyleBinding) bindingViewHolder;
        c41.e(timerStyleBinding, "binding");
        c41.e(list, "payloads");
        super.p(timerStyleBinding, list);
        View imageView = timerStyleBinding.imageTimerStyleLock;
        c41.d(imageView, "imageTimerStyleLock");
        // The example style is always available, so the lock is GONE rather than left over from a
        // recycled row.
        imageView.setVisibility(8);
        timerStyleBinding.imageTimerStyle.setImageResource(R.drawable.background_timer_style_example);
        View view = timerStyleBinding.viewTimerStyleSelection;
        c41.d(view, "viewTimerStyleSelection");
        // The selection overlay is visible only while b_3 is set.
        view.setVisibility(this.b_3 ? 0 : 8);
    }

    @Override
    public n23 q(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        c41.e(layoutInflater, "inflater");
        // attachToParent is false because the list attaches the item view itself.
        return TimerStyleBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int a() {
        return R.layout.list_item_timer_style_example;
    }
}
