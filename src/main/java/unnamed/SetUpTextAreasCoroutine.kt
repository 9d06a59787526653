/*
 * Sets up a frame's text areas according to its edit operation type. An empty op passes all paths
 * to the activity. Scale and duplicate ops pass only the first non-blank path, which is null when
 * every path is blank.
 */
package unnamed

import android.graphics.Bitmap
import com.dornenex.toxx.app.work.WorkActivity

class SetUpTextAreasCoroutine(
    private val detail: FrameDetail,
    private val activity: WorkActivity,
    private val paths: List<String>,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        when (detail.type) {
            EditOperation.EmptyOp -> {
                activity.addTextBlocks(detail, paths, bitmap)
            }

            is EditOperation.ScaleOp -> {
                val path = paths.firstOrNull { !it.isBlank() }
                activity.addSingleTextBlock(detail, path, bitmap)
            }

            is EditOperation.DuplicateOp -> {
                val path = paths.firstOrNull { !it.isBlank() }
                activity.addBitmapSegment(detail, path, bitmap)
            }
        }
    }
}
