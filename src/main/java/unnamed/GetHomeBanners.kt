package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** The home screen's banners; none when the server can't be reached. */
class GetHomeBanners @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: DataRepository
) : UseCase<Unit, List<HomeBanner>>(coroutineContext) {

    override suspend fun create(params: Unit): List<HomeBanner> = repo.getHomeBanners()
}
