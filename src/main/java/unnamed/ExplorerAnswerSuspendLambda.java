package unnamed;

import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment;

import java.util.Objects;

/**
 * Coroutine body for opening the answer book. It records the open event, then starts loading a new
 * page in the view model's scope.
 */
@CoroutineDebugMetadata(c = "com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment$onViewCreated$3$1$1", f = "ExplorerAnswerFragment.kt", l = {}, m = "invokeSuspend")
public final class ExplorerAnswerSuspendLambda extends ArityLambda implements TwoArgFunction {
   public final ExplorerAnswerFragment fragment;

   @Override
   public Object apply(Object scope, Object continuation) {
      LaunchScope launchScope = (LaunchScope)scope;
      SuspendContinuation completion = (SuspendContinuation)continuation;
      ExplorerAnswerSuspendLambda lambda = new ExplorerAnswerSuspendLambda(this.fragment, completion);
      UnitObject unit = UnitObject.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any work is done.
      QueryParams.rethrowFailure(result);
      int trackerState = AnalyticsEvents.STATE;
      AnalyticsEvents.Tracker.INSTANCE.track("explore_answer_book", "open");
      ExplorerAnswerFragment fragment = this.fragment;
      int fragmentState = ExplorerAnswerFragment.STATE;
      AnswerViewModel viewModel = fragment.getAnswerViewModel();
      Objects.requireNonNull(viewModel);
      // The page load runs in the view model's own scope, not in this coroutine.
      CoroutineLauncher.launch(ViewBitmapUtils.viewModelScope(viewModel), null, 0, new LoadNewPageLambda(viewModel, null), 3, null);
      return UnitObject.INSTANCE;
   }

   public ExplorerAnswerSuspendLambda(ExplorerAnswerFragment fragment, SuspendContinuation<? super ExplorerAnswerSuspendLambda> continuation) {
      super(2, (SuspendContinuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final SuspendContinuation<UnitObject> create(Object value, SuspendContinuation<?> continuation) {
      return (SuspendContinuation<UnitObject>)(SuspendContinuation)new ExplorerAnswerSuspendLambda(this.fragment, (SuspendContinuation)continuation);
   }
}
