/*
 * Holds the main screen's state and starts launch work when the view model is created. It exposes
 * user, membership, ads and banner data as LiveData. In init it starts two coroutines: one
 * refreshes the membership state and then loads config, but only when the application's flag is
 * enabled. The other loads promotions, warms the launch page, picks a launch step from the cached
 * diary or note, and loads home banners. Membership update failures go to errorEvents unless they
 * are plain IOExceptions. The other methods relaunch single use cases in viewModelScope, and
 * pendingFlags merges flag bits until they are handled.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch
import dagger.Lazy
import com.dornenex.toxx.domain.usecases.launch.LoadConfig
import sdks.tools.arch.SingleLiveEvent

class MainViewModel(
    application: Application,
    getUser: GetUser,
    getProState: GetProState,
    updateProState: UpdateProState,
    warmUpLaunchPage: WarmUpLaunchPage,
    loadConfig: LoadConfig,
    getHomeAds: GetHomeAds,
    hasCacheDiary: HasCacheDiary,
    hasCacheNote: HasCacheNote,
    clearCacheNote: ClearCacheNote,
    invalidateCache: InvalidateCache,
    goProInvalidateCache: GoProInvalidateCache,
    getUserAds: GetUserAds,
    updateUserData: Lazy<UpdateUserData>,
    managePromotions: ManagePromotions,
    getHomeBanners: GetHomeBanners,
    getBonusScreen: GetBonusScreen
) : ViewModel() {

    interface FlagSource {
        fun isEnabled(): Boolean
    }

    val updateProState = updateProState
    val loadConfig = loadConfig
    val invalidateCache = invalidateCache
    val goProInvalidateCache = goProInvalidateCache

    val getUserAds = getUserAds
    val updateUserData = updateUserData
    val managePromotions = managePromotions

    val userState = getUser.toLiveDataNow(viewModelScope)
    val proState = getProState.toLiveData()
    val homeAds = liveData { emit(getHomeAds.invoke()) }

    val errorEvents = SingleLiveEvent<Throwable>()
    val launchStep = SingleEvent<Int>()

    val pageData = MutableLiveData<Promotions?>()
    val pageState: LiveData<Promotions?> = pageData
    /**
     * The callback gets a promotion id and runs ViewPromotionCoroutine for it in viewModelScope,
     * so that work ends when the view model is cleared.
     */
    val dialogQueue = DialogQueue(pageData) { id ->
        viewModelScope.launch { ViewPromotionCoroutine(this@MainViewModel, id)() }
    }
    val homeBannersData = MutableLiveData<List<HomeBanner>>()
    /**
     * An equal banner list is not passed on, so observers react only when the banners change.
     */
    val homeBanners: LiveData<List<HomeBanner>> = Transformations.distinctUntilChanged(homeBannersData)

    init {
        // The application must implement FlagSource, or this cast throws ClassCastException before
        // any launch work starts.
        if ((application as FlagSource).isEnabled()) {
            viewModelScope.launch {
                val result = updateProState()
                if (result is UseCaseResult.Failure) {
                    val error = result.error
                    // Plain I/O failures are not reported
                    if (error !is IOException || error is ApiException) {
                        errorEvents.postValue(error)
                    }
                }
                // Config is loaded after the membership update whether that update succeeded or
                // failed.
                loadConfig()
            }
        }

        viewModelScope.launch {
            // The promotions result, which may be null, becomes the page state before the
            // launch-page warm-up runs.
            pageData.setValue(managePromotions.invoke(true))
            if (warmUpLaunchPage.invoke() is UseCaseResult.Success) {
                invalidateCache()
            }
            // A cached diary wins over a cached note: step 1 for a diary, step 2 for a note only.
            // With neither, the note cache is cleared and no step is emitted.
            if (hasCacheDiary.invoke()) {
                launchStep.setValue(SingleEvent.Content(1))
            } else if (hasCacheNote.invoke()) {
                launchStep.setValue(SingleEvent.Content(2))
            } else {
                clearCacheNote.invoke(true)
            }

            // Banners are set only after the launch step is decided. The result of getBonusScreen
            // is not kept here.
            homeBannersData.setValue(getHomeBanners.invoke())
            getBonusScreen.invoke()
        }
    }

    var flagBits = 0
    var refreshing = false

    val pendingFlags = MutableLiveData<Event<Int>>()
    val refreshTrigger = MutableLiveData<Unit>()

    /**
     * For each trigger value that passes the filter, switchMap drops the previous load and starts
     * a new liveData block that emits getUserAds.
     */
    val bonusItems = Transformations.switchMap(Transformations.distinctUntilChanged(refreshTrigger)) { _ ->
        liveData { emit(getUserAds.invoke()) }
    }

    /**
     * Returns the fresh ProState on success and null on failure or any other result. Errors are
     * reported with setValue, so this must run on the main thread.
     */
    suspend fun getNewestUserProState(): ProState? {
        return when (val cq = updateProState.invoke()) {
            is UseCaseResult.Failure -> {
                val ex = cq.error
                // Plain I/O failures are not reported
                if (ex !is IOException || ex is ApiException) {
                    errorEvents.setValue(ex)
                }
                return null
            }
            is UseCaseResult.Success -> cq.data
            else -> null
        }
    }

    /**
     * Bits build up while the last event is unhandled: pending 0b01 followed by addFlag(0b10)
     * emits Event(0b11). Once that event is handled, the next call starts again with just i.
     */
    fun addFlag(i: Int) {
        val old = pendingFlags.value
        if (old == null || old.hasBeenHandled) {
            pendingFlags.setValue(Event(i))
        } else {
            pendingFlags.setValue(Event(i or old.content))
        }
    }

    /**
     * Reloads the signed-in user after a purchase or a sign-in.
     */
    fun reloadUser() {
        viewModelScope.launch {
            updateUserData.get().invoke()
        }
    }

    /**
     * After a sign-in that found a membership, the cached data of the signed-out state is dropped.
     */
    fun syncAfterLogin() {
        viewModelScope.launch {
            invalidateCache()
        }
    }

    fun refreshUserState() {
        // Any error is reported first, and goProInvalidateCache then runs even when the update
        // failed.
        viewModelScope.launch {
            getNewestUserProState()
            goProInvalidateCache.invoke()
        }
    }

    /** Set before the categories are loaded again so the next category list scrolls to the top. */
    var refreshListAndScrollToTop = false

    /** The membership state the home category list locks its add tile by. */
    val categoryUpdates: LiveData<ProState> = getProState.toLiveData()

    /** The home ads as an Outcome: Processing, then Success with the list (or Failed). */
    val requireMixList: LiveData<Outcome<Unit, *>> = liveData { executeSignal(Unit, getHomeAds) }
}
