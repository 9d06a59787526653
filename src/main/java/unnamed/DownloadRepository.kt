package unnamed

/** Downloads and opens the installer of a newer app version. */
interface DownloadRepository {
    suspend fun downloadApk(url: String)
}
