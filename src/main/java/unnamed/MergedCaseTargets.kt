package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Ref

/*
 * Targets of merged-class cases whose classes the first commit does not hold and that nothing builds (no caller
 * constructs these cases): written from those cases alone, with only the members the cases read or set.
 */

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
    interface OptionsItemCallback {
        fun onOptionSelected(itemView: OptionsItemView, option: Int)
    }

    interface OptionsItemView {
        val options: List<CharSequence>
    }
}

/**
 * ClickHandler kind 11's popup: one section with a row per option of [itemView], its text in [tint]; a pick closes
 * the popup held in [popupRef] and tells [callback] which option it was.
 */
class OptionsPopupBuilder(
    private val tint: ColorStateList,
    private val callback: OptionsList.OptionsItemCallback,
    private val itemView: OptionsList.OptionsItemView,
    private val popupRef: Ref.ObjectRef<MenuPopup?>
) : (PopupMenuBuilder) -> Unit {
    override fun invoke(builder: PopupMenuBuilder) {
        builder.section {
            itemView.options.forEachIndexed { index, option ->
                customItem {
                    layoutResId = android.R.layout.simple_list_item_1
                    viewBoundCallback = { view ->
                        (view as TextView).text = option
                        view.setTextColor(tint)
                    }
                    dismissOnSelect = false
                    callback = {
                        popupRef.element?.dismiss()
                        this@OptionsPopupBuilder.callback.onOptionSelected(itemView, index)
                    }
                }
            }
        }
    }
}

/** ClickHandler kind 11's popup dismissed: its holder is emptied. */
class OptionsPopupDismissListener(private val popupRef: Ref.ObjectRef<MenuPopup?>) : () -> Unit {
    override fun invoke() {
        popupRef.element = null
    }
}
