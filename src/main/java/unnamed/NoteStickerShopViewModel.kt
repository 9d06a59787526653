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

class NoteStickerShopViewModel(
    @JvmField val repo: NoteRepository,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache
) : BaseViewModel() {
    var loading = false

    /** Set once the user paid on the pro screen; handed back as "has_payment". */
    @JvmField
    var hasPayment = false

    val user = getUser.toLiveDataNow(viewModelScope)

    /** The shop's top (banner and categories), set by RefreshTopCoroutine. */
    val userProStateResult = MutableLiveData<DataResult<NoteStickerShopContent>>()
    @JvmField
    val userProStateResultLive: LiveData<DataResult<NoteStickerShopContent>> = userProStateResult

    private val _selectedItem = MutableLiveData<NoteStickerShopCategory>()
    /**
     * Selecting the same category again does not trigger another preview lookup.
     */
    @JvmField
    val selectedItem = _selectedItem.distinctUntilChanged()
    /** The selected category's packs, paged from the server. */
    @JvmField
    val selectedItemPreview = selectedItem.switchMap {
        repo.getNoteStickerShopItems(viewModelScope, it.id).pagedList
    }

    /**
     * Filled asynchronously, so itemIds stays empty until the repository call completes.
     */
    private val _usingItemIds = arrayListOf<Long>().also { list ->
        viewModelScope.launch {
            list.addAll(repo.getUsingItemIds())
        }
    }
    @JvmField
    val itemIds: MutableList<Long> = _usingItemIds

    /** The pack whose detail is shown. */
    @JvmField
    val checkedItem = MutableLiveData<NoteStickerShopItem?>()
    @JvmField
    val checkedItemLive: LiveData<NoteStickerShopItem?> = checkedItem

    private val _error = MutableLiveData<Event<Throwable>>()
    @JvmField
    val errorEventsLive: LiveData<Event<Throwable>> = _error

    init {
        viewModelScope.launch {
            RefreshTopCoroutine(this@NoteStickerShopViewModel)()
            getNewestUserProState()
        }
    }

    fun setSelectedItem(category: NoteStickerShopCategory) {
        _selectedItem.value = category
    }

    // Network failures (IOException) are not reported as errors.
    suspend fun getNewestUserProState(): Boolean {
        // Success yields true. An IOException failure falls through to false with no event. Any
        // other failure posts the original exception. Setting .value
        // requires the main thread, so callers must run this on it.
        when (val v = updateProState()) {
            is UseCaseResult.Success -> return true
            is UseCaseResult.Failure -> if (v.error !is IOException) {
                _error.value = Event(v.error)
                return false
            }
        }
        return false
    }

    fun markAsChecked(item: NoteStickerShopItem) {
        val checked = item.needCheckRp
        // Only items with needCheckRp set are written to the repository.
        if (!checked) return

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.markItemChecked(item.id)
            }
        }
    }

    fun clearCheckedItem(item: NoteStickerShopItem?) {
        checkedItem.value = null
    }

    suspend fun invalidateProCache() {
        goProInvalidateCache()
    }

    fun unlockItem(item: NoteStickerShopItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.saveUnlockedItem(item.id)
            }
            // Back on the main thread after the IO write, so the LiveData can be set directly.
            // Only the currently checked item is replaced.
            if (item.id == checkedItem.value?.id) {
                val info = item.productInfo.copy(locked = false)
                val unlocked = item.copy(productInfo = info)
                checkedItem.value = unlocked
                markAsChecked(unlocked)
            }
        }
    }
}
