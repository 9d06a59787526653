package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParamQueryUseCase extends UnaryFunction {
    public final RecordDao repository;

    public ParamQueryUseCase(RecordDao recordDao) {
        super();
        // A null repository is rejected at construction, not at the first query.
        Intrinsics.checkNotNullParameter(recordDao, "repo");
        this.repository = recordDao;
    }

    @Override
    public Object execute(Object obj) {
        // Input that is not Params fails with ClassCastException.
        ParamQueryUseCase.Params params = (ParamQueryUseCase.Params) obj;
        Intrinsics.checkNotNullParameter(params, "params");
        // Only params.key reaches the repository. Its result is returned unchanged.
        return this.repository.query(params.key);
    }

    public static final class Params {
        public final QueryParams key;

        public Params(QueryParams queryParams) {
            this.key = queryParams;
        }
    }
}
