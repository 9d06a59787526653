/*
 * Suspend functions fetch or clear category covers; observeItems returns paged covers tied to a
 * coroutine scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContentRepository {

    Object fetchItems(Continuation<? super CategoryCoverEntity> continuation);

    PagedEntity<CategoryCover> observeItems(kotlinx.coroutines.CoroutineScope params);

    Object clearAll(Continuation<? super Unit> continuation);
}
