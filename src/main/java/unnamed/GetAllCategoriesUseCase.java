/*
 * A BaseUseCase with Unit input whose create passes its continuation straight to the repository's
 * getCategories. The result is therefore the repository's category list unchanged, or the
 * suspension marker while it waits. The constructor checks all three arguments for null after
 * handing the first two to BaseUseCase.
 */
package unnamed;


import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
/**
 * Returns the category list straight from the repository.
 */
public final class GetAllCategoriesUseCase extends BaseUseCase<Unit, List<CategoryEntity>> {
    public final CategoryRepo repository;

    @Override
    public Object create(Unit params, Continuation<? super List<CategoryEntity>> continuation) {
        // params must be Unit or null; any other type throws ClassCastException.
        Unit unit = (Unit) params;
        // The Unit argument is not used; only the continuation is forwarded.
        return repository.getCategories(continuation);
    }

    public GetAllCategoriesUseCase(CoroutineContext coroutineContext, ExceptionTransformer exceptionTransformer, CategoryRepo repo) {
        super(coroutineContext, exceptionTransformer);
        // These checks run after super, so BaseUseCase receives the context and transformer before
        // they are validated.
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(exceptionTransformer, "exceptionTransformer");
        Intrinsics.checkNotNullParameter(repo, "repo");
        repository = repo;
    }
}
