/*
 * Hands back the given throwable unchanged, without wrapping or logging it.
 */
package unnamed

suspend fun noteFrameCategoryErrorHandler(throwable: Throwable) = throwable
