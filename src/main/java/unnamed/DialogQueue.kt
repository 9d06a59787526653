package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The pop-up the main screen shows once on start when no purchase screen came up: the home
 * promotion that is due. [state] counts what was shown; MainActivity asks for the next only while
 * nothing has been shown. A prompt handed out is recorded as seen through [onShown].
 */
class DialogQueue(
    private val promotions: LiveData<Promotions?>,
    private val onShown: (Long) -> Unit
) {
    class State {
        var shownCount = 0
    }

    val state = State()

    /**
     * Waits, while [owner] lives, for the promotions to arrive, then gives [consumer] the due one.
     */
    fun showNext(owner: LifecycleOwner, consumer: (PromptEvent?) -> Unit) {
        promotions.observe(owner, object : Observer<Promotions?> {
            override fun onChanged(value: Promotions?) {
                promotions.removeObserver(this)
                // A call made while an earlier one was still waiting shows nothing more.
                if (state.shownCount > 0) return
                val prompt = value?.homePopup ?: return
                state.shownCount++
                onShown(prompt.popupMsgId)
                consumer(PromptEvent(prompt))
            }
        })
    }
}

/** What the queue hands out: the promotion pop-up to show. */
class PromptEvent(@JvmField val prompt: PopupEntity?)
