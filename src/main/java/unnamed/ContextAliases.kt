package unnamed

/**
 * The use cases and repositories name their coroutine context Context2: it is the Kotlin
 * CoroutineContext (the copy in Context2.java is a library repeat, out of the build).
 */
typealias Context2 = kotlin.coroutines.CoroutineContext

/**
 * The repositories' paged lists take the caller's scope (a view model's) as QueryParams: the
 * kotlinx CoroutineScope.
 */
typealias QueryParams = kotlinx.coroutines.CoroutineScope
