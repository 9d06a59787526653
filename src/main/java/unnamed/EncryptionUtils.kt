/*
 * Groups helpers for a cached encrypted preference store, verified zip downloads and a two-stage
 * decryption of response bodies. Zip archives live under files/zip2, named from their URL, and a
 * file counts as valid only when isMd5Match accepts it against a cache key derived from the URL's
 * MD5. decryptResponse takes a Base64 private key from the encrypted preferences and uses it to
 * unwrap one half of a symmetric secret. It joins that half with a second stored half and then
 * decrypts the body. buildReportParts packs header values into JSON, and decodeResponsePart reads
 * one of those entries back by a number modulo 10.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.buffer
import okio.sink
import okio.source
import org.json.JSONObject
import net.lingala.zip4j.ZipFile
import okhttp3.Headers
import retrofit2.Retrofit

object EncryptionUtils {
    val defaultSecret = ViewUtils2.decode("")
    val encryptedKeyPrefKey = ViewUtils2.decode("")
    val publicKeyPrefKey = ViewUtils2.decode("")
    /**
     * Holds the first instance built, so later calls skip creating the master key and opening the
     * preference file.
     */
    private var cachedPreferences: SharedPreferences? = null

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getEncryptedPreferences(context: Context): SharedPreferences {
        return cachedPreferences ?: getEncryptedPreferences2(context).also {
            cachedPreferences = it
        }
    }

    private fun getEncryptedPreferences2(context: Context): SharedPreferences {
        // Uses an AES256-GCM master key for the preference file "data"; names are encrypted
        // deterministically with AES256-SIV so lookups by name still work, and values use
        // AES256-GCM.
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
            .let {
                EncryptedSharedPreferences.create(
                    context,
                    "data",
                    it,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }
    }

    suspend fun downloadZip(context: Context, serviceContainer: Retrofit, url: String): File {
        // The target is files/zip2/<name from URL>, and the expected checksum comes from the URL's
        // MD5, not from the server.
        val (file, md5) = url.toFileName().let { fileName ->
            context.getFilesDir().let { File(it, "zip2") }.also {
                BitmapUtils.ensureDirectory(it)
            }.let { File(it, fileName) }
        }.let { file ->
            file to url.md5().toCacheKey()
        }

        // A file already on disk with a matching checksum is returned without any network request.
        if (BitmapUtils.isMd5Match(file, md5)) {
            return file
        }

        try {
            // The download and its checksum check form one block, so a mismatch raised by error()
            // fails that block just like a network error.
            requestWithRetry {
                download(serviceContainer, url, file)

                if (!BitmapUtils.isMd5Match(file, md5)) {
                    error("Download failed $url ${file.length()}")
                }
            }
        } catch (e: Exception) {
            // A failed download must not leave a broken file behind; cancellation keeps it
            if (e !is CancellationException) {
                file.deleteRecursively()
            }
            // Rethrown so the caller sees the original failure, including cancellation.
            throw e
        }
        return file
    }

    /**
     * Created on first use; it serializes getExistingZip calls with each other.
     */
    private val zipMutex = lazy { Mutex() }

    /**
     * Returns the cached archive for the URL, or null unless isMd5Match accepts the file on disk.
     */
    suspend fun getExistingZip(context: Context, url: String): File? {
        zipMutex.value.withLock {
            return context.getFilesDir().let { File(it, "zip2") }.also {
                BitmapUtils.ensureDirectory(it)
            }.let { File(it, url.toFileName()) }.takeIf {
                BitmapUtils.isMd5Match(it, url.md5().toCacheKey())
            }
        }
    }

    fun buildReportParts(param: String, sharedPreferences: Headers): String {
        val part = mapOf(
            "part" to param,
            "" to sharedPreferences.get(""),
            "Toxx-Rep-Fj4" to sharedPreferences.get("Toxx-Rep-Fj4"),
            "" to sharedPreferences.get(""),
            "Toxx-Rep-Pfo" to sharedPreferences.get("Toxx-Rep-Pfo"),
            "Toxx-Rep-Cdy" to sharedPreferences.get("Toxx-Rep-Cdy"),
            "Toxx-Rep-Qed" to sharedPreferences.get("Toxx-Rep-Qed"),
            "Toxx-Rep-Zf6" to sharedPreferences.get("Toxx-Rep-Zf6"),
            "" to sharedPreferences.get(""),
            "Toxx-Rep-Dv9" to sharedPreferences.get("Toxx-Rep-Dv9"),
            "" to sharedPreferences.get(""),
            "Toxx-Rep-Hgy" to sharedPreferences.get("Toxx-Rep-Hgy")
        ).let(::JSONObject)

        return part.toString()
    }

    fun ZipFile.validateZip(
        imageUrl: String,
        tag: String,
    ) {
        check(BitmapUtils.isMd5Match(file, imageUrl.md5().toCacheKey())) {
            "Zip file has wrong md5 ${file.describeZip(imageUrl, tag)}"
        }

        // Besides existing, the file must pass zip4j's validity check, and an encrypted archive
        // must also list at least one entry. Any exception while reading the headers counts as
        // invalid.
        check(
            file.exists() && try {
                isValidZipFile && (!isEncrypted || fileHeaders.isNotEmpty())
            } catch (ex: Exception) {
                false
            }
        ) {
            "Invalid zip file ${file.describeZip(imageUrl, tag)}"
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun decryptResponse(
        context: Context,
        body: String,
        decryptor: (String) -> String
    ): String = getEncryptedPreferences(context)
        .let { preferences ->
            val encryptedKey = requireNotNull(preferences.getString(encryptedKeyPrefKey, null))
            // A constant passed through decryptor yields the Base64 ciphertext of the first half
            // of the secret.
            val key = ViewUtils2.decode("").let(decryptor)

            val cipher = Cipher.getInstance(ViewUtils2.decode(""))
            val keyFactory = KeyFactory.getInstance(ViewUtils2.decode(""))

            // The stored key is Base64 PKCS#8 bytes; a missing preference fails early in
            // requireNotNull with IllegalArgumentException.
            val encoded = Base64.decode(encryptedKey, Base64.DEFAULT)

            val privateKeySpec = PKCS8EncodedKeySpec(encoded)
            cipher.init(Cipher.DECRYPT_MODE, keyFactory.generatePrivate(privateKeySpec))

            val bytes = cipher.doFinal(Base64.decode(key, Base64.DEFAULT))

            // The second half is stored under a key made from a decryptor-produced number modulo
            // 10, so 1234 selects "4". A missing entry becomes "" before going through decryptor,
            // and a non-numeric number throws NumberFormatException.
            bytes.run {
                String(this)
            } + preferences.getString(
                (ViewUtils2.decode("").let(decryptor).toLong() % 10).toString(),
                ""
            ).orEmpty().let(decryptor)
        }
        .let { secret ->
            val iv = ViewUtils2.decode("").let(decryptor)
            // The joined secret's bytes become the key and the decryptor output's bytes the IV.
            // Their lengths must suit the cipher, or init throws.
            val cipher = Cipher.getInstance(ViewUtils2.decode(""))
            secret.toByteArray().let {
                SecretKeySpec(it, ViewUtils2.decode(""))
            }.let { keySpec ->
                iv.toByteArray().let {
                    IvParameterSpec(it)
                }.let {
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, it)
                }
            }

            // The body is Base64-decoded, decrypted in one doFinal, and the plaintext bytes are
            // turned into the returned String.
            body.let { Base64.decode(it, Base64.DEFAULT) }.let(cipher::doFinal)
        }
        .let(::String)

    /**
     * Reverses buildReportParts: the number picks a header entry, its first two characters are
     * dropped, and the Base64-decoded "part" is appended. A missing or non-numeric number counts
     * as 0. A negative one leaves a negative remainder, for example -3, which reaches else and
     * throws. 27 selects "Toxx-Rep-Dv9".
     */
    fun decodeResponsePart(info: String): String = JSONObject(info).let { jsonObject ->
        when ((jsonObject.optString("").toLongOrNull() ?: 0L) % 10) {
            0L -> "Toxx-Rep-Fj4"
            1L -> ""
            2L -> "Toxx-Rep-Pfo"
            3L -> "Toxx-Rep-Cdy"
            4L -> "Toxx-Rep-Qed"
            5L -> "Toxx-Rep-Zf6"
            6L -> ""
            7L -> "Toxx-Rep-Dv9"
            8L -> ""
            9L -> "Toxx-Rep-Hgy"
            else -> throw IllegalStateException()
        }.let(jsonObject::optString).run {
            drop(2)
        } + Base64.decode(jsonObject.getString("part"), Base64.DEFAULT).let(::String)
    }

    private fun File.describeZip(
        imageUrl: String,
        tag: String,
    ): String {
        return "${length()} $imageUrl $tag"
    }

    /**
     * Builds a fresh Retrofit service per call and streams the body into the file. use closes both
     * the source and the sink, even on failure.
     */
    private suspend fun download(serviceContainer: Retrofit, url: String, file: File) {
        serviceContainer.create(DownloadService::class.java).download(url).source().use { source ->
            BitmapUtils.ensureFileExists(file)
            // okio's File.sink overwrites, so a partial earlier file is replaced rather than
            // appended to.
            file.sink().buffer().use { it.writeAll(source) }
        }
    }
}
