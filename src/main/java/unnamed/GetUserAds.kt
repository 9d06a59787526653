/*
 * A use case with no input that returns the repository's user ads, or an empty list if the request
 * throws any Exception.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class GetUserAds(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DataRepository,
) : BaseUseCase<Unit, List<UserAd>>(
    coroutineContext,
    exceptionTransformer,
) {

    // Failures are swallowed: no ads are shown instead.
    override suspend fun create(param: Unit): List<UserAd> =
        try {
            repo.requestUserAds()
        } catch (e: Exception) {
            emptyList()
        }

}
