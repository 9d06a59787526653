/*
 * Exposes UserRepository.load as a use case that takes Unit. execute only checks that the argument
 * is non-null and returns the repository's Flow of UserProperty.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStatusUseCase extends UnaryFunction<Unit, Flow<UserProperty>> {
    public final UserRepository repo;

    public LoadStatusUseCase(UserRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Flow<UserProperty> execute(Unit o) {
        Intrinsics.checkNotNullParameter(o, "params");
        return repo.load();
    }
}
