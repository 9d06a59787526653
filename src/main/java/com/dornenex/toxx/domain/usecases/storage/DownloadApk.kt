/*
 * Hands its string parameter straight to the download repository's APK download, running as a use
 * case on the given coroutine context.
 */
package com.dornenex.toxx.domain.usecases.storage

import unnamed.DownloadRepository
import com.dornenex.toxx.domain.UseCase
import kotlin.coroutines.CoroutineContext

class DownloadApk(
    coroutineContext: CoroutineContext,
    private val repo: DownloadRepository,
) : UseCase<String, Unit>(coroutineContext) {

    override suspend fun create(param: String) {
        repo.downloadApk(param)
    }
}
