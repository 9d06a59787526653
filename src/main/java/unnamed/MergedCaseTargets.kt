package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/*
 * Targets of merged-class cases whose classes the first commit does not hold and that nothing builds (no caller
 * constructs these cases): written from those cases alone, with only the members the cases read or set.
 */

/** ViewObserver kind 2's profile header views: its title and icon. */
class ProfileHeaderBinding(@JvmField val root: View, @JvmField val textTitle: TextView, @JvmField val imageIcon: ImageView)

/** The profile header's screen as ViewObserver kind 2 reads it: its default value only. */
object ProfileHeaderFragment {
    const val DEFAULT_VALUE = 0
}

/** What ViewObserver kind 2 shows in the profile header: a title and the address of its icon. */
class ProfileHeader(@JvmField val title: String?, @JvmField val icon: String?)

/** DeferredActionRunnable kind 0's tracker: turned inactive, its slots' flags cleared and marked done. */
class Tracker {
    @JvmField var active = false
    @JvmField val slots = Slots()

    class Slots {
        @JvmField var flags = BooleanArray(0)
        @JvmField var done = false
    }
}

/** DeferredActionRunnable kind 1's overlay: a view shown in a container, taken out of it by that kind. */
class Overlay(@JvmField val container: ViewGroup?, @JvmField var view: View?)

/** DispatchConsumer kind 13's view model: a request's outcome, set Failed by that kind on an error. */
open class RequestViewModel : ViewModel() {
    @JvmField val result = MutableLiveData<Outcome<*, *>>()
}

/** DispatchConsumer kind 15's view model: a loaded pair of values, the refresh trigger, the error message. */
open class PairLoadingViewModel : ViewModel() {
    @JvmField val firstValue: LiveData<Any?> = MutableLiveData()
    @JvmField val secondValue: LiveData<Any?> = MutableLiveData()
    @JvmField val refreshTrigger = MutableLiveData<Any?>()
    @JvmField val errorMessage = MutableLiveData<String?>()
}

/** DispatchConsumer kind 16's view model: as kind 15's. */
open class PairStateViewModel : ViewModel() {
    @JvmField val firstValue: LiveData<Any?> = MutableLiveData()
    @JvmField val secondValue: LiveData<Any?> = MutableLiveData()
    @JvmField val refreshTrigger = MutableLiveData<Any?>()
    @JvmField val errorMessage = MutableLiveData<String?>()
}

/** DispatchConsumer kind 17's view model: a pending value copied into the current one on the trigger signal. */
open class SyncedValueViewModel : ViewModel() {
    @JvmField val currentValue = MutableLiveData<Any?>()
    @JvmField val pendingValue = MutableLiveData<Any?>()
}

/** The signals DispatchConsumer kind 17 observes; only [Kind.Constants.trigger] acts. */
class AdapterSignal {
    class Kind {
        object Constants {
            @JvmField val trigger = Kind()
        }
    }
}

/** ClickHandler kind 11's options list: the row whose options popup that kind opens, and who hears the option picked. */
class OptionsList {
    interface OptionsItemCallback
    interface OptionsItemView
}
