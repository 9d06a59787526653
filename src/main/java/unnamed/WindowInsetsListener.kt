package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData

/**
 * The work editor's window insets: whether the keyboard shows, and (while no keyboard animation runs, which
 * KeyboardAnimationCallback drives) the root's padding above the system bars and the keyboard.
 */
class WindowInsetsListener(
    private val keyboardVisible: MutableLiveData<Boolean>,
    private val animation: LoadingAdsState,
    private val binding: ActivityWorkBinding
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        keyboardVisible.value = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (!animation.isLoading) {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            binding.root.updatePadding(top = bars.top, bottom = bars.bottom)
        }
        return insets
    }
}
