package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class NoteStickerShopViewModel(
    private val repo: NoteRepository,
    getUser: GetRepoValueUseCase,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache
) : BaseViewModel() {
    var loading = false

    val user = invokeWithUnit(getUser)

    private val _userProStateResult = MutableLiveData<DataResult<ProState>>()
    val userProStateResultLive: LiveData<DataResult<ProState>> = _userProStateResult

    private val _selectedItem = MutableLiveData<NoteStickerShopCategory>()
    /**
     * Selecting the same category again does not trigger another preview lookup.
     */
    private val selectedItem = _selectedItem.distinctUntilChanged()
    val selectedItemPreview = selectedItem.map {
        repo.getStickerPreview(viewModelScope, it.id).preview
    }

    /**
     * Filled asynchronously, so itemIds stays empty until the repository call completes.
     */
    private val _usingItemIds = arrayListOf<Long>().also { list ->
        viewModelScope.launch {
            list.addAll(repo.getUsingItemIds())
        }
    }
    val itemIds: List<Long> = _usingItemIds

    private val _checkedItem = MutableLiveData<NoteStickerShopItem?>()
    val checkedItemLive: LiveData<NoteStickerShopItem?> = _checkedItem

    private val _error = MutableLiveData<Event<Throwable>>()
    val errorEventsLive: LiveData<Event<Throwable>> = _error

    init {
        viewModelScope.launch {
            getNewestUserProState()
        }
    }

    // Network failures (IOException) are not reported as errors.
    suspend fun getNewestUserProState(): Boolean {
        // Success yields true. An IOException failure falls through to false with no event. Any
        // other failure posts a fresh Throwable, not the original exception. Setting .value
        // requires the main thread, so callers must run this on it.
        when (val v = updateProState()) {
            is DataResult.Success -> return true
            is DataResult.Failure -> if (v.exception !is IOException) {
                _error.value = Event(Throwable())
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

    fun clearCheckedItem(item: NoteStickerShopItem) {
        _checkedItem.value = null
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
            if (item.id == _checkedItem.value?.id) {
                val info = item.productInfo.copy(removeAds = false)
                val unlocked = item.copy(productInfo = info)
                _checkedItem.value = unlocked
                markAsChecked(unlocked)
            }
        }
    }
}
