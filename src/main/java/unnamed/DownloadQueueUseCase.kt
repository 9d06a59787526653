package unnamed

import java.io.File
import kotlin.coroutines.CoroutineContext

/** A font's file from its archive at [create]'s address (downloaded once into the fonts cache). */
class DownloadQueueUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: FrameRepository
) : BaseUseCase<String, File>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: String): File = repo.getFontFile(params)
}
