package unnamed

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * [BaseFragment] implementation which could be injected.
 */
abstract class BaseScreen(@LayoutRes layoutId: Int = 0) : BaseFragment(layoutId) {

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so injected members are already set when the base
    // onAttach runs.
    Dagger.inject(this)
    super.onAttach(context)
  }
}
