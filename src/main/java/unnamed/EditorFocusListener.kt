package unnamed

import android.view.View
import com.chinalwb.are.AREditText
import com.dornenex.toxx.app.work.WorkActivity

/** A text area of the work page that gets focus becomes the one the text toolbar works on. */
class EditorFocusListener(private val editor: AREditText, private val activity: WorkActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.binding.toolbarWork.editText = editor
        }
    }
}
