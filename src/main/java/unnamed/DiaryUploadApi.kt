package unnamed

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

/**
 * Puts a file into the server's storage under the path and upload token UploadParamsApi hands
 * out ("upload" beside the API, multipart: token, key, file and the "x:" variables) and gives
 * back the storage's answer, JSON of what the upload type reports (e.g. the avatar's address).
 */
class DiaryUploadApi(private val retrofit: Retrofit) {

    suspend fun upload(
        file: File,
        itemPath: String,
        uploadToken: String,
        token: String,
        onProgressChanged: (String) -> Unit
    ): String = uploadImage(file, itemPath, uploadToken, token, emptyMap())

    suspend fun uploadImage(
        file: File,
        path: String,
        uploadToken: String,
        token: String,
        variables: Map<String, String>
    ): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("token", uploadToken)
            .addFormDataPart("key", path + file.name)
            .apply { variables.forEach { (name, value) -> addFormDataPart(name, value) } }
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder().url(retrofit.baseUrl().resolve("upload")!!).header("token", token).post(body).build()
        return requestWithRetry {
            (retrofit.callFactory() as OkHttpClient).newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("upload failed: ${response.code}")
                response.body!!.string()
            }
        }
    }
}
