package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes Unit, ignores it, and returns whatever the repository's getUser returns.
 */
public final class GetUser extends UnaryFunction {

    public final UserRepository repo;

    public GetUser(UserRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "params");
        return this.repo.getUser();
    }
}
