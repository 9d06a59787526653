package unnamed

import android.view.View
import androidx.lifecycle.Observer

/**
 * The answer book's "open again" button under the pro state (observed while the opened answer can
 * be opened again): pro members get the enabled button in [color] and no lock; others keep the
 * faded, disabled button behind the lock indicator.
 */
class ExplorerColorListener(
    private val binding: FragmentExplorerAnswerBinding,
    private val color: Int
) : Observer<ProState> {

    override fun onChanged(value: ProState) {
        binding.imageLockIndicator.visibility = if (value.isPro) View.GONE else View.VISIBLE
        binding.btnOpen.isEnabled = value.isPro
        if (value.isPro) binding.btnOpen.setTextColor(color)
    }
}
