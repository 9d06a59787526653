package unnamed;

public final class RepositoryInvoker extends UseCase {
    public final DataRepository repository;

    public RepositoryInvoker(
            Context2 coroutineContext,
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
