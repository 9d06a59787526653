package unnamed

import android.content.Context
import java.io.File

/**
 * A saved diary's or note's metadata, as its folder's meta_data.json holds it (DiaryMetaDataMapper):
 * diaries live in filesDir/diaries/<id> (DiaryCacheStore), notes in filesDir/notes/<id>
 * (NoteCacheImpl); the id is the creation time in milliseconds.
 */
data class Diary(
    @JvmField val id: Long,
    @JvmField val createTime: Long,
    @JvmField val updateTime: Long,
    @JvmField val favorite: Boolean,
    @JvmField val categoryId: Long,
    @JvmField val charCount: Long,
    @JvmField val imageUrlMap: Map<String, String>,
    @JvmField val serverId: Long?,
    @JvmField val requireSync: Boolean,
    @JvmField val requireSyncPreview: Boolean,
) {
    /** True for a note (its folder is under notes/), whose categories are of type 2. */
    fun isExpanded(context: Context): Boolean =
        File(File(context.filesDir, "notes"), id.toString()).exists()

    private fun folder(context: Context): File =
        File(File(context.filesDir, if (isExpanded(context)) "notes" else "diaries"), id.toString())

    /** The full preview, preview.jpg. */
    fun getImageFile(context: Context): File = File(folder(context), "preview.jpg")

    /** simple_preview.jpg, kept only for a diary or note with a frame or background. */
    fun getThumbnailFile(context: Context): File = File(folder(context), "simple_preview.jpg")
}
