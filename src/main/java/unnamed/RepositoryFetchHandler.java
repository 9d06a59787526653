package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class RepositoryFetchHandler extends UseCase {
    public final DiaryRepository repository;

    public RepositoryFetchHandler(CoroutineContext coroutineContext, DiaryRepository repo) {
        super(coroutineContext);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }

    @Override
    public Object load(Object params, Continuation continuation) {
        return repository.fetch(continuation);
    }
}
