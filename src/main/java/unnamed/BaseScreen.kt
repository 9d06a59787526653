/*
 * Injects each concrete screen's dependencies when it attaches, before the base fragment's attach
 * logic runs.
 */
package unnamed

import android.content.Context
import androidx.annotation.LayoutRes
import com.dornenex.toxx.app.base.di.BaseFragment
import dagger.android.support.AndroidSupportInjection

/**
 * [BaseFragment] implementation which could be injected.
 */
abstract class BaseScreen(@LayoutRes layoutId: Int = 0) : BaseFragment(layoutId) {

  override fun onAttach(context: Context) {
    // Injecting before super.onAttach lets base-class attach code use injected fields.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }
}
