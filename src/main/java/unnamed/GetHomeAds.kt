/*
 * Loads home ads from the repository and saves them. When the request fails, it returns the stored
 * list instead.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class GetHomeAds(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DataRepository,
    private val tokenRepo: TokenRepository,
) : BaseUseCase<Unit, List<HomeAd>>(coroutineContext, exceptionTransformer) {
    override suspend fun create(params: Unit): List<HomeAd> {
        return getHomeAds()
    }

    suspend fun getHomeAds(): List<HomeAd> {

        // A failure to load the user name is ignored, so the ads request still goes ahead.
        try {
            tokenRepo.loadUserName()
        } catch (e: Exception) {
        }

        return try {
            val result = repo.requestHomeAds()
            // The saved copy is what the catch branch below reads back later.
            repo.saveTags(result)
            result
        } catch (e: Exception) {
            // falls back to the stored list when fetching fails
            repo.getArchivedTags()
        }
    }
}
