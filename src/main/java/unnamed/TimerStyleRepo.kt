package unnamed

/** Cleared by InvalidateCache and GoProInvalidateCache; TimerStyleRepoImpl implements it. */
interface TimerStyleRepo {
    suspend fun invalidateCache()

    /** A downloaded style by its resource name; [light] picks its bg.json, else its banner.json. */
    suspend fun getTimerStyle(name: String, light: Boolean): TimerStyleConfig
    suspend fun getDeviceSimpleTimerStyle(): TimerStyleConfig
    suspend fun getDeviceAdvancedTimerStyle(): TimerStyleConfig
    suspend fun getExampleSimpleTimerStyle(): TimerStyleConfig
    suspend fun getExampleAdvancedTimerStyle(): TimerStyleConfig
}
