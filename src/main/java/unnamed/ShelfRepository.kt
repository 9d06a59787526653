package unnamed

/** The server's feedback endpoint (FeedbackRepositoryImpl). */
interface ShelfRepository {
    suspend fun postFeedback(content: String, contact: String)
}
