package unnamed

/**
 * Implemented by the Application: starts the crash, analytics and start-up SDKs. A call without
 * arguments starts all three.
 */
interface SdkInitializer {
    fun initSdks(crashlytics: Boolean = true, analytics: Boolean = true, startup: Boolean = true)
}
