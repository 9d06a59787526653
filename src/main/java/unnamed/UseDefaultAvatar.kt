package unnamed

import kotlin.coroutines.CoroutineContext

class UseDefaultAvatar(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: UserRepository,
    private val changeAvatarRepository: ChangeAvatarRepository
) : BaseUseCase<Unit, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Unit) {
        // Returns early if no profile is loaded or avatarUrl is already null.
        val profile = repo.getUserProfileState().value
            ?.takeIf { it.avatarUrl != null } ?: return

        changeAvatarRepository.changeAvatar()

        // Reached only if changeAvatar doesn't throw.
        repo.updateProfile(
            profile.copy(
                avatarUrl = null
            )
        )
    }
}
