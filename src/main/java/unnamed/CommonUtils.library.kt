package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.internal.resumeCancellableWith
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CommonUtils {
    @JvmStatic
    fun readText(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        while (true) {
            val read = reader.read(buffer)
            if (read < 0) break
            writer.write(buffer, 0, read)
        }
        return writer.toString()
    }

    @JvmStatic
    fun <T> setOf(vararg elements: T): Set<T> {
        return when (elements.size) {
            0 -> emptySet()
            1 -> singletonSet(elements[0])
            else -> elements.toSet()
        }
    }

    // The cancellation handler and the mask are accepted but not used.
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun <R, T> runSuspendBlock(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)?,
        mask: Int
    ) {
        try {
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // If starting fails, completion gets the failure and the caller still sees the
            // exception.
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    // Converts an MS-DOS packed date and time; the upper 32 bits are added as milliseconds.
    @JvmStatic
    fun Long.dosDateToMillis(): Long {
        // Calendar.getInstance uses the default time zone, so the packed fields are read as local
        // time.
        val cal = Calendar.getInstance()
        // Fields: year from 1980 in bits 25-31, month 1-12 in 21-24 (Calendar wants 0-11), day
        // 16-20, hour 11-15, minute 5-10, seconds/2 in 0-4. Low bits 7 give 14 seconds.
        cal.set(
            (this shr 25 and 0x7f).toInt() + 1980,
            (this shr 21 and 0x0f).toInt() - 1,
            (this shr 16 and 0x1f).toInt(),
            (this shr 11 and 0x1f).toInt(),
            (this shr 5 and 0x3f).toInt(),
            (this shl 1 and 0x3e).toInt()
        )
        // The instance carries the current milliseconds, which would otherwise leak into the
        // result.
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time.time + (this shr 32)
    }

    @JvmStatic
    suspend fun <T> Flow<T>.awaitFirst(): T = this.first()

    // Method 99 marks AES-encrypted entries, whose actual method is kept in the AES extra record.
    @JvmStatic
    fun getEncryptionMethod(header: BaseFileHeader): Int {
        val method = header.compressionMethod
        if (method != 99) return method
        // A missing AES record for method 99 is a hard error rather than a fallback.
        val aesRecord = header.aesExtraDataRecord
            ?: throw RuntimeException("AesExtraDataRecord not present in local header for aes encrypted data")
        return aesRecord.compressionMethod
    }

    @JvmStatic
    @Throws(ZipFormatException::class)
    fun findFileHeader(zipModel: ZipArchiveModel?, fileName: String?): ZipEntryHeader? {
        zipModel ?: throw ZipFormatException("zip model is null, cannot determine file header with exact match for fileName: " + fileName)
        if (!hasText(fileName)) {
            throw ZipFormatException("file name is null, cannot determine file header with exact match for fileName: " + fileName)
        }
        val centralDirectory = zipModel.centralDirectory
            ?: throw ZipFormatException("central directory is null, cannot determine file header with exact match for fileName: " + fileName)
        val fileHeaders: List<ZipEntryHeader> = centralDirectory.fileHeaders
            ?: throw ZipFormatException("file Headers are null, cannot determine file header with exact match for fileName: " + fileName)
        // An empty header list yields null, while null model, directory or list throw.
        if (fileHeaders.size == 0) {
            return null
        }
        for (header in zipModel.centralDirectory.fileHeaders) {
            val name = header.fileName
            // Names are matched ignoring case, and the first match wins. Entries with blank names
            // are skipped.
            if (!hasText(name) || !fileName.equals(name, ignoreCase = true)) {
                continue
            }
            return header
        }
        return null
    }

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        var error = exception
        try {
            val handler = context[CoroutineExceptionHandler.Key]
            if (handler != null) {
                handler.handleException(context, error)
                return
            }
        } catch (handlerError: Throwable) {
            // A handler that rethrows the same exception passes it on unchanged. Otherwise the
            // handler failure is wrapped and the original is kept as suppressed.
            if (error !== handlerError) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                wrapped.addSuppressed(error)
                error = wrapped
            }
            UncaughtCoroutineExceptions.handle(context, error)
            return
        }
        UncaughtCoroutineExceptions.handle(context, error)
    }

    // Retries short reads a limited number of times before giving up.
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.readFully(buffer: ByteArray): Int {
        var count = maxOf(read(buffer), 0)
        if (count != buffer.size) {
            var remain = buffer.size - count
            var eof = 0
            var retry = 1
            // Up to 14 more reads after the first one. A read that returns 0 still uses up an
            // attempt.
            while (count < buffer.size && eof != -1 && retry < 15) {
                eof = read(buffer, count, remain)
                if (eof > 0) {
                    count += eof
                    remain -= eof
                }
                retry++
            }

            // A stream that ends early, or runs out of attempts, is an error, never a short count.
            if (count != buffer.size) {
                throw IOException("Cannot read fully into byte buffer")
            }
        }
        return count
    }

    @JvmStatic
    fun addIntExact(left: Int, right: Int): Int {
        if (right == 0) return left
        // Widening to Long keeps the true sum. Int.MAX_VALUE + 1 gives 2147483648, which is out of
        // range and throws.
        val l = left + right.toLong()
        if (l < Int.MIN_VALUE || l > Int.MAX_VALUE) {
            throw ArithmeticException("Integer overflow: ($left,$right)")
        }
        return l.toInt()
    }

    @JvmStatic
    fun addLongExact(left: Long, right: Long): Long {
        if (right == 0L) return left
        // Long has no wider type, so the limit is checked before adding. Long.MAX_VALUE - right
        // cannot overflow when right > 0.
        val overflow = if (right > 0) {
            left > Long.MAX_VALUE - right
        } else {
            left < Long.MIN_VALUE - right
        }
        if (overflow) {
            throw ArithmeticException("Long overflow: ($left,$right)")
        }
        return left + right
    }

    @JvmStatic
    fun Long.toIntExact(): Int {
        // The value round-trips only if it fits. 4294967296 truncates to 0 and throws.
        val r = toInt()
        if (r.toLong() != this) {
            throw ArithmeticException("Out of range: $this")
        }
        return r
    }

    @JvmStatic
    fun multiplyIntExact(left: Int, right: Int): Int {
        if (right == 1) return left
        // Any product of two Ints fits in a Long, so the range check is exact.
        val l = left * right.toLong()
        if (l < Int.MIN_VALUE || l > Int.MAX_VALUE) {
            throw java.lang.ArithmeticException("Integer overflow: ($left,$right)")
        }
        return l.toInt()
    }

    @JvmStatic
    fun multiplyLongExact(left: Long, right: Long): Long {
        if (right == 1L) return left
        // Dividing by a negative right flips the bounds. With right 0 or -1, only -1 *
        // Long.MIN_VALUE overflows.
        val overflow = if (right > 0) {
            left > Long.MAX_VALUE / right || left < Long.MIN_VALUE / right
        } else if (right < -1) {
            left > Long.MIN_VALUE / right || left < Long.MAX_VALUE / right
        } else {
            right == -1L && left == Long.MIN_VALUE
        }
        if (overflow) {
            throw java.lang.ArithmeticException("Long overflow: ($left,$right)")
        }
        return left * right
    }

    @JvmStatic
    fun negateLongExact(value: Long): Long {
        // Long.MIN_VALUE has no positive counterpart in Long.
        if (value == Long.MIN_VALUE) {
            throw java.lang.ArithmeticException("Not negatable: $value")
        }
        return -value
    }

    @JvmStatic
    fun subtractIntExact(left: Int, right: Int): Int {
        if (right == 0) return left
        val l = left - right.toLong()
        if (l < Int.MIN_VALUE || l > Int.MAX_VALUE) {
            throw java.lang.ArithmeticException("Integer overflow: ($left,$right)")
        }
        return l.toInt()
    }

    @JvmStatic
    fun subtractLongExact(left: Long, right: Long): Long {
        if (right == 0L) return left
        // Checked before subtracting for the same reason as addLongExact.
        val overflow = if (right > 0) {
            left < Long.MIN_VALUE + right
        } else {
            left > Long.MAX_VALUE + right
        }
        if (overflow) {
            throw java.lang.ArithmeticException("Long overflow: ($left,$right)")
        }
        return left - right
    }

    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> {
        return Collections.singleton(element)
    }

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> {
        return Pair(first, second)
    }

    @JvmStatic
    fun toDebugString(continuation: Continuation<*>): String {
        if (continuation is DispatchingContinuation<*>) {
            return continuation.toString()
        }
        // toString of the continuation may throw, so the class name is used instead.
        return runCatching { "$continuation@" + hexAddress(continuation) }
            .getOrElse { continuation.javaClass.name + "@" + hexAddress(continuation) }
    }

    @JvmStatic
    fun checkRadix(radix: Int): Int {
        // 36 is ten digits plus 26 letters.
        if (2 > radix || 36 < radix) {
            throw IllegalArgumentException("radix $radix was not in valid range " + IntRange(2, 36))
        }
        return radix
    }

    // Falls back to a plain per-char cast when encoding fails.
    @JvmStatic
    fun charsToBytes(chars: CharArray): ByteArray {
        return try {
            val buffer: ByteBuffer = ZipConstants.UTF8_CHARSET.encode(CharBuffer.wrap(chars))
            val bytes = ByteArray(buffer.limit())
            buffer.get(bytes)
            bytes
        } catch (e: Exception) {
            // The fallback keeps only the low 8 bits of each char. 'é' (0xE9) stays 0xE9, and
            // higher chars lose their upper byte.
            val bytes = ByteArray(chars.size)
            for (i in chars.indices) {
                bytes[i] = chars[i].code.toByte()
            }
            bytes
        }
    }

    @JvmStatic
    fun decodeBytes(bytes: ByteArray, isUtf8: Boolean, charset: Charset?): String {
        // Precedence is explicit charset, then the UTF-8 flag, then Cp437, the ZIP default for
        // names without that flag. The platform default is used if Cp437 is unavailable.
        if (charset != null) {
            return String(bytes, charset)
        }
        if (isUtf8) {
            return String(bytes, ZipConstants.UTF8_CHARSET)
        }
        return try {
            String(bytes, Charset.forName("Cp437"))
        } catch (e: UnsupportedCharsetException) {
            String(bytes)
        }
    }

    @JvmStatic
    fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) return true
        if (!ignoreCase) return false
        val firstUpper = Character.toUpperCase(first)
        val secondUpper = Character.toUpperCase(second)
        // Some characters match only after lowercasing both uppercased forms, so both comparisons
        // are made.
        return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
    }

    @JvmStatic
    fun floorDivInt(dividend: Int, divisor: Int): Int {
        if (dividend >= 0) {
            return dividend / divisor
        }
        // Shifting by one makes truncation round down. -7 / 2 gives (-6)/2 - 1 = -4, the floor of
        // -3.5. A zero divisor throws ArithmeticException.
        return (dividend + 1) / divisor - 1
    }

    @JvmStatic
    fun floorDivLong(dividend: Long, divisor: Int): Long {
        if (dividend >= 0L) {
            return dividend / divisor
        }
        return (dividend + 1L) / divisor - 1L
    }

    @JvmStatic
    fun floorModInt(dividend: Int, divisor: Int): Int {
        // For divisor 2, -7 gives -7 - (-4 * 2) = 1.
        return dividend - floorDivInt(dividend, divisor) * divisor
    }

    @JvmStatic
    fun floorModLong(dividend: Long, divisor: Int): Int {
        // The remainder is smaller in size than an Int divisor, so the narrowing keeps its value.
        return (dividend - floorDivLong(dividend, divisor) * divisor).toInt()
    }

    @JvmStatic
    fun simpleClassName(value: Any): String {
        return value.javaClass.simpleName
    }

    @JvmStatic
    fun hexAddress(value: Any): String {
        return Integer.toHexString(System.identityHashCode(value))
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getCancellableContinuation(delegate: Continuation<T>): ReusableCancellableContinuation<T> {
        if (delegate !is DispatchingContinuation<*>) {
            return ReusableCancellableContinuation(delegate, 1)
        }
        // Reuse only when a claimed continuation can be reset. Otherwise a new one is made.
        var reusable = delegate.claimReusable() as ReusableCancellableContinuation<T>?
        if (reusable == null || !reusable.resetStateReusable()) {
            reusable = null
        }
        return reusable ?: ReusableCancellableContinuation(delegate, 2)
    }

    // Mirrors String.trim() of Java, which strips chars up to the space char.
    @JvmStatic
    fun hasText(value: String?): Boolean {
        return value != null && value.trim { it <= ' ' }.length > 0
    }

    @JvmStatic
    fun isWhitespaceOrSpace(c: Char): Boolean {
        // isSpaceChar adds characters such as no-break space, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    @JvmStatic
    fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
        // Sized to hold expectedSize entries under the 0.75 load factor without a resize. 12 gives
        // 12 / 0.75 + 1 = 17.
        return LinkedHashMap(
            if (expectedSize < 3) expectedSize + 1
            else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
            else Int.MAX_VALUE
        )
    }

    // Returns -1 only when nothing could be read before the end of the stream.
    @JvmStatic
    @Throws(IOException::class)
    fun readUpTo(stream: InputStream, buffer: ByteArray, offset: Int, length: Int): Int {
        if (offset < 0) {
            throw IllegalArgumentException("Negative offset")
        }
        if (length < 0) {
            throw IllegalArgumentException("Negative length")
        }
        var total = 0
        // A zero length returns before the bounds check, so any non-negative offset is accepted.
        if (length == 0) {
            return 0
        }
        if (offset + length > buffer.size) {
            throw IllegalArgumentException("Length greater than buffer size")
        }
        // Keeps reading until length bytes arrive or the stream ends. A partial total is returned
        // as-is at the end.
        while (total != length) {
            val read = stream.read(buffer, offset + total, length - total)
            if (read == -1) {
                if (total == 0) {
                    return -1
                }
                return total
            }
            total += read
        }
        return total
    }
}
