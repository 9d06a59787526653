package unnamed

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.WorkActivity
import kotlinx.coroutines.launch

/** The focused text area takes the toolbar's alignment (WorkViewModel.textAlignEvent, a gravity); save keeps it. */
class TextAlignObserver(private val activity: WorkActivity) : (Int) -> Unit {
    override fun invoke(gravity: Int) {
        val editor = activity.getFocusedEditor() ?: return
        editor.gravity = gravity
        editor.setTag(R.id.tag_gravity, gravity)
        activity.viewModel.hasChanges = true
    }
}

/** The texts do not fit the picked frame's areas (WorkViewModel.toastEvents): the page keeps its frame. */
class MaxLengthObserver(private val activity: WorkActivity) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        Toast.makeText(activity, R.string.work_frame_content_too_long, Toast.LENGTH_SHORT).show()
    }
}

/** The editor's promotion pop-up (WorkViewModel.frameIdState): shown once, then recorded as seen. */
class ProStateObserver(private val activity: WorkActivity) : (Promotions?) -> Unit {
    override fun invoke(value: Promotions?) {
        val prompt = value?.editPopup ?: return
        activity.lifecycleScope.launch { ViewPromotionAction(activity.viewModel, prompt.popupMsgId)() }
        PromptDialog(activity, 0).show(prompt, {}, { DownloadUtils.openUrl(activity, prompt.jumpContent) })
    }
}
