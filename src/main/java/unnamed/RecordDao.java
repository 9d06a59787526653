package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Record storage accessed through suspend functions. observeAll returns a StateFlow for the given
 * query parameters.
 */
public interface RecordDao {

    StateFlow<RecordDetail> observeAll(QueryParams params);

    Object fetchAll(Continuation<? super List<RecordEntity>> continuation);

    Object loadAll(Continuation<? super List<RecordEntity>> continuation);

    Object insertAll(List<RecordEntity> records, Continuation<? super Unit> continuation);

    Object updateAll(List<RecordEntity> records, Continuation<? super Unit> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);
}
