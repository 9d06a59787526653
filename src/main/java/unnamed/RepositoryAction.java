/*
 * Use case that ignores its input and returns the result of the repository's fetch, passing the
 * coroutine continuation straight through. The coroutine context goes to the UseCase base class.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class RepositoryAction extends UseCase {

    public final ExplorerRepository repo;

    @Override
    public Object execute(Object input, Continuation continuation) {
        return this.repo.fetch(continuation);
    }

    public RepositoryAction(CoroutineContext coroutineContext, ExplorerRepository repo) {
        super(coroutineContext);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
