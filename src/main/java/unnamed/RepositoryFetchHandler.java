package unnamed;

public final class RepositoryFetchHandler extends UseCase {
    public final DiaryRepository repository;

    public RepositoryFetchHandler(Context2 coroutineContext, DiaryRepository repo) {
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
