/*
 * Logs a user in by syncing the token repository, authorizing with the user id and account, and
 * passing the returned token to saveUserName. It then stores a profile built from the server's
 * avatar and nickname and records the first install time. If that step throws, the passed account
 * is stored unchanged. User properties and the bonus screen are refreshed last, after a profile is
 * stored.
 */
package unnamed

import android.content.SharedPreferences
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class AuthorizeLogIn @Inject constructor(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val sharedPreferences: SharedPreferences,
    private val repo: TokenRepository,
    private val userRepo: UserRepository,
    private val tryToRefreshUserProperty: TryToRefreshUserProperty,
    private val getBonusScreen: GetBonusScreen
) : BaseUseCase<AuthorizeLogIn.LogInRequest, Unit>(coroutineContext, exceptionTransformer) {

    class LogInRequest(val userId: Int, val account: UserProfile)

    override suspend fun create(request: LogInRequest) {
        repo.syncData()

        val token = repo.authorize(
            request.userId,
            request.account.id,
            request.account.name
        )

        repo.saveUserName(token)

        try {
            val credential = repo.requestUserAvatarAndNickname()

            // A null second value keeps the account's own name.
            userRepo.saveUser(
                UserProfile(
                    request.account.id,
                    credential.second ?: request.account.name,
                    credential.first,
                    request.account.signInFrom
                )
            )

            // If this throws, the catch overwrites the profile just saved with the passed account.
            PreferenceUtils.putLong(
                sharedPreferences,
                "install_date2",
                repo.requestFirstInstallTime()
            )
        } catch (error: Exception) {
            // Fall back to the account as it was passed in
            userRepo.saveUser(request.account)
        }

        tryToRefreshUserProperty()
        getBonusScreen.refresh()
    }
}
