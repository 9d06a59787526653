package unnamed

import kotlinx.coroutines.withContext

/**
 * 缓存笔记数据
 * @param content 笔记内容
 */
suspend fun NoteViewModel.cacheNote(content: NoteContent) {
    // Clears before saving, and any failure is printed but never rethrown.
    try {
        clearCacheNote(false)
        withContext(saveCacheNote.dispatcher) {
            saveCacheNote(SaveCacheNote.Params(lastEditTime, content))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
