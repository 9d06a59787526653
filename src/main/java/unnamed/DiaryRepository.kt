package unnamed

import android.graphics.Bitmap

/**
 * The user's diaries, each a folder under filesDir (DiaryCacheStore); the diary left unsaved in the
 * editor is the draft folder, id 0.
 */
interface DiaryRepository {
    /** The cached diary's id; null when no diary is cached. */
    suspend fun getCachedDiaryId(): Long?

    suspend fun listDiaries(): List<Diary>

    suspend fun loadDiary(id: Long): DiaryBundle?

    suspend fun loadDiaryMetadata(id: Long): Diary?

    suspend fun updateDiaryTimestamp(id: Long, categoryId: Long)

    suspend fun updateDiaryFlag(id: Long, favorite: Boolean)

    suspend fun clearCachedDiaryId()

    suspend fun cacheDiary(id: Long, article: Article): DiaryBundle

    suspend fun updateDiary(id: Long, article: Article, previewBitmap: Bitmap?, charCount: Long): DiaryBundle

    suspend fun saveDiary(article: Article, previewBitmap: Bitmap?, categoryId: Long, charCount: Long): DiaryBundle

    suspend fun deleteDiaryFiles(id: Long)
}
