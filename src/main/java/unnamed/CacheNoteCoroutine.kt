package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

/**
 * 缓存笔记数据
 * @param content 笔记内容
 */
suspend fun NoteViewModel.cacheNote(content: NoteContent) {
    // Clears before saving; a failure is printed, cancellation is passed on.
    try {
        clearCacheNote(false)
        withContext(saveCacheNote.dispatcher) {
            saveCacheNote(SaveCacheNote.Params(lastEditTime, content))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
