@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.annotation.IdRes
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import java.io.Closeable
import java.util.Collections
import kotlin.coroutines.Continuation

fun <T, R> List<R>.mapElements(mapper: Mapper<T, R>): List<T> = map {
    mapper.reverseMap(it)
}

infix fun Int.until(to: Int): IntRange {
    // Without this guard, to - 1 would wrap to Int.MAX_VALUE and give a huge range; for example, 5
    // until 8 is 5..7.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..(to - 1)
}

fun NavController.navigateIfNotCurrent(@IdRes destinationId: Int) {
    if (currentDestination?.id == destinationId) return
    // popBackStack returns false when the destination is not on the back stack, and only then is
    // it navigated to.
    if (!popBackStack(destinationId, false)) {
        navigate(
            destinationId,
            null, // Bundle of args
            NavOptions.Builder().setPopUpTo(destinationId, false).build() // NavOptions
        )
    }
}

infix fun Int.downTo(to: Int): IntProgression = IntProgression.fromClosedRange(this, to, -1)

fun <Result> Action<Unit, Result>.perform(): Result {
    return perform(Unit)
}

fun <T, R> List<T>.mapWith(mapper: Mapper<T, R>): List<R> = map {
    mapper.map(it)
}

fun Fragment.inject() {
    // Find the correct injector for the fragment first.
    val parentFragmentInjectorSource = findAndroidInjectorSourceOrNull()

    val androidInjectorSource =
        when {
            parentFragmentInjectorSource != null -> parentFragmentInjectorSource
            else -> {
                // Fall back to the activity, then to its application.
                val host = activity
                when {
                    host is HasAndroidInjector -> host
                    // With no injecting parent, this throws if the fragment has no activity.
                    host!!.application is HasAndroidInjector -> host.application as HasAndroidInjector
                    else -> throw IllegalArgumentException(
                        String.format(
                            "No injector was found for %s",
                            javaClass.canonicalName
                        )
                    )
                }
            }
        }

    // Inject the fragment itself.
    androidInjectorSource.let { injectorSource ->
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d(
                "dagger.android.support",
                String.format(
                    "An injector for %s was found in %s",
                    javaClass.canonicalName,
                    injectorSource.javaClass.canonicalName
                )
            )
        }
        val androidInjector = injectorSource.androidInjector()
        // Throws with the injector's class in the message instead of failing later inside inject.
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", injectorSource.javaClass)
        androidInjector.inject(this)
    }

}

/**
 * Walks up the parent fragments of this [Fragment] and returns the first one that
 * implements [HasAndroidInjector].
 *
 * @return the injector, or `null` if no parent fragment is an injector.
 */
private fun Fragment.findAndroidInjectorSourceOrNull(): HasAndroidInjector? {
    var parentFragment: Fragment? = this

    // The check runs after stepping up, so this fragment itself is never returned, even if it
    // implements HasAndroidInjector.
    do {
        parentFragment = parentFragment?.parentFragment
        if (parentFragment is HasAndroidInjector) {
            return parentFragment
        }
    } while (parentFragment != null)

    return null
}

fun Context.saveSummer(summerSetting: String?) {
    preferences().edit {
        putString("pref_summer", summerSetting)
    }
}

fun Context.readSummer(): String? {
    return preferences().getString("pref_summer", null)
}

fun <T> listOfNotNull(vararg elements: T): List<T> {
    val result = ArrayList<T>()
    for (element in elements)
        // Null elements are dropped, so listOfNotNull(1, null, 2) gives [1, 2].
        if (element != null) {
            result.add(element)
        }
    return result
}

fun IntProgression.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The original direction is kept, so (10 downTo 1).withStep(3) gives 10, 7, 4, 1.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

fun String.parseColor(): Int {
    return if (startsWith("#")) {
        Color.parseColor(this)
    } else {
        // A missing '#' is added, so "FF0000" and "#FF0000" give the same color; unknown formats
        // make Color.parseColor throw.
        Color.parseColor("#$this")
    }
}

fun <T, R> T.mapList(mapper: Mapper<T, R>): R = mapper.map(this)

fun <T, R> R.unmap(mapper: Mapper<T, R>): T = mapper.reverseMap(this)

fun formatColorHex(color: Int): String {
    // Alpha is masked off and the result always has six digits, so 0x80FF0000 gives "#FF0000".
    return String.format("#%06X", 0xFFFFFF and color)
}

fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {
    }
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The earlier failure stays the one thrown, and the close failure is attached to it as
            // suppressed.
            cause.addSuppressed(closeException)
        }
}

fun Float.coerceAtMost(maximumValue: Float): Float {
    return if (this > maximumValue) maximumValue else this
}

fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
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

fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) {
        throw value.exception
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

val <T> List<T>.lastIndex: Int
    get() = this.size - 1

fun <T> arrayIterator(array: Array<T>): Iterator<T> = kotlin.jvm.internal.iterator(array)

fun <T> listOf(element: T): List<T> = Collections.singletonList(element)

fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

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
