package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up repository items by query key and timestamp.
 */
public final class ItemQueryUseCase extends UnaryFunction2 {
    public final FrameRepository repo;

    public ItemQueryUseCase(FrameRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Object run(Object o) {
        // Input must be a non-null Params. key is passed on without a check.
        Params params = (Params) o;
        Intrinsics.checkNotNullParameter(params, "params");
        return repo.query(params.key, params.timestamp);
    }

    public static final class Params {
        public final QueryParams key;
        public final long timestamp;

        public Params(QueryParams key, long timestamp) {
            this.key = key;
            this.timestamp = timestamp;
        }
    }
}
