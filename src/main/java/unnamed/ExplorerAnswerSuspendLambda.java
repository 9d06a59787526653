/*
 * Runs once as a coroutine body: it records an explore_answer_book open event, then launches
 * LoadNewPageLambda in the answer view model's scope. apply builds a fresh instance bound to the
 * given completion and runs its invokeSuspend directly, while create gives the coroutine machinery
 * a copy sharing the same fragment.
 */
package unnamed;

import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment;

import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment$onViewCreated$3$1$1", f = "ExplorerAnswerFragment.kt", l = {}, m = "invokeSuspend")
public final class ExplorerAnswerSuspendLambda extends ArityLambda implements TwoArgFunction {
   public final ExplorerAnswerFragment fragment;

   @Override
   public Object apply(Object scope, Object continuation) {
      CoroutineScope launchScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      ExplorerAnswerSuspendLambda lambda = new ExplorerAnswerSuspendLambda(this.fragment, completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the failure if the incoming result holds one, so a failed resume never reaches
      // the tracking below.
      ResultKt.throwOnFailure(result);
      int trackerState = AnalyticsEvents.STATE;
      AnalyticsEvents.Tracker.INSTANCE.track("explore_answer_book", "open");
      ExplorerAnswerFragment fragment = this.fragment;
      int fragmentState = ExplorerAnswerFragment.STATE;
      AnswerViewModel viewModel = fragment.getAnswerViewModel();
      Objects.requireNonNull(viewModel);
      // launch returns at once without waiting for the page load, which runs in viewModelScope and
      // is cancelled when the view model is cleared.
      BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadNewPageLambda(viewModel, null), 3, null);
      return Unit.INSTANCE;
   }

   public ExplorerAnswerSuspendLambda(ExplorerAnswerFragment fragment, Continuation<? super ExplorerAnswerSuspendLambda> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)new ExplorerAnswerSuspendLambda(this.fragment, (Continuation)continuation);
   }
}
