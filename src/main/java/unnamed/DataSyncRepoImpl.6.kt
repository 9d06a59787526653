package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import dagger.Lazy

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val diaryUploadApi: DiaryUploadApi,
    private val apiClient: ApiClient,
    private val databaseLazy: Lazy<ToxxEternalDatabase>,
    private val uploaderFactoryLazy: Lazy<DiaryRepository.UploaderFactory>,
    private val sessionStoreLazy: Lazy<SessionStore>,
    private val settingsStoreLazy: Lazy<SettingsStore>,
    private val ioDispatcher: fl1,
) : DataSyncRepo {

    suspend fun containOnlyExampleTimers(
        dao: ToxxEternalDao,
    ): Boolean {
        val timerDataList = dao.getTimerDatas()
        return timerDataList?.all {
            it.name in arrayOf(
                context.getString(R.string.app_name),
                context.getString(R.string.text_example_timer_name),
            )
        } ?: false
    }

    suspend fun downloadTimers() {
        val dao = databaseLazy.get().dao()

        val downloadService = diaryUploadApi.create(DownloadService::class.java)

        val timerDataList = mutableListOf<TimerData>()

        // An empty local list also counts, since all() is true on an empty list; a null list does
        // not.
        var isTimerDataCleared = containOnlyExampleTimers(dao)

        try {
            var request = 1
            val limit = 20
            while (true) {
                val timers = withRetry {
                    diaryUploadApi.create(DownloadService::class.java).getTimers(
                        preferences = preferences,
                        startTimestamp = 0,
                        request = request,
                        limit = limit,
                    )
                }

                // Local data is cleared at most once, and only when the server returns at least
                // one timer.
                if (isTimerDataCleared && timers.isNotEmpty()) {
                    dao.clearMoods()
                    isTimerDataCleared = false
                }

                // The server-id check sees only rows stored before this run, because the batch is
                // written in finally.
                timers.forEach { timer ->
                    // Timers already stored locally are skipped
                    if (dao.countTimersByServerId(timer.id) > 0) {
                        return@forEach
                    }

                    val timerStyle =
                        if (timer.customImageUrl.isBlank() && !timer.styleResourceName.isBlank() && timer.styleId != 0L) {
                            timer.styleId to timer.styleResourceName
                        } else if (!timer.customImageUrl.isBlank()) {
                            val extractPath = File(context.filesDir, "timer_style_custom_images")
                            BitmapUtils.ensureDirectory(extractPath)
                            // Named by the current time in milliseconds, so each download gets its
                            // own file.
                            val extractFile = File(extractPath, "${System.currentTimeMillis()}.jpg")
                            BitmapUtils.ensureNewFile(extractFile)
                            downloadToFile(downloadService, timer.customImageUrl, extractFile)
                            // Style id of a custom image
                            Long.MIN_VALUE to extractFile.name
                        } else {
                            // Style id of a timer without style
                            -9223372036854775807L to null
                        }
                    val timerName = timer.name
                    val timerTargetDateTime = OffsetDateTime.ofInstant(
                        Instant.ofEpochSecond(timer.targetTime.toLong()),
                        ZoneId.systemDefault(),
                    )
                    val timerEndDateTime = timer.endTime.takeUnless { it.isBlank() }?.let {
                        val item = it.toLongOrNull()
                        // An end time of "0" means no end date, as does a blank one.
                        if (item == null || item != 0L) {
                            OffsetDateTime.ofInstant(
                                Instant.ofEpochSecond(it.toLong()),
                                ZoneId.systemDefault(),
                            )
                        } else {
                            null
                        }
                    }
                    // Any value other than "white" gives black text.
                    val timerTextColorOnCustomImage = if (timer.textColor == "white") Color.WHITE else Color.BLACK
                    val timerData = TimerData(
                        name = timerName,
                        targetDateTime = timerTargetDateTime,
                        endDateTime = timerEndDateTime,
                        order = 0,
                        styleId = timerStyle.first,
                        styleResourceName = timerStyle.second,
                        textColorOnCustomImage = timerTextColorOnCustomImage,
                        serverId = timer.id,
                    )
                    timerDataList.add(timerData)
                }

                // A page shorter than the limit is the last one; a full last page costs one more
                // request that comes back empty.
                if (timers.size < limit) {
                    break
                }

                request++
            }
        } catch (e: Exception) {
            throw e
        } finally {
            // Whatever was downloaded so far is stored, also when the download fails
            var order = dao.countTimers()

            if (timerDataList.isNotEmpty()) {
                SyncSettings.markTimerChanged(timerDataList.first().id)
            }

            // Reversed so the last downloaded timer gets the lowest order; with 3 timers stored
            // and [A, B] downloaded, B gets order 3 and A gets 4.
            dao.setTimers(timerDataList.asReversed().map { it.copy(order = order++) })
        }
    }
}
