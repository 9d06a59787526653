/*
 * Shared helpers: string and JSON-payload encryption, per-database Room coroutine dispatchers,
 * HTTP method checks, clamping and an identity formatter. encrypt and decrypt use one layout: a
 * version digit, then a 32-character hex text whose swapped halves are the AES key, then a
 * 16-character hex IV, then Base64 cipher text. The two must change together, and wrapMessage puts
 * encrypt's output in its envelope.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.util.Base64
import androidx.room.RoomDatabase
import java.io.Closeable
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject

object AppUtils {
    /**
     * This is the hex length of 8 random bytes; those 16 ASCII characters are used directly as the
     * IV.
     */
    private const val OBFUSCATION_LENGTH_1 = 16
    /**
     * This is the hex length of 16 random bytes; its 32 ASCII bytes form a 256-bit AES key.
     */
    private const val OBFUSCATION_LENGTH_2 = 32
    /**
     * The total is 1 version digit + 32 key characters + 16 IV characters.
     */
    private const val PREFIX_TOTAL_LEN = 49
    private const val SYMMETRIC_ALGORITHM = "AES"
    private const val ENCRYPTION_CIPHER = "AES/CBC/PKCS5Padding"
    /**
     * This value is written as the first character of encrypt's output and as wrapMessage's cypher
     * tag.
     */
    private const val ENCRYPTION_CIPHER_VALUE = 3

    fun encrypt(source: String): String {
        if (TextUtils.isEmpty(source)) return source

        // Random hex key and IV are sent in front of the cipher text.
        val random = SecureRandom()
        var bytes = ByteArray(16)
        random.nextBytes(bytes)
        // If hex encoding fails, prefix stays null, and that later skips encryption.
        val prefix = try {
            HexUtils.encode(bytes)
        } catch (e: Exception) {
            null
        }

        // The text is kept only at exactly 32 characters, and part2, its swapped form, becomes the
        // key.
        val useObfuscation2 = prefix?.takeIf { it.length == OBFUSCATION_LENGTH_2 }

        val part2 = useObfuscation2?.let { p1 ->
            swapHalves(p1, OBFUSCATION_LENGTH_2)
        }

        bytes = ByteArray(8)
        random.nextBytes(bytes)
        val part3Raw = try {
            HexUtils.encode(bytes)
        } catch (e: Exception) {
            null
        }
        val part3 = if (part3Raw != null && part3Raw.length == OBFUSCATION_LENGTH_1) part3Raw else null

        var part4: String? = null
        // Encryption runs only when both key and IV texts are valid. A cipher error is logged and
        // leaves part4 null.
        if (part2 != null && part3 != null) {
            val key = SecretKeySpec(part2.toByteArray(), SYMMETRIC_ALGORITHM)
            try {
                val cipher = Cipher.getInstance(ENCRYPTION_CIPHER)
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(part3.toByteArray()))
                val encrypted = cipher.doFinal(source.toByteArray())
                part4 = Base64.encodeToString(encrypted, Base64.DEFAULT)
            } catch (e: Throwable) {
                Logger.i(e.message)
            }
        }

        // decrypt reads back the unswapped key text at index 1 and the IV at 33. Base64.DEFAULT
        // may insert newlines, and Base64.decode accepts them.
        return "${ENCRYPTION_CIPHER_VALUE}${useObfuscation2}${part3}${part4}"
    }

    fun decrypt(source: String?): String? {
        var value: String? = source
        // Null, empty or sub-49-character input is returned unchanged, so short plain values pass
        // through.
        if (!TextUtils.isEmpty(source) && source?.length ?: 0 >= PREFIX_TOTAL_LEN) {
            val key1 = source?.substring(1, OBFUSCATION_LENGTH_2 + 1)
            // Characters 1 to 32 are the stored text, and swapping them rebuilds encrypt's key.
            val part2 = swapHalves(key1, OBFUSCATION_LENGTH_2)

            val toEnd = source?.substring(OBFUSCATION_LENGTH_2 + 1, OBFUSCATION_LENGTH_2 + 1 + OBFUSCATION_LENGTH_1)

            if (toEnd != null && part2 != null) {
                val cipherText = source!!.substring(OBFUSCATION_LENGTH_2 + 1 + OBFUSCATION_LENGTH_1)
                if (!TextUtils.isEmpty(cipherText)) {
                    try {
                        val encryptedBytes = Base64.decode(cipherText, Base64.DEFAULT)
                        val secretKey = SecretKeySpec(part2.toByteArray(), SYMMETRIC_ALGORITHM)
                        val cipher = Cipher.getInstance(ENCRYPTION_CIPHER)
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(toEnd.toByteArray()))
                        val decrypted = cipher.doFinal(encryptedBytes)
                        return String(decrypted)
                    } catch (e: Throwable) {
                        Logger.i(e.message)
                    }
                }
                // Once the prefix is read, an empty cipher part or a failed decryption gives null,
                // not the input.
                value = null
            }
        }

        return value
    }

    fun queryDispatcher(database: RoomDatabase): CoroutineDispatcher {
        // The map is kept on this database object, so each database gets one dispatcher per key,
        // made on the first call and reused after.
        val cache = database.backingFieldMap
        return cache.getOrPut("QueryDispatcher") {
            database.queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }

    /**
     * This caches like queryDispatcher, under its own key, around the transaction executor.
     */
    fun transactionDispatcher(database: RoomDatabase): CoroutineDispatcher {
        val cache = database.backingFieldMap
        return cache.getOrPut("TransactionDispatcher") {
            database.transactionExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }

    fun swapHalves(input: String?, expectedLength: Int): String? {
        // Null or a wrong length gives null. With length 4, "abcd" becomes "cdab", and swapping
        // twice restores the input.
        if (input == null || input.length != expectedLength) return null
        val midpoint = expectedLength / 2
        return input.substring(midpoint, expectedLength) + input.substring(0, midpoint)
    }

    fun wrapMessage(payload: JSONObject?): JSONObject {
        val transmitterPacket = JSONObject()
        // A null payload gives an empty object with neither field.
        if (payload == null) return transmitterPacket

        try {
            val cipher = encrypt(payload.toString())
            // Output is tagged 3 when encrypted and 0 when the plain JSON text is sent.
            if (!TextUtils.isEmpty(cipher)) {
                transmitterPacket.put("message", cipher)
                transmitterPacket.put("cypher", ENCRYPTION_CIPHER_VALUE)
            } else {
                transmitterPacket.put("message", payload.toString())
                transmitterPacket.put("cypher", 0)
            }
        } catch (e: Throwable) {
            // Any failure falls back to plain text. If that also fails, it is logged and a partly
            // filled object may be returned.
            try {
                transmitterPacket.put("message", payload.toString())
                transmitterPacket.put("cypher", 0)
            } catch (ignored: Throwable) {
                Logger.error(ignored.message)
            }
        }

        return transmitterPacket
    }

    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                // Checked exceptions from close are swallowed, and runtime exceptions reach the
                // caller.
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    fun hasBody(method: String): Boolean {
        // Names are matched exactly and case-sensitively, so "post" gives false.
        return method == "POST" ||
                method == "PUT" ||
                method == "PATCH" ||
                method == "PROPPATCH" ||
                method == "REPORT"
    }

    fun appendIdentity(obj: Any?, builder: StringBuilder) {
        // This appends "Name{" and then the hex identity hash, with no closing brace; null appends
        // only "null".
        val hex = if (obj == null) "null" else {
            val simpleName = obj.javaClass.simpleName
            // Anonymous classes have an empty simple name, so the binary name after its last dot
            // is used, such as "Outer$1".
            val name = if (simpleName.isEmpty()) {
                val name = obj.javaClass.name
                val lastDot = name.lastIndexOf('.')
                if (lastDot > 0) name.substring(lastDot + 1) else name
            } else {
                simpleName
            }
            builder.append(name)
            builder.append('{')
            Integer.toHexString(System.identityHashCode(obj))
        }

        builder.append(hex)
    }

    fun isHttpMethod(method: String): Boolean {
        // This accepts hasBody's five names plus five more; any other string gives false.
        return hasBody(method) ||
                method == "OPTIONS" ||
                method == "DELETE" ||
                method == "PROPFIND" ||
                method == "MKCOL" ||
                method == "LOCK"
    }

    fun checkArgument(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    fun clampFloat(value: Float, minimum: Float, maximum: Float): Float {
        // Out-of-range values snap to the nearer bound: clampFloat(1.5f, 0f, 1f) is 1f.
        return if (value < minimum) minimum else if (value > maximum) maximum else value
    }

    fun clampInt(value: Int, minimum: Int, maximum: Int): Int {
        return if (value < minimum) minimum else if (value > maximum) maximum else value
    }

    fun setHighlighted(editor: Editor, highlighted: Boolean) = editor.run {
        // Sets the editor's checked state, then paints its view opaque pink-red when highlighted
        // and transparent otherwise.
        setChecked(highlighted)

        getView().setBackgroundColor(if (highlighted) 0xFFFF4081.toInt() else Color.TRANSPARENT)
    }
}
