/*
 * Forwards each Google Play purchase to the user repository's tracking call; the injected
 * coroutine context goes to the UseCase base.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class TrackGooglePlayPurchaseUseCase @Inject constructor(
    coroutineContext: CoroutineContext,
    private val userRepository: UserRepository
) : UseCase<GooglePlayPurchase, Unit>(coroutineContext) {

    override suspend fun create(purchase: GooglePlayPurchase) {
        userRepository.trackPurchase(purchase)
    }
}
