package unnamed

/**
 * The one setting of the app's server address: the system property "toxx.baseUrl" (tests and the
 * start command point it at the local server), else the built-in address. It must end in "/".
 */
object ApiConfig {
    const val DEFAULT_BASE_URL = "https://api.toxx.example/"

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("toxx.baseUrl", DEFAULT_BASE_URL)
}
