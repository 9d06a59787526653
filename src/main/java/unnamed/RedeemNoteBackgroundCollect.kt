/*
 * Clears the cache of the repository obtained through the view model's noteResourcesRepo.
 */
package unnamed

class RedeemNoteBackgroundCollect(
    private val viewModel: BonusViewModel,
) {
    suspend operator fun invoke() {
        val repository = viewModel.noteResourcesRepo.get()
        repository.invalidateCache()
    }
}
