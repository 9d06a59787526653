/*
 * Saves a category from the given parameters through the category repository, then asks the sync
 * schedule repository to upload diaries. The base class gets the coroutine context and the
 * exception transformer, and create does the work.
 */
package unnamed

import android.graphics.Bitmap
import com.dornenex.toxx.domain.SuspendUseCase

import kotlin.coroutines.CoroutineContext
/**
 * Saves a category through the repository and then schedules a data sync.
 */
class SaveCategoryUseCase(
  coroutineContext: CoroutineContext,
  exceptionTransformer: ExceptionTransformer,
  private val repo: CategoryRepo,
  private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : SuspendUseCase<SaveCategoryUseCase.Params, CategoryEntity>(
  coroutineContext,
  exceptionTransformer
) {

  data class Params(val id: Long,
    val type: Int,
    val name: String,
    val image: Bitmap,
    val cover: CategoryCoverEntity,
    val view: Int = 1,
    val usingSticker: Boolean = false
  )

  override suspend fun create(params: Params): CategoryEntity {
    /**
     * uploadDiaries runs only after saveCategory returns; if saving throws, no upload is asked
     * for.
     */
    return repo.saveCategory(params.id, params.type, params.name, params.image, params.cover, params.view,
        params.usingSticker
    )
        .also { dataSyncScheduleRepository.uploadDiaries() }
  }
}
