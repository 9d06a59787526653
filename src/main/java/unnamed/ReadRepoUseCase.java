package unnamed;

public final class ReadRepoUseCase extends UnaryFunction {
    public final UserRepository repo;

    @Override
    /**
     * @param params:Unit
     */
    public Object execute(Object params) {
        // params must be a Unit; any other type fails the cast.
        Intrinsics.e((Unit) params, "params");
        return repo.read();
    }

    public ReadRepoUseCase(UserRepository repo) {
        super();
        Intrinsics.e(repo, "repo");
        this.repo = repo;
    }
}
