package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReadRepoUseCase extends UnaryFunction {
    public final UserRepository repo;

    @Override
    /**
     * @param params:Unit
     */
    public Object execute(Object params) {
        // params must be a Unit; any other type fails the cast.
        Intrinsics.checkNotNullParameter((Unit) params, "params");
        return repo.read();
    }

    public ReadRepoUseCase(UserRepository repo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
