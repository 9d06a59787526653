package unnamed

import android.net.Uri

/** The user's avatar: uploads a picked image, or goes back to the default one. */
interface ChangeAvatarRepository {
    suspend fun changeAvatar(trueUri: Uri, onProgressChanged: (String) -> Unit): String

    suspend fun useDefaultAvatar()
}
