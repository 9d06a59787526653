package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/**
 * The use case run once for [params] as a LiveData: Processing, then Success with its result or
 * Failed with the exception its transformer makes.
 */
fun <P, R> BaseUseCase<P, R>.outcomes(params: P): LiveData<Outcome<P, R>> = liveData {
    emit(Outcome.Processing(params))
    emit(
        try {
            Outcome.Success(params, invoke(params))
        } catch (e: Exception) {
            Outcome.Failed(params, e)
        }
    )
}
