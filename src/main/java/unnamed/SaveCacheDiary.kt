package unnamed

import kotlin.coroutines.CoroutineContext

/** Keeps the diary open in the editor as the draft (the id it is saved under, 0 for a new one). */
class SaveCacheDiary(coroutineContext: CoroutineContext, private val repo: DiaryRepository) :
    UseCase<SaveCacheDiary.Params, DiaryBundle>(coroutineContext) {

    data class Params(val id: Long, val article: Article)

    override suspend fun create(params: Params): DiaryBundle = repo.cacheDiary(params.id, params.article)
}
