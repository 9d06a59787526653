package unnamed


suspend fun initialDiaryWorkCoroutine(seedDiaryId: Long, viewModel: WorkViewModel) {
    // Without a given diary, fall back to the cached one if there is any.
    if (seedDiaryId == 0L && viewModel.hasCacheDiary()) {
        viewModel.lastUpdateTime = viewModel.getCachedDiaryId()!!
        viewModel.categoryIdTrigger.setValue(0L)
        viewModel.isLoading = true
    } else {
        viewModel.lastUpdateTime = seedDiaryId
        viewModel.categoryIdTrigger.setValue(seedDiaryId)
    }

}
