/*
 * Gets and keeps the sign-in token and makes the account requests against TokenApi, each network
 * call wrapped in requestWithRetry. The token lives in shared preferences under "token"; when it
 * is absent, loadUserName signs in with a device id stored under "device_id" and that id's MD5 hex
 * as password, then saves the token it gets back. The device id is a random UUID without dashes,
 * created the first time it is needed.
 */
package unnamed

import android.content.SharedPreferences
import android.text.format.DateUtils
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import retrofit2.Retrofit

class TokenRepositoryImpl constructor(
    val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences
) : TokenRepository {

    private val mutex: Mutex = Mutex()

    // Locked so that concurrent callers request a new token only once.
    override suspend fun loadUserName(): String {
        mutex.lock(null)
        try {
            // A saved token is returned at once with no network call; logout removes it, so the
            // next call signs in again.
            val userName = sharedPreferences.getString("token", null)
            return if (userName == null) {
                val token = requestWithRetry {
                    val tokenApi = retrofit.create(TokenApi::class.java)
                    val tokenRsp = tokenApi.authorize(SYSTEM_ID, uuidAndroidId(), getMd5Value())
                    val token = tokenRsp.token
                    return@requestWithRetry token
                }
                saveUserName(token)
                token
            } else {
                userName
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun syncData() {
        val uuid = UUID.randomUUID().toString()
        // Overwrites any existing id, so calling this again changes both the id the device signs
        // in with and the MD5 password derived from it.
        sharedPreferences.edit().putString("device_id", uuid.replace("-", "")).apply()
    }

    override fun logout() {
        saveUserName(null)
    }

    override suspend fun authorize(
        systemId: Int,
        deviceId: String,
        deviceIdPwd: String
    ): String = requestWithRetry {
        retrofit.create(TokenApi::class.java)
            .authorize(systemId, deviceId, deviceIdPwd)
            .token
    }

    override suspend fun deleteAccount() {
        requestWithRetry {
            retrofit.create(TokenApi::class.java).deleteAccount()
        }
    }

    override suspend fun requestFirstInstallTime(): Long = requestWithRetry {
        val userInfoData = retrofit.create(TokenApi::class.java).getFirstInstallInfo()
        val now = System.currentTimeMillis()
        // If the server reports totalDays = 3, the result is now minus 259,200,000 ms, the moment
        // three days back.
        now - userInfoData.totalDays * DateUtils.DAY_IN_MILLIS
    }

    override fun saveUserName(token: String?) {
        sharedPreferences.edit().run {
            if (token != null) {
                putString("token", token)
            } else {
                remove("token")
            }
            apply()
        }
    }

    override suspend fun requestUserAvatarAndNickname(): Pair<String?, String?> {
        return requestWithRetry {
            val result = retrofit.create(TokenApi::class.java).getUserInfo()
            // Null or blank values both become null, so callers need to test only for null.
            Pair(
                result.headImg.takeIf { it.isNullOrBlank().not() },
                result.nickname.takeIf { it.isNullOrBlank().not() }
            )
        }
    }

    /** The id this device signs in with ("device_id"; made once, as syncData makes it). */
    private suspend fun uuidAndroidId(): String {
        if (sharedPreferences.getString("device_id", null) == null) {
            syncData()
        }
        // The !! holds because apply updates the in-memory preferences at once, so the id written
        // by syncData is read back here.
        return sharedPreferences.getString("device_id", null)!!
    }

    /** The password of the device id: its MD5, in hex. */
    private suspend fun getMd5Value(): String =
        MessageDigest.getInstance("MD5").digest(uuidAndroidId().toByteArray())
            .joinToString("") { "%02x".format(it) }

    companion object {
        /** The system this app signs in from. */
        const val SYSTEM_ID = 1
    }
}
