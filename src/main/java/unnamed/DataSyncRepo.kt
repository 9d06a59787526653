package unnamed

/** Cloud sync of the user's data with the server (DataSyncRepoImpl). */
interface DataSyncRepo {
    suspend fun uploadNecessaryData()

    suspend fun uploadMood()

    suspend fun uploadTimers()

    suspend fun downloadFromServer(progressCallback: ((String) -> Unit)?)

    suspend fun deleteNote(id: Long)

    suspend fun deleteDiary(id: Long)

    suspend fun deleteCategory(id: Long)

    suspend fun deleteServerTimer(id: Long)

    suspend fun deleteServerMood(id: Long)

    suspend fun pinServerTimer(id: Long)
}
