/*
 * Loads the first category cover and stores it as both the current and the last cover state. If
 * the flow completes with no value, nothing changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class EditCategoryWithCategoryId(
    private val viewModel: EditCategoryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cover = viewModel.getFirstCategoryCover().firstOrNull() ?: return
        val currentCoverState = EditCategoryViewModel.CurrentCoverState(cover = cover)
        viewModel.setCoverState(currentCoverState)
        viewModel.lastCoverState = currentCoverState
    }
}
