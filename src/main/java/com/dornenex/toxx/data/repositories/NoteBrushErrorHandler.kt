/*
 * Returns the given throwable unchanged, without wrapping or logging it.
 */
package com.dornenex.toxx.data.repositories

class NoteBrushErrorHandler {
    fun handle(e: Throwable) = e
}
