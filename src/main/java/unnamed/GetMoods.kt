package unnamed

import kotlinx.coroutines.flow.Flow

/** Every stored mood, as it changes. */
class GetMoods(repo: LocalSource) {
    val flow: Flow<List<MoodEntity>> = repo.getMoods()
}
