package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext

class AuthorizeLogIn(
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
        /**
         * Failures from here until the try are not caught and abort the login before any user is
         * saved.
         */
        repo.prepareLogIn()

        val token = repo.fetchToken(
            request.userId,
            request.account.id,
            request.account.name
        )

        repo.saveUserName(token)

        /**
         * Any exception while loading credentials, saving the merged user or storing the install
         * date ends here; the refresh steps below still run.
         */
        try {
            val credential = repo.loadCredentials()

            userRepo.saveUser(
                request.account.copy(
                    name = credential.second ?: request.account.name,
                    avatar = credential.first
                )
            )

            sharedPreferences.putLong(
                "install_date2",
                repo.loadLastUpdateTime()
            )
        } catch (error: Exception) {
            // Fall back to the account as it was passed in
            userRepo.saveUser(request.account)
        }

        tryToRefreshUserProperty()
        getBonusScreen.refresh()
    }
}
