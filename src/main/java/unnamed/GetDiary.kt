package unnamed

class GetDiary(
    coroutineContext : Context2,
    exceptionTransformer: ExceptionTransformer,
    private val repo : DiaryRepository,
    private val frameRepo : FrameRepository
) : BaseUseCase<DiaryBundle?, Long>(coroutineContext, exceptionTransformer) {

    override suspend fun execute(parameter: Long): DiaryBundle? {
        return createDiary(parameter)
    }

    suspend fun createDiary(diaryId: Long) : DiaryBundle? {
        val diary = repo.getDiary(diaryId)
        if( diary == null)  {
            return null
        }
        // Deletes the frame of the first ItemValue only; later ItemValue items, or a diary with
        // none, are left untouched.
        diary.article.items
            .firstOrNull { item -> item is Article.Item.ItemValue }
            ?.let { it as Article.Item.ItemValue }
            ?.let { frameRepo.deleteFrame(it.value.frameId)  }
        return diary
    }
}
