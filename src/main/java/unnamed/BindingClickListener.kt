package unnamed

import android.content.Context
import android.view.View
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsEverydayBinding

/** The everyday words page's copy button (ClickHandler's kind 7): copies the day's sentence. */
class BindingClickListener(
    private val kind: Int,
    private val context: Context,
    private val binding: FragmentExplorerWordsEverydayBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsEvents.Tracker.INSTANCE.track("explore_sentence_daily", "copy")
        DownloadUtils.copyToClipboard(context, binding.textContent.text)
    }
}
