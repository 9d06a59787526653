/*
 * Hands back the given throwable unchanged, without wrapping or logging it.
 */
package unnamed

suspend fun noteStickerCategoryErrorHandler(throwable: Throwable) = throwable
