/*
 * Keeps the last fetched promotions in memory. get returns that copy unless forceRefresh is set or
 * nothing is cached, and in those cases it requests fresh promotions from the repository and
 * stores them. create passes its Boolean parameter to get as forceRefresh. viewPromotion deletes
 * the session for an id and drops any popup with that id from the cache.
 */
package unnamed

class ManagePromotions(
    coroutineContext: Context2,
    private val repo: DataRepository,
    private val tokenRepo: TokenRepository,
) : UseCase<Boolean, Promotions?>(coroutineContext) {

    private var promotions: Promotions? = null

    override suspend fun create(params: Boolean): Promotions? = get(params)

    suspend fun viewPromotion(promotionId: Long) {
        repo.deleteSession(promotionId)
        // With nothing cached, only the repository deletion happens.
        val oldPromotions = promotions ?: return

        val newSession1 = if (oldPromotions.homePopup?.popupMsgId == promotionId) {
            null
        } else {
            oldPromotions.homePopup
        }
        val newSession2 = if (oldPromotions.editPopup?.popupMsgId == promotionId) {
            null
        } else {
            oldPromotions.editPopup
        }

        // If both popups carry the same id, both end up null.
        promotions = Promotions(newSession1, newSession2)
    }

    suspend operator fun get(forceRefresh: Boolean): Promotions? {
        try {
            tokenRepo.loadUserName()
        } catch (e: Exception) {
            // a failure here does not stop the promotions from loading
        }

        // A cached null counts as a miss, so a null result from the request is re-requested on the
        // next call.
        val cached = if (forceRefresh) null else promotions
        if (cached != null) {
            return cached
        }

        val new = repo.requestPromotions()
        promotions = new
        return new
    }
}
