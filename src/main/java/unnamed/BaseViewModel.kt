package unnamed

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models (the maker's tools BaseViewModel); its subclasses call nothing of
 * it beyond [ViewModel].
 */
abstract class BaseViewModel : ViewModel()
