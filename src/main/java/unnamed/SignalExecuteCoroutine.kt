/*
 * Emits Processing, then runs the use case's create on its own coroutine context and emits Success
 * with the result, or Failed with the transformed exception.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext

suspend fun <I : Any, O> LiveDataScope<Outcome<I, *>>.executeSignal(input: I, useCase: BaseUseCase<I, O>) {
    emit(Outcome.Processing(input))
    try {
        val result = withContext(useCase.coroutineContext) {
            useCase.create(input)
        }
        emit(Outcome.Success(input, result))
    } catch (e: Exception) {
        emit(Outcome.Failed(input, useCase.exceptionTransformer.transform(e)))
    }
}
