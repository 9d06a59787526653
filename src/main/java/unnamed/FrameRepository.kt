package unnamed

import java.io.File

/** Cleared by InvalidateCache and GoProInvalidateCache; FrameRepoImpl implements it. */
interface FrameRepository {
    suspend fun invalidateCache()

    /** A template's detail from its archive (downloaded once into the frames cache). */
    suspend fun getFrameDetail(frame: FrameItem): FrameDetail

    fun getFontSource(query: QueryParams): PagedEntity<FontInfo>

    fun getFrameCategorySource(query: QueryParams): PagedEntity<FrameCategoryEntity>

    fun getFrameSource(coroutineScope: QueryParams, categoryId: Long): PagedEntity<Frame>

    /** Fetches a frame archive into the frames cache when it is missing. */
    suspend fun fetchFrameArchive(key: String)

    /** The font file of a font archive (downloaded once into the fonts cache). */
    suspend fun getFontFile(key: String): File

    suspend fun deleteFont(key: String)

    fun hasFont(key: String): Boolean
}
