/*
 * Keeps the signed-in account, its membership and its gold in SharedPreferences, and mirrors each
 * in a MutableStateFlow that read, getUser and load expose, so collectors see every change at
 * once. Each flow starts from the stored values when the repository is built. The save, clear and
 * update methods write the preferences first and then set the flow. Most server calls go through
 * requestWithRetry on Retrofit APIs. The gold refresh is handed to WorkManager as unique work.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dornenex.toxx.data.worker.UpdateUserPropertyWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

class UserRepositoryImpl @Inject constructor(
    private val context: Context,
    private val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences
) : UserRepository {

    /**
     * Missing keys give a membership that is not held and not expired, with expiry time 0.
     */
    private val proState = MutableStateFlow(
        ProState(
            sharedPreferences.getBoolean("pref_is_pro", false),
            sharedPreferences.getBoolean("pref_is_pro_expired", false),
            sharedPreferences.getLong("pref_pro_expire_time", 0L)
        )
    )

    /**
     * With no stored user id the account starts as null (signed out); name, icon and source may
     * each be null on their own.
     */
    private val user = MutableStateFlow(
        sharedPreferences.getString("pref_user_id", null)?.let {
            UserProfile(
                it,
                sharedPreferences.getString("pref_user_name", null),
                sharedPreferences.getString("pref_user_icon", null),
                sharedPreferences.getString("pref_user_from", null)
            )
        }
    )

    /**
     * Gold starts at 0 when nothing is stored.
     */
    private val userProperty = MutableStateFlow(UserProperty(sharedPreferences.getInt("pref_user_gold", 0)))

    override fun read(): Flow<ProState> = proState

    override fun getUser(): Flow<UserProfile?> = user

    override fun saveUser(user: UserProfile) {
        // The core-ktx edit block applies its changes asynchronously by default, while the flow
        // below changes at once.
        sharedPreferences.edit {
            putString("pref_user_id", user.id)
            putString("pref_user_icon", user.iconUrl)
            putString("pref_user_name", user.name)
            putString("pref_user_from", user.signInFrom)
        }
        this.user.value = user
    }

    override suspend fun updateNickname(nickname: String): UserProfile {
        requestWithRetry { retrofit.create(TokenApi::class.java).updateNickname(nickname) }
        // Needs a signed-in account. Only the name is replaced; id, icon and sign-in source are
        // carried over from the current profile.
        val current = user.value!!
        return UserProfile(current.id, nickname, current.iconUrl, current.signInFrom).also { saveUser(it) }
    }

    override fun clearUser() {
        sharedPreferences.edit {
            remove("pref_user_id")
            remove("pref_user_icon")
            remove("pref_user_name")
            remove("pref_user_from")
        }
        user.value = null
    }

    override fun clearUserInfo() {
        sharedPreferences.edit {
            remove("pref_is_pro")
            remove("pref_is_pro_expired")
            remove("pref_pro_expire_time")
            remove("pref_user_gold")
        }
        // Two arguments leave the expiry time to ProState's default.
        proState.value = ProState(false, false)
        userProperty.value = UserProperty(0)
    }

    override suspend fun updateProState(): ProState {
        // For example, isVip 0 and hadVip 1 give not pro but expired. isVip 1 gives pro and not
        // expired, whatever hadVip is.
        val data = requestWithRetry { retrofit.create(ProApi::class.java).verifyVip() }
        // A membership that was held before and is not held now has expired.
        val state = ProState(data.isVip == 1, data.isVip != 1 && data.hadVip == 1, data.expiredTs)
        sharedPreferences.edit {
            putBoolean("pref_is_pro", state.isPro)
            putBoolean("pref_is_pro_expired", state.isExpired)
            putLong("pref_pro_expire_time", state.expireTime)
        }
        proState.value = state
        return state
    }

    /**
     * Any exception from the request becomes a Failure rather than being thrown to the caller.
     */
    override suspend fun fetchUserProperty(): DataResult<UserProperty> = try {
        DataResult.Success(UserProperty(requestWithRetry { retrofit.create(TokenApi::class.java).getUserProperty() }.gold))
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    override suspend fun saveUserProperty(userProperty: UserProperty) {
        sharedPreferences.edit { putInt("pref_user_gold", userProperty.gold) }
        this.userProperty.value = userProperty
    }

    override fun load(): Flow<UserProperty> = userProperty

    /**
     * REPLACE cancels any queued or running work under the same unique name, so repeated calls
     * leave one worker. That worker runs only while a network connection is present.
     */
    override suspend fun refresh() {
        val request = OneTimeWorkRequestBuilder<UpdateUserPropertyWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("update_user_property", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * This call is not wrapped in requestWithRetry and stores nothing locally; any exception
     * reaches the caller.
     */
    override suspend fun trackPurchase(purchase: GooglePlayPurchase) {
        retrofit.create(ProApi::class.java)
            .trackGooglePlayPurchase(purchase.token, purchase.order, purchase.sku, purchase.time)
    }
}
