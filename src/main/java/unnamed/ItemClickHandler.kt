package unnamed

import android.content.Context
import android.view.View
import com.dornenex.toxx.app.explorer.words.ExplorerWordsCharactersFragment
import com.mikepenz.fastadapter.IAdapter

/**
 * A tap on a word of the characters page (kind 1): a free one is copied to the clipboard, a locked one
 * opens the pro screen (request 301). The click is consumed.
 */
class ItemClickHandler(
    private val fragment: ExplorerWordsCharactersFragment,
    private val context: Context,
    private val kind: Int
) : (View?, IAdapter<WordItem>, WordItem, Int) -> Boolean {

    override fun invoke(view: View?, adapter: IAdapter<WordItem>, item: WordItem, position: Int): Boolean {
        val word = item.model
        if (word.product.locked) {
            fragment.requireActivity().startActivityForResult(
                fragment.appDependency.createProIntent(context, "explore_word", false), 301
            )
        } else {
            DownloadUtils.copyToClipboard(context, word.content)
            AnalyticsEvents.Tracker.INSTANCE.track("explore_word_copy", word.id.toString())
        }
        return true
    }
}
