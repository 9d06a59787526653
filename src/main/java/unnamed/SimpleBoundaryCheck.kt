/*
 * Fetches more paged data from a remote source when the local source runs out, and builds the
 * paged entities that wire this up. The boundary callback runs one request at a time and can wipe
 * existing data first. It stores in shared preferences whether more pages remain, so later
 * boundary hits stop once a request reports none. The companion builders map source rows, build a
 * LiveData paged list with this callback, and post errors to a LiveData. The category builder also
 * exposes a refresh trigger backed by a preference loader.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SimpleBoundaryCheck<T : Any>(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val preferences: SharedPreferences,
    resourceKey: String,
    private val onNuke: suspend () -> Unit,
    private val onRequest: suspend () -> Boolean,
    private val onError: suspend (Exception) -> Unit
) : PagedList.BoundaryCallback<T>() {

    /**
     * Computed once, so resource key "news" gives the preference flag "boundary_news", the same
     * name clearBoundary removes.
     */
    private val boundaryKey: String = createBoundaryKey(resourceKey)

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        // Reaching the last loaded item fetches the next page without wiping stored data.
        request(false)
    }

    override fun onZeroItemsLoaded() {
        // An empty source runs onNuke before fetching.
        request(true)
    }

    private var requesting = false

    fun request(nuke: Boolean, callback: (() -> Unit)? = null) {
        synchronized(this) {
            // Skip while a request is running or once the last request reported no more data
            if (requesting || !preferences.getBoolean(boundaryKey, true)) return

            // Set before the launch, so a call arriving before the coroutine starts is skipped.
            requesting = true

            scope.launch(context) {
                try {
                    if (nuke) onNuke()
                    val more = onRequest()
                    // A false result blocks further requests until the key is cleared, since the
                    // flag defaults to true only when absent.
                    PreferenceUtils.putBoolean(preferences, boundaryKey, more)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Errors leave the stored flag unchanged, so the next boundary hit can retry.
                    onError(ex)
                }

                // Reached after success or a caught Exception, so the callback runs either way.
                requesting = false

                callback?.invoke()
            }
        }
    }


    companion object {
        fun <E : Any, D : Any> buildCategoryPagedEntity(
            coroutineScope: CoroutineScope,
            ioCoroutineContext: CoroutineContext,
            sharedPreferences: SharedPreferences,
            pageSize: Int,
            resourceKey: String,
            secondaryKey: String? = null,
            onNuke: suspend () -> Unit,
            onRequest: suspend () -> Boolean,
            onError: suspend (Throwable) -> Throwable,
            sourceFactory: DataSource.Factory<Int, D>,
            mapper: (D) -> E
        ): PagedEntity<E> {
            val errorLiveData = MutableLiveData<Throwable?>()

            val boundaryCheck = SimpleBoundaryCheck<E>(
                coroutineScope,
                ioCoroutineContext,
                sharedPreferences,
                resourceKey,
                onNuke,
                onRequest
            ) {
                // The error is passed through onError, and the returned Throwable is posted, since
                // this runs off the main thread.
                errorLiveData.postValue(onError(it))
            }

            // The lambda handed to PagedEntity sets Unit here, which re-runs the loader through
            // switchMap.
            val refreshTrigger = MutableLiveData<Unit>()

            val loader = PreferenceLoaderFunction(
                sharedPreferences,
                resourceKey,
                secondaryKey,
                boundaryCheck
            )
            @Suppress("UNCHECKED_CAST")
            val refreshLiveData = Transformations.switchMap(refreshTrigger) {
                loader.invoke(it) as LiveData<RequestState.Value>
            }

            // Source rows are converted with mapper as pages load.
            val factory = sourceFactory.map { mapper(it) }

            // With placeholders off, the list holds only loaded items. The IO context must be a
            // CoroutineDispatcher, or the executor cast throws.
            val livePagedList = LivePagedListBuilder(
                factory,
                PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setEnablePlaceholders(false)
                    .build()
            )
                .setFetchExecutor((ioCoroutineContext as CoroutineDispatcher).asExecutor())
                .setBoundaryCallback(boundaryCheck)
                .build()

            return PagedEntity(livePagedList, errorLiveData, { refreshTrigger.value = Unit }, refreshLiveData)
        }

        fun <E : Any, D : Any> buildPagedEntity(
            coroutineScope: CoroutineScope,
            ioCoroutineContext: CoroutineContext,
            sharedPreferences: SharedPreferences,
            pageSize: Int,
            resourceKey: String,
            onNuke: suspend () -> Unit,
            onRequest: suspend () -> Boolean,
            onError: suspend (Throwable) -> Throwable,
            sourceFactory: DataSource.Factory<Int, D>,
            categoryId: Long,
            mapper: (D) -> E
        ): PagedEntity<E> {
            val errorLiveData = MutableLiveData<Throwable?>()

            // The category id is appended, so key "items" with category 7 stores
            // "boundary_items_7", and each category tracks its own end.
            val boundaryCheck = SimpleBoundaryCheck<E>(
                coroutineScope,
                ioCoroutineContext,
                sharedPreferences,
                resourceKey = "${resourceKey}_$categoryId",
                onNuke = onNuke,
                onRequest = onRequest
            ) {
                errorLiveData.postValue(onError(it))
            }

            val factory = sourceFactory.map { mapper(it) }

            val livePagedList = LivePagedListBuilder(
                factory,
                PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setEnablePlaceholders(false)
                    .build()
            )
                .setFetchExecutor((ioCoroutineContext as CoroutineDispatcher).asExecutor())
                .setBoundaryCallback(boundaryCheck)
                .build()

            return PagedEntity(livePagedList, errorLiveData)
        }

        fun createBoundaryKey(key: String): String {
            return "boundary_$key"
        }

        /**
         * Once the key is removed, the next request sees the default true and fetches again.
         */
        fun clearBoundary(preferences: SharedPreferences, key: String) {
            val editor = preferences.edit()
            editor.remove(createBoundaryKey(key))
            editor.apply()
        }

        fun clearBoundaries(preferences: SharedPreferences, key: String) {
            val editor = preferences.edit()
            val searchKey = createBoundaryKey(key)
            for (prefKey in preferences.all.keys) {
                // This is a prefix match, so clearing "items" also drops "boundary_items_7".
                if (prefKey.startsWith(searchKey))
                    editor.remove(prefKey)
            }
            editor.apply()
        }
    }
}
