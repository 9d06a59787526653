package unnamed;

public final class RepositoryAction extends UseCase {

    public final ExplorerRepository repo;

    @Override
    public Object execute(Object input, SuspendContinuation continuation) {
        return this.repo.fetch(continuation);
    }

    public RepositoryAction(CoroutineCtx coroutineContext, ExplorerRepository repo) {
        super(coroutineContext);
        Checks.requireParam(coroutineContext, "coroutineContext");
        Checks.requireParam(repo, "repo");
        this.repo = repo;
    }
}
