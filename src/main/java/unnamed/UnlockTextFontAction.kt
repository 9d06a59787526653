package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockTextFontAction(
    private val viewModel: NoteViewModel,
    private val fontRequest: NoteTextFontEntity,
) {
    suspend operator fun invoke() {
        // Runs the repository call on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            viewModel.repo.unlockTextFont(fontRequest.id)
        }
    }
}
