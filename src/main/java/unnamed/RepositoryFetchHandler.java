/*
 * Use case that takes no parameters and yields the diary list by delegating to the repository's
 * listDiaries.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class RepositoryFetchHandler extends UseCase<kotlin.Unit, java.util.List<Diary>> {
    public final DiaryRepository repository;

    public RepositoryFetchHandler(CoroutineContext coroutineContext, DiaryRepository repo) {
        super(coroutineContext);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @Override
    public Object create(kotlin.Unit params, Continuation<? super java.util.List<Diary>> continuation) {
        // The continuation is passed through, so the result is the repository's suspending return
        // value: either the list or the coroutine suspension marker.
        return repository.listDiaries(continuation);
    }
}
