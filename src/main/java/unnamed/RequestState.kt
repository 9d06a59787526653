package unnamed

/**
 * The state of a refresh of a paged catalogue list: Loading until its request has run.
 */
class RequestState {
    sealed class Value {
        object Loading : Value()

        object Done : Value()
    }
}
