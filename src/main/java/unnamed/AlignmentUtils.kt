package unnamed

import android.text.style.AlignmentSpan
import com.dornenex.toxx.app.work.WorkActivity

/** The work toolbar's alignment button (WorkToolbarListener.onAlignmentChanged). */
object AlignmentUtils {
    /** After the toolbar cycled the alignment at the cursor, the focused text area takes it (textAlignEvent). */
    @JvmStatic
    fun toggleAlignment(activity: WorkActivity) {
        val alignment = activity.binding.toolbarWork.findSpan(AlignmentSpan::class.java, false)?.alignment
        activity.viewModel.textAlignEvent.setEvent(alignment.toGravity())
    }
}
