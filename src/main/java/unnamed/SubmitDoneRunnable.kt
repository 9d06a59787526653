package unnamed

import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.explorer.words.ExplorerWordsSubmitFragment
import com.dornenex.toxx.app.explorer.words.SubmitBackPressCoroutine
import kotlinx.coroutines.launch

/** Leaves the submit screen after a sent sentence (SubmitBackPressCoroutine, in the fragment's scope). */
class SubmitDoneRunnable(private val fragment: ExplorerWordsSubmitFragment) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        fragment.lifecycleScope.launch(block = SubmitBackPressCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
