/*
 * Saves the chosen style for the view model's timer and then triggers a refresh. A style without
 * an image stores no resource name. A custom style first writes the bitmap to a new JPEG and
 * stores that file's name. Any other style stores its config URL.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TimerStyleSaveJob(
    private val timerStyleViewModel: TimerStyleViewModel,
    private val bitmap: Bitmap?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Style and timer id are read with !!, so both must be set before invoking; a missing
        // selected index is sent as -1.
        val style = timerStyleViewModel.style.value!!
        timerStyleViewModel.updateTimerStyle(
            UpdateTimerStyleUseCase.Params(
                timerId = timerStyleViewModel.timerIdData.value!!,
                styleId = style.timerId,
                styleResourceName = when (style.timerId) {
                    // Style without an image
                    -9223372036854775807L -> null

                    // Custom style: the bitmap is stored as a new JPEG file
                    Long.MIN_VALUE -> {
                        val dir = File(timerStyleViewModel.application.filesDir, "timer_style_custom_images")
                        ensureDirectory(dir)
                        // Naming by current milliseconds gives each save its own file.
                        val file = File(dir, "${System.currentTimeMillis()}.jpg")
                        BitmapUtils.ensureFileExists(file)
                        // use closes the stream even if compression throws; bitmap must be
                        // non-null here.
                        FileOutputStream(file).use { stream ->
                            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                        }
                        file.name
                    }

                    else -> style.configUrl
                },
                textColorOnCustomImage = timerStyleViewModel.selectedIndex.value ?: -1
            )
        )

        // Assigning Unit notifies observers only after the update call has returned.
        timerStyleViewModel.refreshTrigger.value = Unit
    }
}
