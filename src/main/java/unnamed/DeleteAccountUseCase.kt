package unnamed

class DeleteAccountUseCase(
    coroutineContext: Context2,
    exceptionTransformer: ExceptionTransformer,
    private val userRepository: UserRepository,
    private val tokenRepository: TokenRepository,
    private val invalidateCache: InvalidateCache,
    private val diaryRepository: DiaryRepository,
    private val categoryRepository: CategoryRepo,
    private val timerRepository: StickerDao,
    private val moodRepository: LocalSource,
    private val noteRepository: NoteCache,
    private val tryToRefreshUserProperty: TryToRefreshUserProperty,
    private val getBonusScreen: GetBonusScreen,
    private val noteResourcesRepository: NoteRepository,
    private val stickerRepository: StickerRepository
) : BaseUseCase<Unit, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun execute(parameters: Unit) = create()

    /**
     * Steps run strictly in order, so an exception from any call skips every later cleanup step.
     */
    internal suspend fun create() {
        tokenRepository.clearCache()
        // Server deletion comes first, so if it throws, the tokens, local user and cached data are
        // all left in place.
        userRepository.deleteFromServer()
        tokenRepository.logout()
        tokenRepository.clearAccessToken()
        tokenRepository.clearRefreshToken()
        userRepository.deleteLocalUser()
        invalidateCache()
        // Records are deleted one id at a time from a snapshot list. An empty list makes no calls.
        diaryRepository.getAllDiaries().forEach { diaryRepository.deleteDiary(it.id) }
        categoryRepository.getAllCategories().forEach { categoryRepository.deleteCategory(it.id) }
        timerRepository.getAll().forEach { timerRepository.deleteById(it.id) }
        moodRepository.clearAll()
        noteRepository.getAll().forEach { noteRepository.deleteById(it.id) }
        // Refreshes run only after all local data has been removed.
        tryToRefreshUserProperty()
        getBonusScreen.refresh()
        noteResourcesRepository.deleteAll(EmptyValue)
        stickerRepository.deleteAll(EmptyValue)
    }
}
