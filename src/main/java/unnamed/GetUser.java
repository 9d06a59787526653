/*
 * Use case that takes a Unit argument and returns the repository's user profile as a Flow; the
 * repository comes in through constructor injection, and both the constructor and execute reject a
 * null argument.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetUser extends UnaryFunction<Unit, Flow<UserProfile>> {

    public final UserRepository repo;

    @Inject
    public GetUser(UserRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Flow<UserProfile> execute(Unit obj) {
        Intrinsics.checkNotNullParameter(obj, "params");
        return this.repo.getUser();
    }
}
