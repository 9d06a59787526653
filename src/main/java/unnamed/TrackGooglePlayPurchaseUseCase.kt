package unnamed

import kotlin.coroutines.CoroutineContext

class TrackGooglePlayPurchaseUseCase(
    coroutineContext: CoroutineContext,
    private val userRepository: UserRepository
) : UseCase<GooglePlayPurchase, Unit>(coroutineContext) {

    /**
     * Forwards the purchase unchanged to the user repository.
     */
    override suspend fun create(purchase: GooglePlayPurchase) {
        userRepository.trackPurchase(purchase)
    }
}
