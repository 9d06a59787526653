/*
 * Runs a FrameRepository lookup as a one-argument use case. execute unpacks a Params holder and
 * passes its scope and timestamp to getFrameSource, then returns that repository's paged frame
 * source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ItemQueryUseCase extends UnaryFunction<ItemQueryUseCase.Params, PagedEntity<Frame>> {
    public final FrameRepository repo;

    public ItemQueryUseCase(FrameRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    @Override
    public PagedEntity<Frame> execute(Params o) {
        Params params = (Params) o;
        Intrinsics.checkNotNullParameter(params, "params");
        return repo.getFrameSource(params.key, params.timestamp);
    }

    public static final class Params {
        /**
         * Coroutine scope passed as the first argument of getFrameSource.
         */
        public final CoroutineScope key;
        public final long timestamp;

        public Params(CoroutineScope key, long timestamp) {
            this.key = key;
            this.timestamp = timestamp;
        }
    }
}
