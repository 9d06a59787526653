/*
 * Keeps the sticker shop screen's data: the shop items streamed from the repository for the
 * current user, search results for a query, a flat local sticker list, and an error event from
 * refreshing the pro state. The init block keeps the shop list current by collecting the
 * repository flow. The search pipeline reruns only when the query text actually changes. The local
 * sticker list is filled by a coroutine started when the field is created, and it copies whatever
 * shop items are held when that step runs.
 */
package com.dornenex.toxx.presentation.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.IOException
import unnamed.EventValue
import unnamed.Failure
import unnamed.GetUser
import unnamed.GoProInvalidateCache
import unnamed.NoteRepo
import unnamed.StickerItem
import unnamed.Success
import unnamed.UpdateProState
import unnamed.refreshProState
import unnamed.userLiveData

class NoteStickerShopViewModel(
    private val repo: NoteRepo,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache,
) : ViewModel() {

    val user = userLiveData(getUser)

    private val _shopItems = MutableLiveData<List<StickerItem>>()
    val shopItems: LiveData<List<StickerItem>>
        get() = _shopItems

    private val _searchQuery = MutableLiveData<String?>()
    val searchQuery: LiveData<String?> = _searchQuery.distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    private val _searchResults = searchQuery.switchMap {
        liveData {
            val result = it?.let { query ->
                val items = repo.searchStickerShopItems(query, user)
                items.flatMap { item ->
                    item.stickers
                }
            }
            emit(result)
        }
    } as LiveData<List<StickerItem>?>
    val searchResults: LiveData<List<StickerItem>?>
        get() = _searchResults

    /**
     * The list object exists at once and is filled later, so stickerList may read empty or partial
     * until loadStickers finishes.
     */
    private val stickers = ArrayList<StickerItem>().also { list ->
        viewModelScope.launch {
            loadStickers(list)
        }
    }
    val stickerList: List<StickerItem>
        get() = stickers

    private val _loading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?>
        get() = _loading

    private val _errorEvent = MutableLiveData<EventValue<Throwable>?>()
    val errorEvent: LiveData<EventValue<Throwable>?>
        get() = _errorEvent

    var initialized = false

    init {
        viewModelScope.launch {
            // collectLatest abandons handling of an older emission when a newer one arrives, and
            // each list replaces the previous value.
            repo.getStickerShopItems(user).collectLatest {
                _shopItems.value = it
            }
        }
    }

    private suspend fun loadStickers(list: MutableList<StickerItem>) {
        list.clear()
        list.addAll(repo.loadStickerList())
        val stickerPacks = repo.loadNotePacks().flatMap { pack ->
            pack.stickers
        }
        list.addAll(stickerPacks)
        // Shop items not yet delivered count as none, and nothing removes a sticker that appears
        // in more than one source.
        _shopItems.value.orEmpty().flatMap {
            it.stickers
        }.also {
            list.addAll(it)
        }
    }

    suspend fun tryUpdatePro(): Boolean {
        // Only Success yields true; an IOException failure returns false without an event, and any
        // other failure is also posted once through errorEvent.
        return when (val result = refreshProState(updateProState)) {
            is Failure -> {
                if (result.error !is IOException) {
                    _errorEvent.value = EventValue(result.error)
                }
                false
            }

            is Success -> {
                true
            }

            else -> false
        }
    }
}
