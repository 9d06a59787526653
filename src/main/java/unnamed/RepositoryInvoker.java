package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class RepositoryInvoker extends UseCase {
    public final DataRepository repository;

    public RepositoryInvoker(
            CoroutineContext coroutineContext,
            DataRepository repository) {
        super(coroutineContext);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repository = repository;
    }

    @Override
    public Object load(Object o, Continuation observer) {
        Unit unit = (Unit) o;
        return repository.getLatestTimer(observer);
    }
}
