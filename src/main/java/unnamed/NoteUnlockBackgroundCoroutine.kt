/*
 * Suspending callable that unlocks the given background through the view model's repository,
 * running the call on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteUnlockBackgroundCoroutine(
    private val viewModel: NoteViewModel,
    private val background: NoteBackground
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repo.unlockBackground(background.id)
        }
    }
}
