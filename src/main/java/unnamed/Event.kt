package unnamed

/**
 * A one-time value posted through a LiveData; see [EventValue].
 */
open class Event<T>(content: T) : EventValue<T>(content)
