package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** Fetches the launch screen's taglines and keeps them for the next start (GetLaunchPage reads them). */
class WarmUpLaunchPage @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: DataRepository
) : UseCase<Unit, UseCaseResult<LaunchPage>>(coroutineContext) {

    override suspend fun create(params: Unit): UseCaseResult<LaunchPage> = try {
        val launchPage = repo.requestLaunchPage()
        repo.saveTimer(launchPage)
        UseCaseResult.Success(launchPage)
    } catch (e: Exception) {
        UseCaseResult.Failure(e)
    }
}
