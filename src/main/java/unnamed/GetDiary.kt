package unnamed

class GetDiary(
    coroutineContext : Context2,
    exceptionTransformer: ExceptionTransformer,
    private val repo : DiaryRepository,
    private val frameRepo : FrameRepository
) : BaseUseCase<Long, DiaryBundle?>(coroutineContext, exceptionTransformer) {

    override suspend fun create(parameter: Long): DiaryBundle? {
        return createDiary(parameter)
    }

    suspend fun createDiary(diaryId: Long) : DiaryBundle? {
        val diary = repo.loadDiary(diaryId)
        if( diary == null)  {
            return null
        }
        // Fetches the frame archive (when missing) of the first ItemValue only; later ItemValue items, or a diary with
        // none, are left untouched.
        diary.article.items
            .firstOrNull { item -> item is Article.Item.ItemValue }
            ?.let { it as Article.Item.ItemValue }
            ?.let { frameRepo.fetchFrameArchive(it.frame.downloadUrl)  }
        return diary
    }
}
