/*
 * A use case that takes Params wrapping a CoroutineScope and asks the record DAO for a paged
 * sticker category source keyed by that scope. The DAO and the params object are checked for null,
 * but the scope inside Params is not.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ParamQueryUseCase extends UnaryFunction<ParamQueryUseCase.Params, PagedEntity<RecordDetail>> {
    public final RecordDao repository;

    public ParamQueryUseCase(RecordDao recordDao) {
        super();
        Intrinsics.checkNotNullParameter(recordDao, "repo");
        this.repository = recordDao;
    }

    @Override
    public PagedEntity<RecordDetail> execute(Params obj) {
        ParamQueryUseCase.Params params = (ParamQueryUseCase.Params) obj;
        Intrinsics.checkNotNullParameter(params, "params");
        return this.repository.getCategoryStickerCategorySource(params.key);
    }

    public static final class Params {
        public final CoroutineScope key;

        public Params(CoroutineScope queryParams) {
            this.key = queryParams;
        }
    }
}
