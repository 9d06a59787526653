package unnamed

class ManagePromotions(
    coroutineContext: Context2,
    private val repo: DataRepository,
    private val tokenRepo: TokenRepository,
) : UseCase<Promotions?, Unit>(coroutineContext) {

    private var promotions: Promotions? = null

    override suspend fun execute(params: Unit) = throw UnsupportedOperationException()

    suspend fun viewPromotion(promotionId: Long) {
        // The repository delete runs before the cache check, so it happens even when nothing has
        // been cached yet.
        repo.deleteSession(promotionId)
        val oldPromotions = promotions ?: return

        val newSession1 = if (oldPromotions.session1?.id == promotionId) {
            null
        } else {
            oldPromotions.session1
        }
        val newSession2 = if (oldPromotions.session2?.id == promotionId) {
            null
        } else {
            oldPromotions.session2
        }

        // Only a slot whose id matches is cleared; the other session is kept in the cache.
        promotions = Promotions(newSession1, newSession2)
    }

    suspend operator fun get(forceRefresh: Boolean): Promotions? {
        try {
            tokenRepo.loadUserName()
        } catch (e: Exception) {
            // a failure here does not stop the promotions from loading
        }

        // With forceRefresh the cache is ignored; a null cache also falls through to a fetch.
        val cached = if (forceRefresh) null else promotions
        if (cached != null) {
            return cached
        }

        val new = repo.getPromotions()
        promotions = new
        return new
    }
}
