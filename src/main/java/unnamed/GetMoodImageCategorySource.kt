package unnamed

/** The mood sticker categories, paged, loading in [scope]. */
class GetMoodImageCategorySource(private val repo: LocalSource) {
    operator fun invoke(scope: QueryParams): PagedEntity<MoodImageCategory> = repo.getMoodImageCategorySource(scope)
}
