package unnamed;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
/**
 * Returns the category list straight from the repository.
 */
public final class SuspendUseCase extends BaseUseCase {
    public final CategoryRepo repository;

    @Override
    public Object execute(Object params, Continuation continuation) {
        // params must be Unit or null; any other type throws ClassCastException.
        Unit unit = (Unit) params;
        return repository.getCategories(continuation);
    }

    public SuspendUseCase(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer, CategoryRepo repo) {
        super(coroutineContext, exceptionTransformer);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(exceptionTransformer, "exceptionTransformer");
        Intrinsics.checkNotNullParameter(repo, "repo");
        repository = repo;
    }
}
