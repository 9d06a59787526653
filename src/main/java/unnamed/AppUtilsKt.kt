/*
 * Gathers small helpers that other code calls as extensions or as plain functions from Java. There
 * are converters that run a Mapper in either direction, navigation that reuses a destination
 * already on the back stack, and Dagger injection for a Fragment that looks for an injector in its
 * parent fragments, then its activity, then the application. There are also one preference value,
 * range and clamp helpers, colour string parsing and formatting, and dp and sp conversion through
 * TypedValue. The file helpers hand their work to BitmapUtils and CommonUtils.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppUtilsKt")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import androidx.annotation.IdRes
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.Closeable
import java.io.File
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Applies toData to every element, so a list of models becomes a list of stored values; mapList
 * below goes the other way with toModel.
 */
fun <T, R> List<R>.mapElements(mapper: Mapper<T, R>): List<T> = map {
    mapper.toData(it)
}

@JvmName("rangeUntil")
infix fun Int.until(to: Int): IntRange {
    // Returns an empty range when subtracting one from Int.MIN_VALUE would wrap around to
    // Int.MAX_VALUE. Otherwise the end is left out, so 3 until 6 gives 3..5.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..(to - 1)
}

/**
 * Does nothing when the destination is already shown. If the destination is deeper in the back
 * stack, popping back to it while keeping it is enough. Only when popBackStack finds nothing does
 * it navigate, with popUpTo on the same id.
 */
fun NavController.navigateIfNotCurrent(@IdRes destinationId: Int) {
    if (currentDestination?.id == destinationId) return
    if (!popBackStack(destinationId, false)) {
        navigate(
            destinationId,
            null, // Bundle of args
            NavOptions.Builder().setPopUpTo(destinationId, false).build() // NavOptions
        )
    }
}

fun <T, R> List<T>.mapList(mapper: Mapper<T, R>): List<R> = map {
    mapper.toModel(it)
}

/** The model a mapper makes of this stored value. */
fun <D, M> D.applyTransform(mapper: Mapper<D, M>): M = mapper.toModel(this)

/** The stored value a mapper makes of this model. */
fun <D, M> M.applyMapper(mapper: Mapper<D, M>): D = mapper.toData(this)

/**
 * Injector lookup order: the nearest parent fragment that has an injector, then the hosting
 * activity, then its application. If none of them has one, an IllegalArgumentException naming the
 * fragment's class is thrown.
 */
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
                    // The host!! here means the fragment must be attached; a null activity throws
                    // before the application is checked.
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
        // Fails with the injector source's class in the message instead of calling inject on a
        // null injector.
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
    // Starts from this fragment but moves to its parent before the first check, so the fragment
    // itself is never returned. The loop ends once the chain of parents runs out.
    var parentFragment: Fragment? = this

    do {
        parentFragment = parentFragment?.parentFragment
        if (parentFragment is HasAndroidInjector) {
            return parentFragment
        }
    } while (parentFragment != null)

    return null
}

/**
 * The value is stored under "pref_summer". Passing null to putString removes the key, so
 * readSummer then returns its null default.
 */
fun Context.saveSummer(summerSetting: String?) {
    PreferenceUtils.getPreferences(this).edit {
        putString("pref_summer", summerSetting)
    }
}

fun Context.readSummer(): String? {
    return PreferenceUtils.getPreferences(this).getString("pref_summer", null)
}

/**
 * Keeps the direction of the receiver and only swaps in the step size. For (10 downTo
 * 1).withStep(3), the range built is 10 to 1 with step -3, which gives 10, 7, 4, 1.
 */
fun IntProgression.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Accepts colours with or without a leading '#'; "FF8800" becomes "#FF8800". Color.parseColor
 * throws IllegalArgumentException for text it cannot read.
 */
fun String.parseColor(): Int {
    return if (startsWith("#")) {
        Color.parseColor(this)
    } else {
        Color.parseColor("#$this")
    }
}

fun <T, R> T.mapWith(mapper: Mapper<T, R>): R = mapper.toModel(this)

fun <T, R> R.unmap(mapper: Mapper<T, R>): T = mapper.toData(this)

/**
 * The mask drops the alpha byte, so 0x80FF8800 is written as "#FF8800", always with six hex
 * digits.
 */
fun formatColorHex(color: Int): String {
    return String.format("#%06X", 0xFFFFFF and color)
}

/**
 * Works like the closing step of use {}: a null receiver does nothing, and with no cause any
 * exception from close propagates. When a cause is already in flight, a failing close is attached
 * to it as suppressed and not thrown.
 */
fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {
    }
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

@JvmName("coerceInFloat")
fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    // An inverted range throws before clamping. A NaN receiver fails both comparisons and comes
    // back unchanged. For example, 5f clamped to 0f..3f gives 3f.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

@JvmName("coerceInInt")
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Result.Failure is internal to the Kotlin standard library, which is why the file suppresses
 * visibility errors. Any value that is not a failure, null included, passes.
 */
fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) {
        throw value.exception
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Gives -1 for an empty list.
 */
val <T> List<T>.lastIndex: Int
    get() = this.size - 1

@JvmName("singletonListOf")
fun <T> listOf(element: T): List<T> = Collections.singletonList(element)

/**
 * An empty vararg gives emptyList(); otherwise asList wraps the array as a fixed-size list.
 */
fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

@JvmName("listOf")
fun <T> listOfAll(vararg elements: T): List<T> = listOfElements(*elements)

fun <D, M> D.toEntity(mapper: Mapper<D, M>): M = mapper.toModel(this)

fun <D, M> M.toData(mapper: Mapper<D, M>): D = mapper.toData(this)

fun <D, M> D.convert(mapper: Mapper<D, M>): M = mapper.toModel(this)

fun <D, M> M.mapToData(mapper: Mapper<D, M>): D = mapper.toData(this)

/**
 * The values of a use case without input that hands back a Flow, as a LiveData.
 */
@JvmName("invokeWithUnit")
fun <R> UnaryFunction<Unit, Flow<R>>.toLiveData(): LiveData<R> = invoke(Unit).asLiveData()

/**
 * Throws the exception of a failed result; any other value passes.
 */
fun rethrowFailure(value: Any?) = throwOnFailure(value)

/**
 * Java form of `scope.launch(context) { ... }`; start and mask come from the compiled default-argument call and are
 * not used.
 */
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

/**
 * Multiplies by the display density; at density 2.0, 24 dp becomes 48f.
 */
fun dpToFloat(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/**
 * toInt truncates, so at density 1.5, 3 dp (4.5) becomes 4 pixels.
 */
fun dpToPx(context: Context, dp: Int): Int = dpToFloat(context, dp).toInt()

fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun dpToInt(context: Context, dp: Int): Int = dpToPx(context, dp)

fun dpToPxInt(context: Context, dp: Int): Int = dpToPx(context, dp)

fun dpToPxFloat(context: Context, dp: Int): Float = dpToFloat(context, dp)

fun dpToPxFloat(context: Context, dp: Float): Float = dpToPx(context, dp)

/**
 * Uses the scaled density, so the user's font size setting also affects the result.
 */
fun spToPx(context: Context, sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

@JvmName("contextDp")
fun Context.dp(dp: Int): Int = dpToPx(this, dp)

@JvmName("contextDpToFloat")
fun Context.dpToFloat(dp: Int): Float = dpToFloat(this, dp)

@JvmName("contextDpToPxFloat")
fun Context.dpToPxFloat(dp: Int): Float = dpToFloat(this, dp)

@JvmName("contextDpToPxFloat")
fun Context.dpToPxFloat(dp: Float): Float = dpToPx(this, dp)

@JvmName("contextDpToPxInt")
fun Context.dpToPxInt(dp: Int): Int = dpToPx(this, dp)

/**
 * Truncates the converted float in the same way.
 */
@JvmName("contextDpToPxInt")
fun Context.dpToPxInt(dp: Float): Int = dpToPx(this, dp).toInt()

fun File.ensureDirectory(): File = BitmapUtils.ensureDirectory(this)

@JvmName("ensureDirectoryOf")
fun ensureDirectory(file: File): File = BitmapUtils.ensureDirectory(file)

fun File.ensureFileExists(): File = BitmapUtils.ensureFileExists(this)

/**
 * Deletes the file if it exists and creates it again empty, with its parent folders.
 */
fun File.recreateFile(): File = BitmapUtils.recreateFile(this)

fun readFileText(file: File): String = file.readText()

/**
 * Overwrites the whole file with UTF-8 text.
 */
fun writeFileText(file: File, text: String) = file.writeText(text)

fun File.md5(): String? = BitmapUtils.computeMd5(this)

fun File.isMd5Match(md5: String?): Boolean = BitmapUtils.isMd5Match(this, md5)

@JvmName("isMd5MatchOf")
fun isMd5Match(file: File, md5: String?): Boolean = BitmapUtils.isMd5Match(file, md5)

fun List<Bitmap>.tintBitmaps(color: Int): List<Bitmap> = BitmapUtils.tintBitmaps(this, color)

fun Context.getErrorMessage(throwable: Throwable): String = BitmapUtils.getErrorMessage(this, throwable)

fun CharSequence.centerAlignText(): CharSequence = BitmapUtils.centerAlignText(this)

fun Context.setCloudBackupEnabled(enabled: Boolean) = CommonUtils.setCloudBackupEnabled(this, enabled)

@JvmName("setCloudBackupEnabledOf")
fun setCloudBackupEnabled(context: Context, enabled: Boolean) = CommonUtils.setCloudBackupEnabled(context, enabled)

/** A colour of the context's theme by its attribute (the bonus day cards' text). */
fun Context.themeColor(attr: Int): Int = com.google.android.material.color.MaterialColors.getColor(this, attr, 0)

/** The file's MIME type by its extension (the bonus wallpaper saved into the gallery). */
fun File.mimeType(): String = BitmapUtils.getMimeType(this)
