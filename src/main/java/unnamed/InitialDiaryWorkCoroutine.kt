package unnamed

import kotlinx.coroutines.flow.first

suspend fun initialDiaryWorkCoroutine(seedDiaryId: Long, viewModel: WorkViewModel) {
    // Without a given diary, fall back to the cached one if there is any.
    if (seedDiaryId == 0L && viewModel.hasCacheDiary.first()) {
        viewModel.lastUpdateTime = viewModel.cachedDiaryId.first()
        viewModel.categoryIdTrigger.setValue(0L)
        viewModel.isLoading = true
    } else {
        viewModel.lastUpdateTime = seedDiaryId
        viewModel.categoryIdTrigger.setValue(seedDiaryId)
    }

}
