/*
 * Use case with no input that yields a LaunchPage by delegating to the repository. The constructor
 * passes the context to UseCase first, then null-checks both arguments and stores the repository.
 */
package unnamed;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
public final class GetLaunchPage extends UseCase<Unit, LaunchPage> {
    public final DataRepository repository;

    @Inject
    public GetLaunchPage(
            CoroutineContext coroutineContext,
            DataRepository repository) {
        super(coroutineContext);
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repository = repository;
    }

    @Override
    public Object create(Unit unit, Continuation<? super LaunchPage> observer) {
        // The Unit argument is ignored. The continuation goes straight to getLatestTimer, so the
        // result is whatever that call returns or its suspension marker.
        return repository.getLatestTimer(observer);
    }
}
