package unnamed

import kotlinx.coroutines.CoroutineScope

/** After the pro screen's sign-in: asks the server for the pro state again (UpdateProState saves what it says). */
class RefreshUserTask(private val viewModel: ProViewModel, private val marker: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateProState(Unit)
    }
}
