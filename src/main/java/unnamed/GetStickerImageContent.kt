package unnamed

import kotlin.coroutines.CoroutineContext

/** A sticker's picture, from its encrypted archive (downloaded once). */
class GetStickerImageContent(coroutineContext: CoroutineContext, private val repo: StickerRepository) :
    UseCase<StickerEntity, DataResult<ImageSource.EncryptedZippedImage>>(coroutineContext) {

    override suspend fun create(params: StickerEntity): DataResult<ImageSource.EncryptedZippedImage> =
        repo.loadSticker(params)
}
