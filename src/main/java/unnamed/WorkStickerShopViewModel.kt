package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.ArrayList

/**
 * Shop screen state: the current user, the shop's banner and categories, the selected category's
 * sticker packages, the package shown (checked), the ids in use, and errors.
 */
class WorkStickerShopViewModel(
    @JvmField val repository: StickerRepository,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache
) : BaseViewModel() {
    @JvmField var refreshing = false

    /** Set once a pro purchase went through; the shop's result carries it (has_payment). */
    @JvmField var hasPayment = false

    @JvmField val userLiveData: LiveData<UserProfile> = getUser.toLiveData()

    /** The shop's banner and categories (WorkStickerShopRefreshTop loads them). */
    @JvmField val topItems = MutableLiveData<DataResult<WorkStickerShopContent>>()

    /** The selected category. */
    @JvmField val itemRequest = MutableLiveData<WorkStickerShopCategory>()
    /**
     * Posting the same category again does not reload its packages, and switchMap stops observing
     * the previous category's pages.
     */
    @JvmField val stickers: LiveData<PagedList<WorkStickerShopItem>> = itemRequest.distinctUntilChanged().switchMap { request ->
        repository.getStickerShopItemPagedEntity(viewModelScope, request.id).pagedList
    }

    // Filled asynchronously once the repository has loaded the ids
    @JvmField val usedIds: MutableList<Long> = ArrayList<Long>().also { list ->
        viewModelScope.launch {
            list.addAll(repository.getUsingStickerShopIds())
        }
    }

    @JvmField val mutableCheckedItem = MutableLiveData<WorkStickerShopItem?>()
    /** The package whose detail is shown; null closes it. */
    @JvmField val checkedItem: LiveData<WorkStickerShopItem?> = mutableCheckedItem

    private val mutableErrors = MutableLiveData<Event<Throwable>>()
    @JvmField val errors: LiveData<Event<Throwable>> = mutableErrors

    init {
        viewModelScope.launch {
            WorkStickerShopRefreshTop(this@WorkStickerShopViewModel)()
        }
    }

    fun setSelectedItem(category: WorkStickerShopCategory) {
        itemRequest.value = category
    }

    /**
     * Returns true only on Success. IOException failures return false silently; other failures
     * also post their error as an event.
     */
    suspend fun getNewestUserProState(): Boolean {
        return when (val result = updateProState()) {
            is UseCaseResult.Failure -> {
                if (result.error !is IOException) {
                    mutableErrors.value = Event(result.error)
                }
                false
            }
            is UseCaseResult.Success -> {
                true
            }
            else -> false
        }
    }

    fun markAsChecked(item: WorkStickerShopItem) {
        // Items the user does not own are ignored.
        if (item.product.locked) return

        viewModelScope.launch {
            // The repository write runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                repository.markStickerShopItemAsChecked(item.id)
            }
        }
    }

    fun clearCheckedItem(item: WorkStickerShopItem?) {
        mutableCheckedItem.value = null
    }

    suspend fun invalidateGoProCache() {
        goProInvalidateCache()
    }
}
