/*
 * Bonus-screen view model that pairs each piece of screen state (counts, frame and note loading,
 * results, dialog, share) with a mutable backing LiveData. saveEntity and reload launch coroutine
 * blocks in viewModelScope and pass them this view model, so those blocks are what write the
 * backing fields. Three lazy values come from BonusLazyInitializer with indices 0, 1 and 2, and
 * each is built on its first read.
 */
package com.dornenex.toxx.presentation.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.BonusEntity
import unnamed.BonusLazyInitializer
import unnamed.BonusReloadBlock
import unnamed.BonusRepo
import unnamed.BonusSaveEntityBlock
import unnamed.GetBonusScreen
import unnamed.GetProState
import unnamed.GetUserProperty
import unnamed.RepoState
import unnamed.Repository
import unnamed.TryToRefreshUserProperty

class BonusViewModel(
    getProState: GetProState,
    getUserProperty: GetUserProperty,
    val repo: BonusRepo,
    val getBonusScreen: GetBonusScreen,
    val frameRepo: Repository,
    val noteResourcesRepo: Repository,
    val tryToRefreshUserProperty: TryToRefreshUserProperty,
) : ViewModel() {

    val proState = getProState()
    /**
     * asLiveData collects the Flow only while the LiveData has active observers.
     */
    val userProperty = getUserProperty().asLiveData()

    val _bonusCount = MutableLiveData(0)
    /**
     * Starting from 0 means observers get 0 first; after that, repeated equal counts are
     * suppressed.
     */
    val bonusCount = _bonusCount.distinctUntilChanged()

    val _frameLoadingState = MutableLiveData<Any>()
    val frameLoadingState = _frameLoadingState

    val _noteLoadingState = MutableLiveData<Any>()
    val noteLoadingState = _noteLoadingState

    val _frameResultState = MutableLiveData<Any>()
    val frameResultState = _frameResultState

    val _lastResultState = MutableLiveData<Any>()
    val lastResultState = _lastResultState

    val _bonusTotal = MutableLiveData(0)
    val bonusTotal = _bonusTotal.distinctUntilChanged()

    /**
     * Stays null until something assigns it.
     */
    var cachedRepoState: RepoState? = null


    /**
     * Kotlin's lazy with default mode is synchronized, so the initializer runs at most once, on
     * the first read of value.
     */
    val frameBonusFlow = lazy(BonusLazyInitializer(this, 0))

    val noteBonusFlow = lazy(BonusLazyInitializer(this, 1))

    val adBonusFlow = lazy(BonusLazyInitializer(this, 2))

    val _dialogState = MutableLiveData<Any>()
    val dialogState = _dialogState

    val _shareState = MutableLiveData<Any>()
    val shareState = _shareState

    fun saveEntity(entity: BonusEntity) {
        // Each call launches its own coroutine; concurrent saves are not serialized or cancelled
        // here.
        viewModelScope.launch(block = BonusSaveEntityBlock(this, entity, null))
    }

    fun reload() {
        viewModelScope.launch(block = BonusReloadBlock(this, null))
    }


}
