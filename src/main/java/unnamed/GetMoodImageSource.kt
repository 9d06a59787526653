package unnamed

/** The mood stickers of one category, paged, loading in [scope]. */
class GetMoodImageSource(private val repo: LocalSource) {
    operator fun invoke(scope: QueryParams, categoryId: Long): PagedEntity<MoodImage> =
        repo.getMoodImageSource(scope, categoryId)
}
