package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class RepositoryActionWrapper extends SuspendUseCase {
  public final AccountRepository repository;

  @Override
  public Object execute(Object request, Continuation continuation) {
    return this.repository.load(continuation);
  }

  public RepositoryActionWrapper(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer, AccountRepository repo) {
    super(coroutineContext, exceptionTransformer);
    // These checks run after super, so a null argument fails here.
    Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
    Intrinsics.checkNotNullParameter(exceptionTransformer, "exceptionTransformer");
    Intrinsics.checkNotNullParameter(repo, "repo");
    this.repository = repo;
  }
}
