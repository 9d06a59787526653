package unnamed

import android.text.Spanned
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.WorkActivity
import java.io.File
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

/**
 * A font picked in the text toolbar's list, once its file is there (WorkViewModel.fontDetailState): the selected
 * text takes it (a SuperTypefaceSpan, kept by its url in the saved HTML), or with no selection the whole focused
 * text area (its font tags, read back at save); the list then marks it. A failed fetch says so.
 */
class FontDetailObserver(private val activity: WorkActivity) : (Outcome<FontInfo, File>) -> Unit {
    override fun invoke(value: Outcome<FontInfo, File>) {
        if (value is Outcome.Failed) {
            Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, value.exception), Toast.LENGTH_SHORT).show()
        }
        if (value !is Outcome.Success) return
        val font = value.params
        val editor = activity.getFocusedEditor() ?: return
        val start = editor.selectionStart
        val end = editor.selectionEnd
        if (start < end) {
            val span = SuperTypefaceSpan(SuperTypefaceSpan.Tag(font.fontUrl.orEmpty(), font.id), TypefaceLoader.INSTANCE.loadFromFile(value.result))
            editor.editableText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            activity.applyFontTypeface(editor, value.result, editor.getTag(R.id.tag_font_is_bold) == true)
            editor.setTag(R.id.tag_font_url, font.fontUrl)
            editor.setTag(R.id.tag_font_id, font.id)
        }
        activity.viewModel.hasChanges = true
        activity.viewModel.fontUrl.value = font.fontUrl
    }
}
