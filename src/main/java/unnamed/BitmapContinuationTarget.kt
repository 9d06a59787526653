/*
 * Bridges Glide's callbacks into a suspended coroutine, so a single load resumes the caller
 * exactly once.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** NoteActivity.loadBitmap's Glide target: resumes the waiting coroutine with the loaded bitmap, or with the failure. */
class BitmapContinuationTarget(private val continuation: CancellableContinuation<Bitmap>) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The isActive check stops a cancelled or already resumed continuation from being resumed
        // again, which would throw.
        if (continuation.isActive) continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Glide's error drawable is ignored, and the caller sees an IllegalStateException.
        if (continuation.isActive) continuation.resumeWithException(IllegalStateException("image failed to load"))
    }

    /**
     * Nothing happens here, because the target holds no reference to the bitmap that would need
     * dropping.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
