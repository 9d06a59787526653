package unnamed

/**
 * The use cases and repositories name their coroutine context Context2: it is the Kotlin
 * CoroutineContext (the copy in Context2.java is a library repeat, out of the build).
 */
typealias Context2 = kotlin.coroutines.CoroutineContext
