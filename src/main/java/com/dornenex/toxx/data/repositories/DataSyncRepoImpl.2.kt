package com.dornenex.toxx.data.repositories

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.UploadParams
import com.dornenex.toxx.data.data.UploadTimerImageResponse
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val uploadApi: DiaryUploadApi,
    private val database: Provider<ToxxEternalDatabase>,
    private val uploaderFactoryProvider: Provider<DiaryRepository.UploaderFactory>,
    private val sessionStoreProvider: Provider<SessionStore>,
    private val settingsStoreProvider: Provider<SettingsStore>,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSyncRepo {
    // Reads the stored timers, uploads the custom images of those that need it,
    // uploads the timers and then writes back the server ids.
    override suspend fun uploadTimers() {
        val moshi: Moshi = Moshi.Builder().build()
        val dao: ToxxEternalDatabaseDao = database.get().getDao()
        val timers = dao.getTimers()
        for (timer in timers) {
            if (!timer.requireSync) continue
            val token = PreferenceUtils.getString(preferences, "token", "")
            var serverId = timer.serverId ?: 0L
            if (timer.requireSyncImage) {
                val uploadToken: UploadParams = retry {
                    val tokenResponse =
                        Moshi.Builder().build().adapter(UploadTokenResponse::class.java).fromJson(uploadApi.getUploadToken())
                    uploaderFactoryProvider.get().createUploader("sm").getUploadParams(tokenResponse!!.token)
                }
                // The directory is created if absent. styleResourceName must be non-null whenever
                // requireSyncImage is set.
                val file = File(File(context.filesDir, "timer_style_custom_images").also { dir -> if (!dir.exists()) dir.mkdirs() }, timer.styleResourceName!!)
                // Any colour other than exactly white is sent as black.
                val textColor = if (timer.textColorOnCustomImage == Color.WHITE) "white" else "black"
                val uploadImageResponse = moshi.adapter(UploadTimerImageResponse::class.java).fromJson(
                    uploadApi.uploadImage(
                        file,
                        uploadToken.path,
                        uploadToken.uploadToken,
                        token,
                        mapOf("x:countdownId" to serverId.toString(), "x:textColor" to textColor)
                    )
                )!!
                // A server id of 0 means the timer is not on the server yet. The image upload
                // returns a countdown id, so the event upload below then takes the existing-timer
                // branch.
                if (serverId == 0L) {
                    serverId = uploadImageResponse.countdownId
                }
            }
            // With id 0 the event is sent with the token and three time zone parts, so timeZone
            // needs at least three entries. Otherwise the id and style are sent.
            retry {
                uploadApi.uploadEvent(
                    if (serverId.toInt() == 0) PreferenceUtils.getString(preferences, "token", "") else null,
                    timer.name, timer.targetTime.toString(),
                    if (serverId.toInt() == 0) null else timer.style.toString(),
                    if (serverId.toInt() == 0) "" else timer.styleResourceName,
                    timer.textColorOnCustomImage,
                    if (serverId.toInt() == 0) "" else serverId.toString(),
                    if (serverId.toInt() == 0) timer.timeZone!![0] else null,
                    if (serverId.toInt() == 0) timer.timeZone!![1] else null,
                    if (serverId.toInt() == 0) timer.timeZone!![2] else null
                )
            }
            // Flags are cleared only after both uploads return. A throw earlier leaves the timer
            // marked, so the next run tries it again.
            dao.updateTimer(timer.copy(serverId = serverId, requireSync = false, requireSyncImage = false))
        }
    }
}
