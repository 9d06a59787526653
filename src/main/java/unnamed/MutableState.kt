package unnamed

/**
 * A mutable holder shared between a screen and its callbacks, e.g. the dialog shown while a request runs.
 */
class MutableState<T> {
    @JvmField
    var value: T? = null
}
