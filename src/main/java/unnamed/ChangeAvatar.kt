package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlin.coroutines.CoroutineContext

/** Uploads a picked image as the signed-in user's avatar and keeps its address with the user. */
class ChangeAvatar(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: UserRepository,
    private val changeAvatarRepository: ChangeAvatarRepository
) : BaseUseCase<ChangeAvatar.Params, Unit>(coroutineContext, exceptionTransformer) {

    class Params(val uri: Uri, val onProgressChanged: (String) -> Unit)

    override suspend fun create(params: Params) {
        val url = changeAvatarRepository.changeAvatar(params.uri, params.onProgressChanged)
        val profile = repo.getUser().first() ?: return
        repo.saveUser(UserProfile(profile.id, profile.name, url, profile.signInFrom))
    }
}
