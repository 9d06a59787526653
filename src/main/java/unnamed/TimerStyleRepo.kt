package unnamed

import kotlinx.coroutines.CoroutineScope

/** Cleared by InvalidateCache and GoProInvalidateCache; TimerStyleRepoImpl implements it. */
interface TimerStyleRepo {
    suspend fun invalidateCache()

    /** A downloaded style by its resource name; [light] picks its bg.json, else its banner.json. */
    suspend fun getTimerStyle(name: String, light: Boolean): TimerStyleConfig
    suspend fun getDeviceSimpleTimerStyle(): TimerStyleConfig
    suspend fun getDeviceAdvancedTimerStyle(): TimerStyleConfig
    suspend fun getExampleSimpleTimerStyle(): TimerStyleConfig
    suspend fun getExampleAdvancedTimerStyle(): TimerStyleConfig

    /** The styles of one category, a page at a time from the server into the cache. */
    fun getTimerStyleSource(coroutineScope: CoroutineScope, groupId: Long): PagedEntity<TimerStyleEntity>

    /** The style categories, a page at a time from the server into the cache. */
    fun getTimerStyleCategorySource(coroutineScope: CoroutineScope): PagedEntity<TimerStyleCategory>
}
