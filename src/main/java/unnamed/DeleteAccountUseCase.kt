/*
 * Deletes the account through the token repository, logs out, clears stored user info and then
 * removes local data: each diary's files, each category, each sticker-DAO entry by id, the mood
 * cache, each note directory and the sticker history. create() awaits every step in sequence, so
 * an exception stops all later cleanup and is passed to the base use case with its exception
 * transformer.
 */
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

    /**
     * The Unit parameter carries nothing, so this just forwards to the parameterless create.
     */
    override suspend fun create(parameters: Unit) = create()

    internal suspend fun create() {
        tokenRepository.loadUserName()
        tokenRepository.deleteAccount()
        tokenRepository.logout()
        tokenRepository.loadUserName()
        userRepository.clearUserInfo()
        userRepository.clearUser()
        invalidateCache()
        diaryRepository.listDiaries().forEach { diaryRepository.deleteDiaryFiles(it.id) }
        categoryRepository.getCategories().forEach { categoryRepository.deleteCategory(it.id) }
        timerRepository.getAll().forEach { timerRepository.deleteById(it.id) }
        moodRepository.clearCache()
        noteRepository.loadAllNotes().forEach { noteRepository.deleteNoteDir(it.id) }
        tryToRefreshUserProperty()
        getBonusScreen.refresh()
        noteResourcesRepository.invalidateCache()
        // Saving an empty list overwrites the sticker history rather than deleting it.
        stickerRepository.saveHistoryStickers(emptyList())
    }
}
