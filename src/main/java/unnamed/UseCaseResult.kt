package unnamed

/** What a use case that reports its failure (rather than throwing) hands back. */
sealed class UseCaseResult<out T> {
    data class Success<out T>(val data: T) : UseCaseResult<T>()

    data class Failure(val error: Throwable) : UseCaseResult<Nothing>()
}
