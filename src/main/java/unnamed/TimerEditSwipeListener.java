/*
 * Shows the timer item's edit layout when a swipe is reported through a, and hides it again on
 * close.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zerobranch.layout.SwipeLayout;

import kotlin.jvm.internal.Intrinsics;
public final class TimerEditSwipeListener implements SwipeLayout.c {
   public final TimerAdapter.TimerItemViewHolder bindingHolder;

   public TimerEditSwipeListener(TimerAdapter.TimerItemViewHolder holder) {
      this.bindingHolder = holder;
   }

   @Override
   public void onClose() {
      ConstraintLayout editLayout = (ConstraintLayout) this.bindingHolder.binding.layoutTimerItemEdit;
      Intrinsics.checkNotNullExpressionValue(editLayout, "binding.layoutTimerItemEdit");
      // 4 is View.INVISIBLE, so the hidden layout still takes up its space; the 0 below is
      // View.VISIBLE.
      editLayout.setVisibility(4);
   }

   @Override
   public void a(int direction, boolean continuous) {
      ConstraintLayout editLayout = (ConstraintLayout) this.bindingHolder.binding.layoutTimerItemEdit;
      Intrinsics.checkNotNullExpressionValue(editLayout, "binding.layoutTimerItemEdit");
      editLayout.setVisibility(0);
   }
}
