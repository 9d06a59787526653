/*
 * Suspends while the download service fetches the given file path.
 */
package unnamed

suspend fun loadToFile(
    dataSource: DownloadService2,
    filePath: String
) = dataSource.download(filePath)
