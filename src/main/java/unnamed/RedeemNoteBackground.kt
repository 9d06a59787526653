/*
 * Redeems a note on the IO dispatcher and publishes the result as an Event. Only on success does
 * it invalidate the note resource cache on IO and then refresh the user property.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedeemNoteBackground(
    private val viewModel: BonusViewModel,
    private val note: BonusItem,
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            RedeemNoteFruitFetcher(viewModel, note).invoke()
        }
        viewModel.refreshResultData.setValue(Event(result))
        if (result !is DataResult.Success) {
            return
        }

        withContext(Dispatchers.IO) {
            RedeemNoteBackgroundCollect(viewModel).invoke()
        }
        viewModel.tryToRefreshUserProperty()
    }
}
