/*
 * Switches the user to the default avatar through the avatar repository, then re-saves the profile
 * keeping id, name and signInFrom and passing null for the other field.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlin.coroutines.CoroutineContext

class UseDefaultAvatar(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: UserRepository,
    private val changeAvatarRepository: ChangeAvatarRepository
) : BaseUseCase<Unit, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Unit) {
        // Returns early without changing anything if there is no user or its iconUrl is already
        // null.
        val profile = repo.getUser().first()
            ?.takeIf { it.iconUrl != null } ?: return

        changeAvatarRepository.useDefaultAvatar()

        repo.saveUser(
            UserProfile(profile.id, profile.name, null, profile.signInFrom)
        )
    }
}
