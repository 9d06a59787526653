/*
 * Looks up a font file through the frame repository as a coroutine use case.
 */
package unnamed

import java.io.File
import kotlin.coroutines.CoroutineContext

class FontDetailLoader(
    coroutineContext: CoroutineContext,
    private val repository: FrameRepository
) : UseCase<String?, File?>( coroutineContext) {

    override suspend fun create(param: String?): File? {
        if (param.isNullOrBlank()) return null
        return try {
            repository.getFontFile(param)
        } catch (e: Exception) {
            // Any Exception from the lookup yields null, as a null or blank name does.
            null
        }
    }
}
