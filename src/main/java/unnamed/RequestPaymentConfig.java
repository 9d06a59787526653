/*
 * Use case with no input that yields a PaymentState by delegating straight to the account
 * repository's suspending requestPaymentState.
 */
package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
/** The pay channels the server has switched on (the pay screen's payment config). */
public final class RequestPaymentConfig extends BaseUseCase<Unit, PaymentState> {
  public final AccountRepository repository;

  @Override
  public Object create(Unit request, Continuation<? super PaymentState> continuation) {
    // The caller's continuation is passed through, so the repository's suspension and result
    // become this use case's own.
    return this.repository.requestPaymentState(continuation);
  }

  public RequestPaymentConfig(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer, AccountRepository repo) {
    super(coroutineContext, exceptionTransformer);
    // Each null argument throws here, although the superclass constructor has already received the
    // arguments by then.
    Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
    Intrinsics.checkNotNullParameter(exceptionTransformer, "exceptionTransformer");
    Intrinsics.checkNotNullParameter(repo, "repo");
    this.repository = repo;
  }
}
