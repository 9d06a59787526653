package unnamed

import android.graphics.Bitmap
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.dornenex.toxx.app.note.NoteActivity

// Stretches the top background image by value * scale beyond the bitmap's own height.
class BackgroundHeightUpdater(
    private val activity: NoteActivity,
    private val bitmap: Bitmap,
    private val scale: Int,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.binding.imageWorkBackgroundTop.updateLayoutParams {
            // For example, a 200-pixel bitmap with value 10 and scale 3 gives a 230-pixel height.
            height = bitmap.height + value * scale
        }
    }
}
