/*
 * Main-screen view model that exposes user, pro-state and home-ads LiveData obtained from use
 * cases, and launches a startup coroutine each time it is created. The Toxx application's
 * hasLaunched flag is shared state: the first instance in a process sets it, and later instances
 * also launch MainRecreateBlock. addFlags merges bits into one pending event until an observer
 * handles it. refreshProState turns the pro-state use case result into a ProState, or into null
 * plus an errorEvent post.
 */
package com.dornenex.toxx.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.Toxx
import kotlinx.coroutines.launch
import sdks.tools.arch.EventLiveData
import sdks.tools.arch.SingleLiveEvent2
import java.io.IOException
import unnamed.ApiException
import unnamed.ClearCacheNote
import unnamed.EventValue
import unnamed.GetBonusScreen
import unnamed.GetHomeAds
import unnamed.GetHomeBanners
import unnamed.GetProState
import unnamed.GetUser
import unnamed.GetUserAds
import unnamed.GoProInvalidateCache
import unnamed.HasCacheDiary
import unnamed.HasCacheNote
import unnamed.InvalidateCache
import unnamed.MainRecreateBlock
import unnamed.MainRefreshBlock
import unnamed.MainStartupBlock
import unnamed.ManagePromotions
import unnamed.MappingFunction
import unnamed.ProState
import unnamed.Repository
import unnamed.UpdateProState
import unnamed.UseCaseFailure
import unnamed.UseCaseSuccess
import unnamed.WarmUpLaunchPage

class MainViewModel(
    application: Application,
    getUser: GetUser,
    getProState: GetProState,
    val updateProState: UpdateProState,
    warmUpLaunchPage: WarmUpLaunchPage,
    getHomeAds: GetHomeAds,
    hasCacheDiary: HasCacheDiary,
    hasCacheNote: HasCacheNote,
    clearCacheNote: ClearCacheNote,
    val invalidateCache: InvalidateCache,
    val goProInvalidateCache: GoProInvalidateCache,
    val getUserAds: GetUserAds,
    val updateUserData: Repository,
    val managePromotions: ManagePromotions,
    getHomeBanners: GetHomeBanners,
    getBonusScreen: GetBonusScreen,
) : BaseViewModel2() {

    var pendingFlags: Int = 0
    var ready = false

    val userLiveData = getUser()
    val proStateLiveData = getProState()
    val homeAdsLiveData = getHomeAds()


    /**
     * Single-delivery error channel; in this class it is fed by refreshProState.
     */
    val errorEvent = SingleLiveEvent2<Throwable>()


    val navEvent = EventLiveData<Any>()

    val _homeState = MutableLiveData<Any>()
    val homeState = _homeState

    val stateSource = MutableLiveData<Any>()
    /**
     * distinctState emits only when a value set on stateSource differs by equals from the previous
     * one.
     */
    val distinctState = stateSource.distinctUntilChanged()

    /**
     * Property initializers run in declaration order, so bitFlags, trigger and switchedLiveData,
     * which are declared below, are not yet assigned while this block runs.
     */
    init {
        // Only a repeated creation (app already launched) runs the recreate block
        val isColdStart = !(application as Toxx).hasLaunched
        // Both coroutines run in viewModelScope; on a non-first instance, the recreate block is
        // launched ahead of the startup block.
        if (isColdStart) {
            application.hasLaunched = true
        } else {
            viewModelScope.launch(block = MainRecreateBlock(this, null))
        }

        viewModelScope.launch(
            block = MainStartupBlock(
                this, warmUpLaunchPage, hasCacheDiary, hasCacheNote, clearCacheNote,
                getHomeBanners, getBonusScreen, null
            )
        )
    }


    // Pending bit-mask event; new bits are OR-ed in until it is handled
    val bitFlags = MutableLiveData<EventValue<Int>>()
    val trigger = MutableLiveData<Boolean>()

    /**
     * The switchMap is re-run only when trigger changes to a different Boolean, and the LiveData
     * it returns replaces the previous source.
     */
    val switchedLiveData = trigger.distinctUntilChanged().switchMap(MappingFunction(this, 19))

    /**
     * For example, with an unhandled pending value of 0b01, addFlags(0b10) posts a new event of
     * 0b11; if the event was handled or is absent, the new event holds just 0b10. A fresh
     * EventValue is posted each time, so the merged value reads as unhandled again.
     */
    fun addFlags(bits: Int) {
        val currentEvent = bitFlags.value
        if (currentEvent != null && !currentEvent.hasBeenHandled) {
            val updatedFlags = currentEvent.content or bits
            bitFlags.value = EventValue(updatedFlags)
        } else {
            bitFlags.value = EventValue(bits)
        }
    }

    /**
     * Each call launches another coroutine without cancelling earlier ones.
     */
    fun refresh() {
        viewModelScope.launch(block = MainRefreshBlock(this, null))
    }

    suspend fun refreshProState(): ProState? {
        val result = updateProState()
        return when {
            // A failure whose error is an IOException is dropped silently unless it is also an
            // ApiException; every other failure is posted to errorEvent. Both paths return null.
            result is UseCaseFailure && (result.error !is IOException || result.error is ApiException) -> {
                errorEvent.postEvent(result.error)
                null
            }

            // The success value is cast unchecked, so a non-ProState value throws
            // ClassCastException here.
            result is UseCaseSuccess -> result.value as ProState
            else -> null
        }
    }

}
