package unnamed

/**
 * A value for observers that is handed out once: the first [getContentIfNotHandled] takes it,
 * later calls get null.
 */
open class EventValue<T>(@JvmField val content: T) {
    @JvmField
    var handled = false

    val hasBeenHandled: Boolean
        get() = handled

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
