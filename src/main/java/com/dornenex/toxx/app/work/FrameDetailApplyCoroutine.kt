/*
 * Saves a frame detail and bitmap through the work activity while holding its save mutex, then
 * reports success or the caught exception to optional callbacks.
 */
package com.dornenex.toxx.app.work

import android.graphics.Bitmap
import kotlinx.coroutines.sync.withLock
import unnamed.FrameDetail

suspend fun FrameDetailApplyCoroutine(
    activity: WorkActivity,
    detail: FrameDetail,
    bitmap: Bitmap,
    isEditable: Boolean,
    keepSelection: Boolean,
    onSuccessCallback: (() -> Unit)?,
    onErrorCallback: ((Throwable) -> Unit)?
) {
    activity.saveMutex.withLock {
        try {
            activity.saveWorkContent(detail, bitmap, isEditable, keepSelection)
            // Runs only if the save returned without throwing, and still inside the lock.
            onSuccessCallback?.invoke()
        } catch (we: Exception) {
            we.printStackTrace()
            onErrorCallback?.invoke(we)
        }
    }
}
