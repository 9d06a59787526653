/*
 * Seen from Java, each suspend function takes a Continuation and returns Object. That Object is
 * either the result or a suspension marker, in which case the result arrives later through the
 * continuation.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Record storage accessed through suspend functions. getCategoryStickerCategorySource pages the category sticker
 * categories within the given scope.
 */
public interface RecordDao {

    PagedEntity<RecordDetail> getCategoryStickerCategorySource(CoroutineScope coroutineScope);

    /**
     * Returns either the record list or a suspension marker.
     */
    Object fetchAll(Continuation<? super List<RecordEntity>> continuation);

    Object getHistoryStickers(Continuation<? super List<RecordEntity>> continuation);

    /**
     * Both list operations produce only Unit on completion.
     */
    Object insertAll(List<RecordEntity> records, Continuation<? super Unit> continuation);

    Object updateAll(List<RecordEntity> records, Continuation<? super Unit> continuation);

    Object invalidateCache(Continuation<? super Unit> continuation);

    Object ensureFirstPage(Continuation<? super Unit> continuation);
}
