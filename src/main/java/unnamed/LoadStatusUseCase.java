package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStatusUseCase extends UnaryFunction2 {
    public final UserRepository repo;

    public LoadStatusUseCase(UserRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Object run(Object o) {
        // Input must be a non-null Unit. The result is whatever repo.load() returns.
        Intrinsics.checkNotNullParameter((Unit) o, "params");
        return repo.load();
    }
}
