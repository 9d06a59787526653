package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.ArrayList

/**
 * Shop screen state: the current user, a selected item, the ids in use, purchase results and
 * errors.
 */
class WorkStickerShopViewModel(
    private val repo: StickerRepository,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache
) : BaseViewModel() {
    private var refreshing = false

    val userLiveData = getUser()

    private val mutablePurchaseResult = MutableLiveData<Outcome<PurchaseResult>>()
    val purchaseResult: LiveData<Outcome<PurchaseResult>> = mutablePurchaseResult

    private val mutableItemRequest = MutableLiveData<ItemRequest>()
    /**
     * Posting the same request again does not reload the item, and switchMap stops observing the
     * previous item's resource.
     */
    private val itemRequest = mutableItemRequest.distinctUntilChanged()
    val itemLiveData = itemRequest.switchMap { request ->
        repo.getItemResource(viewModelScope, request.id).liveData
    }

    // Filled asynchronously once the repository has loaded the ids
    private val _usingItemIds: List<Long> = ArrayList<Long>().also { list ->
        viewModelScope.launch {
            list.addAll(repo.getUsingItemIds())
        }
    }

    /**
     * Read-only view of the same list, so it can still be empty right after construction.
     */
    val usingItemIdsView: List<Long> = _usingItemIds

    private val mutableCheckedItem = MutableLiveData<UsingItem?>()
    val checkedItem: LiveData<UsingItem?> = mutableCheckedItem

    private val mutableErrors = MutableLiveData<Event<Throwable>>()
    val errors: LiveData<Event<Throwable>> = mutableErrors

    init {
        viewModelScope.launch {
            WorkStickerShopRefreshTop(owner = this@WorkStickerShopViewModel).run()
        }
    }

    /**
     * Returns true only on Success. IOException failures return false silently; other failures
     * also post a generic error event.
     */
    private suspend fun getNewestUserProState(): Boolean {
        return when (val result = updateProState()) {
            is Outcome.Failure -> {
                if (result.exception !is IOException) {
                    mutableErrors.value = Event(Throwable())
                }
                false
            }
            is Outcome.Success -> {
                true
            }
            else -> false
        }
    }

    fun markAsChecked(item: UsingItem) {
        // Items the user does not own are ignored.
        if (!item.owned) return

        viewModelScope.launch {
            // The repository write runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                repo.markUsingItem(item.id)
            }
        }
    }

    fun clearCheckedItem(item: UsingItem) {
        mutableCheckedItem.value = null
    }

    suspend fun invalidateGoProCache() {
        goProInvalidateCache()
    }
}
