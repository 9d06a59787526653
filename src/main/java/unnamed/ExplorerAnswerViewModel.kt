/*
 * Holds the explorer-answer screen state as LiveData, exposing read-only views over mutable
 * backing fields for the state and the last error, plus pro state converted from GetProState. On
 * creation it launches ExplorerAnswerLaunch in viewModelScope with itself as the argument.
 * openAgain moves the state forward when the user opens the answer. ExplorerState is a closed set
 * of screen phases, and its value-carrying classes define equality by their fields.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class ExplorerAnswerViewModel(
    getProState: GetProState,
    val getExplorerAnswer: GetExplorerAnswer,
    val openExplorerAnswer: OpenExplorerAnswer,
) : BaseViewModel() {

    val proState: LiveData<ProState> = getProState.toLiveData()

    /**
     * Starts as Idle, so the state is never null before the first update.
     */
    val mutableState = MutableLiveData<ExplorerState>(ExplorerState.Idle)
    val state: LiveData<ExplorerState> = mutableState

    val mutableError = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = mutableError

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = ExplorerAnswerLaunch(this))
    }

    /**
     * The open button: the day's answer opens (and is marked opened); an opened one that can be
     * opened again asks for another.
     */
    fun openAgain() {
        // Only CanBeOpened, and Opened with canBeOpenedAgain set, do anything. Idle, CountingDown,
        // Stopped and Opened with the flag false fall through to the empty branch.
        when (val current = state.value) {
            is ExplorerState.CanBeOpened -> {
                // The state switches before the use case runs, so observers see the opened answer
                // at once. Assigning value directly like this must happen on the main thread.
                mutableState.value = ExplorerState.Opened(current.entity, true)
                viewModelScope.launch { openExplorerAnswer() }
            }
            is ExplorerState.Opened -> if (current.canBeOpenedAgain) {
                // A new ExplorerAnswerOpenAgain is built on each call with this view model and
                // invoked inside the coroutine.
                viewModelScope.launch { ExplorerAnswerOpenAgain(this@ExplorerAnswerViewModel)() }
            }
            else -> {}
        }
    }

    sealed class ExplorerState {
        object Idle : ExplorerState()

        /**
         * Two instances are equal when their number strings are equal, as with a data class.
         */
        class CountingDown(val number: String) : ExplorerState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CountingDown) return false

                if (number != other.number) return false

                return true
            }

            override fun hashCode(): Int {
                return number.hashCode()
            }

            override fun toString(): String {
                return "CountingDown(number=$number)"
            }
        }

        class CanBeOpened(val entity: ExplorerAnswer) : ExplorerState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CanBeOpened) return false

                if (entity != other.entity) return false

                return true
            }

            override fun hashCode(): Int {
                return entity.hashCode()
            }

            override fun toString(): String {
                return "CanBeOpened(entity=$entity)"
            }
        }

        class Opened(val entity: ExplorerAnswer, val canBeOpenedAgain: Boolean) : ExplorerState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Opened) return false

                if (entity != other.entity) return false
                if (canBeOpenedAgain != other.canBeOpenedAgain) return false

                return true
            }

            override fun hashCode(): Int {
                var result = entity.hashCode()
                // For example, Opened(a, true) hashes to 31 * a.hashCode() + 1 and Opened(a,
                // false) to 31 * a.hashCode(), which stays consistent with equals comparing both
                // fields.
                result = 31 * result + if (canBeOpenedAgain) 1 else 0
                return result
            }

            override fun toString(): String {
                return "Opened(entity=$entity, canBeOpenedAgain=$canBeOpenedAgain)"
            }
        }

        object Stopped : ExplorerState()
    }
}
