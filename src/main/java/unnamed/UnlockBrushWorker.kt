/*
 * Unlocks the given brush by its id through the view model's repository.
 */
package unnamed

class UnlockBrushWorker(private val viewModel: NoteViewModel, private val brush: NoteBrushEntity) {
    suspend operator fun invoke() {
        viewModel.repo.unlockBrush(brush.id)
    }
}
