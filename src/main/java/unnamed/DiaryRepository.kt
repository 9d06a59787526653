package unnamed

/**
 * The user's diaries, each a folder under filesDir (DiaryCacheStore); the diary left unsaved in the
 * editor is the draft folder, id 0.
 */
interface DiaryRepository {
    /** The cached diary's id; null when no diary is cached. */
    suspend fun getCachedDiaryId(): Long?

    suspend fun listDiaries(): List<Diary>

    suspend fun loadDiaryMetadata(id: Long): Diary?

    suspend fun updateDiaryTimestamp(id: Long, categoryId: Long)

    suspend fun updateDiaryFlag(id: Long, favorite: Boolean)

    suspend fun clearCachedDiaryId()

    suspend fun deleteDiaryFiles(id: Long)
}
