/*
 * Replaces the user's avatar and can also reset it to the default. The upload token and target
 * path are fetched first, then the picked image is shrunk into a temporary JPEG in the cache,
 * uploaded, and the JSON reply is parsed for the new image URL. Localized progress messages go to
 * the callback in that order, and the temporary file is deleted whether the upload succeeds or
 * throws.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.squareup.moshi.Moshi
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.UploadAvatarResponse
import retrofit2.Retrofit
import retrofit2.create
import java.io.File
import java.io.FileOutputStream

class ChangeAvatarRepoImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val retrofit: Retrofit,
    private val uploadOfficer: DiaryUploadApi,
) : ChangeAvatarRepository {

    override suspend fun changeAvatar(
        trueUri: Uri,
        onProgressChanged: (String) -> Unit
    ): String {

        onProgressChanged.invoke(
            context.getString(R.string.upload_preparing)
        )
        // The parameters response is reduced to a pair of upload token and target path, and both
        // are passed to the upload below.
        val (uploadToken, path) = requestWithRetry {
            retrofit.create<UploadParamsApi>()
                .getParams(type = 1)
        }.let { it.uploadToken to it.path }

        onProgressChanged.invoke(
            context.getString(R.string.upload_processing_image)
        )

        val tmpUri = File(
            context.cacheDir,
            "avatar_to_upload.jpg"
        )
        tmpUri.recreateFile()
        try {
            FileOutputStream(tmpUri).use {
                // Glide scales the image to fit 256x256. get() blocks until the bitmap is ready,
                // and clearing the target in finally releases it even if compression fails.
                val target = Glide.with(context).asBitmap().load(trueUri).override(256, 256).submit()
                try {
                    target.get().compress(Bitmap.CompressFormat.JPEG, 80, it)
                } finally {
                    Glide.with(context).clear(target)
                }
            }
            onProgressChanged.invoke(
                context.getString(R.string.upload_begin_uploading)
            )
            // A missing "token" preference becomes an empty string. The same progress callback
            // also receives the upload's own updates.
            val uploadResponse = uploadOfficer.upload(
                file = tmpUri,
                itemPath = path,
                uploadToken = uploadToken,
                token = sharedPreferences.getString("token", "").orEmpty(),
                onProgressChanged = onProgressChanged
            )

            // requireNotNull throws IllegalArgumentException when the reply parses to null.
            val uploadAvatarResponse = requireNotNull(
                Moshi.Builder().build()
                    .adapter(UploadAvatarResponse::class.java)
                    .fromJson(uploadResponse)
            )

            return uploadAvatarResponse.headImg
        } finally {
            tmpUri.delete()
        }

    }

    /**
     * Only the retried server call is made here; no local file or preference is touched.
     */
    override suspend fun useDefaultAvatar() {
        requestWithRetry {
            retrofit.create<UploadParamsApi>()
                .useDefaultAvatar()
        }
    }

}
