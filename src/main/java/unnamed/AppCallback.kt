package unnamed

/**
 * Implemented by the Application; screens cast the application to it once the user has agreed.
 */
interface AppCallback {
    fun initAnalytics()

    fun refresh()
}
