/*
 * Returns the given throwable unchanged, without wrapping or logging it.
 */
package com.dornenex.toxx.data.repositories

class NoteBrushColorErrorHandler {
    fun handle(e: Throwable) = e
}
