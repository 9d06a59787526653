/*
 * Use case that, given the Unit parameter, returns the user repository's flow of ProState
 * unchanged; the repository is injected, and both it and the parameter are checked for null.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetProState extends UnaryFunction<Unit, Flow<ProState>> {
    public final UserRepository repo;

    @Override
    /**
     * @param params:Unit
     */
    public Flow<ProState> execute(Unit params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return repo.read();
    }

    @Inject
    public GetProState(UserRepository repo) {
        super();
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
