package unnamed

/** Whether a font (by its address) is downloaded into the fonts cache. */
class IsFontCachedUseCase(private val repo: FrameRepository) {
    fun check(key: String): Boolean = repo.hasFont(key)
}
