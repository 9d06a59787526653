/*
 * Sends one category's settings to the sync API when invoked. Holding the server id and image URL
 * in shared Ref holders lets the caller set the URL before the call and read back an id assigned
 * on creation.
 */
package unnamed

import com.dornenex.toxx.data.data.CategoryConfigData
import kotlin.jvm.internal.Ref

internal class UploadCategoryContinuation(
    private val serverId: Ref.LongRef,
    private val repo: DataSyncRepoImpl,
    private val categoryConfig: CategoryConfigData,
    private val imageUrl: Ref.ObjectRef<String>,
    private val omitCover: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A known server id updates the category, otherwise it is created and its new id stored
        if (serverId.element != 0L) {
            repo.serviceLocator.get(SyncApi::class.java).updateCategory(
                serverId.element,
                categoryConfig.name,
                imageUrl.element,
                categoryConfig.color.formatColorHex(),
                if (omitCover) 0 else categoryConfig.coverId
            )
        } else {
            val response = repo.serviceLocator.get(SyncApi::class.java).createCategory(
                categoryConfig.name,
                imageUrl.element,
                categoryConfig.color.formatColorHex(),
                if (omitCover) 0 else categoryConfig.coverId,
                when (categoryConfig.type) {
                    // Arguments are evaluated before the call, so any other type throws before any
                    // create request is sent.
                    1 -> 1
                    2 -> 2
                    else -> throw IllegalArgumentException("Unknown category type")
                }
            )
            // Writing the id back into the shared holder makes a later invocation take the update
            // branch instead of creating a duplicate.
            serverId.element = response.diaryId
        }
    }
}
