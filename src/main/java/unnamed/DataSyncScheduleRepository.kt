package unnamed

/** Schedules the cloud-sync jobs (CloudSyncScheduler). */
interface DataSyncScheduleRepository {
    fun deleteTimer(serverId: Long)
    fun deleteDiary(serverId: Long)
    fun deleteNote(serverId: Long)
    fun deleteCategory(serverId: Long)
    fun deleteMood(serverId: Long)
    fun uploadTimers()
    fun pinTimer(serverId: Long)
    fun uploadDiaries()
    fun uploadMood()
    fun scheduleDownloadBeforeUpload(downloadOnly: Boolean)
    fun postBonusTask(type: Int)

    /** A pull from the server (SyncDownloadAsyncUpload) got the server's data: no download is pending. */
    fun onDownloadSucceeded()

    /** A pull from the server ended: the upload that follows it uploads. */
    fun onDownloadFinished()
}
