package unnamed

import java.time.LocalDate

internal suspend fun runChangeMoodCreate(viewModel: ChangeMoodViewModel, date: LocalDate) {
    // Without a chosen mood image, nothing is saved and no bonus is triggered.
    val imageResult = viewModel.moodImageResult.value ?: return
    val mood = Mood(0L, null, date, imageResult, null)
    viewModel.addOrUpdateMood(mood)
    if (date == LocalDate.now()) {
        viewModel.tryToPostBonusTask(4)
    }
    viewModel.bonusTrigger.value = Event(mood)
}
