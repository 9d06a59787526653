/*
 * Kotlin no-argument action that deletes the timer held by a countdown list item and refreshes the
 * timer widgets for that id. The delete runs as a TimerDeleteJob launched in the list view model's
 * coroutine scope, so it is cancelled when that view model is cleared.
 */
package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.timer.list.TimerListFragment;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
public final class TimerDeleteAction extends Lambda implements Function0 {
  public final CountdownTimerItem holder;

  public final TimerListFragment fragment;

  public final Context context;

  public TimerDeleteAction(CountdownTimerItem holder, TimerListFragment fragment, Context context) {
    super(0);
    this.holder = holder;
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public Object invoke() {
    final long id = this.holder.timer.id;
    TimerListViewModel viewModel = this.fragment.getViewModel();
    Objects.requireNonNull(viewModel);
    // Runs the deletion in the view model's coroutine scope
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TimerDeleteJob(viewModel, id).run(continuation));
    // launch returns without waiting for the job, so this widget refresh can run before the
    // deletion finishes.
    Intrinsics.checkNotNullExpressionValue(this.context, "context");
    TimerWidgetUtilsKt.refreshTimerWidgets(this.context, id);
    return Unit.INSTANCE;
  }
}
