/*
 * Drives a sticker shop screen. A distinct category selection switches which repo sticker list is
 * used, and a stickers list is filled once in the background. The pro state is refreshed at
 * creation, and failures other than IOException are surfaced as events.
 */
package com.dornenex.toxx.presentation.work

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.IOException
import unnamed.Event
import unnamed.GetUser
import unnamed.GoProInvalidateCache
import unnamed.ShopRepo
import unnamed.UpdateFailure
import unnamed.UpdateProState
import unnamed.UpdateSuccess
import unnamed.call
import unnamed.toLiveData

class WorkStickerShopViewModel(
    val repo: ShopRepo,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache,
) : ViewModel() {

    private var loaded: Boolean = false

    val user = getUser.toLiveData()

    private val messages = MutableLiveData<List<StickerMessage>>()
    val messagesOutput = messages

    private val categoryTrigger = MutableLiveData<String?>()
    private val distinctCategory = categoryTrigger.distinctUntilChanged()

    /**
     * A null category gives an empty list without calling the repo, and a repeat of the same
     * category is filtered out by distinctCategory.
     */
    private val stickerList = distinctCategory.switchMap { category ->
        if (category == null) {
            liveData { emit(emptyList<Sticker>()) }
        } else {
            repo.getStickers(category)
        }
    }

    /**
     * The list is returned empty and filled when loadStickers completes; it is a plain list, so
     * nothing announces the fill.
     */
    val stickers: MutableList<Sticker> = ArrayList<Sticker>().also { list ->
        viewModelScope.launch {
            list.addAll(repo.loadStickers())
        }
    }
    val stickersOutput = stickers

    private val purchaseTrigger = MutableLiveData<Boolean>()
    val purchaseResult = purchaseTrigger

    private val proTrigger = MutableLiveData<Event<Throwable>>()
    val proResult = proTrigger

    init {
        viewModelScope.launch {
            checkProState()
        }
    }

    suspend fun checkProState(): Boolean {
        val result = updateProState.call()
        // An IOException failure returns false without an event; any other failure publishes its
        // error and returns false, and only UpdateSuccess returns true.
        if (result is UpdateFailure && result.error !is IOException) {
            proTrigger.value = Event(result.error)
            return false
        }
        return result is UpdateSuccess
    }
}
