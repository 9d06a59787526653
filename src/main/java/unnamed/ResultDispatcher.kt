package unnamed

/**
 * What DispatchRunnable's type 0 hands a URL's results to: its [listener] gets the URL and the results on the
 * thread that runs the DispatchRunnable. (Written from that case, its one user.)
 */
class ResultDispatcher(@JvmField val listener: Listener) {

    fun interface Listener {
        fun onResult(url: String, result: List<String>)
    }
}
