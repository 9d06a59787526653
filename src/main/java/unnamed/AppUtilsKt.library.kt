@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import java.util.Collections
import kotlin.coroutines.Continuation

infix fun Int.downTo(to: Int): IntProgression = IntProgression.fromClosedRange(this, to, -1)

fun <T> listOfNotNull(vararg elements: T): List<T> {
    val result = ArrayList<T>()
    for (element in elements)
        // Null elements are dropped, so listOfNotNull(1, null, 2) gives [1, 2].
        if (element != null) {
            result.add(element)
        }
    return result
}

fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

fun Float.coerceAtMost(maximumValue: Float): Float {
    return if (this > maximumValue) maximumValue else this
}

fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Wraps [exception] as the raw value of a failed [Result].
 */
fun createFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * Turns a raw [Result] value into a coroutine completion state.
 */
fun <T> resultWithCallback(value: Any?, callback: ((Throwable) -> Unit)?): Any? {
    // Any value that is not a Failure, null included, counts as success.
    val exn = (value as? Result.Failure)?.exception
    return if (exn == null) {
        // The callback is kept only for a success.
        if (callback != null) CompletedWithCancellation(value, callback) else value
    } else
        CompletedExceptionally(exn)
}

/**
 * Turns a coroutine completion state back into a raw [Result] value.
 */
fun <T> recoverResult(state: Any?, continuation: Continuation<T>): Any? {
    return if (state is CompletedExceptionally) createFailure(state.cause) else state
}

fun <T> arrayIterator(array: Array<T>): Iterator<T> = kotlin.jvm.internal.iterator(array)

fun <T> mutableListOfElements(vararg elements: T): List<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

/**
 * Larger lists are returned as they are, without copying.
 */
fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> listOf(this[0])
    else -> this
}
