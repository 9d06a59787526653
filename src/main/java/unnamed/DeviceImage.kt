package unnamed

import android.content.ContentUris
import android.net.Uri

/** One image of the device's MediaStore: its row id and the album (bucket) it is in. */
data class DeviceImage(val id: Long, val bucketId: Long) {
    val uri: Uri get() = ContentUris.withAppendedId(CommonUtils.imagesContentUri(), id)
}
