package unnamed

/** The diary left unsaved in the editor, kept on the device. */
interface DiaryRepository {
    /** The cached diary's id; null when no diary is cached. */
    suspend fun isCached(): Long?

    suspend fun clearCache()
}
