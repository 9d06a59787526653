package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext

suspend fun <I : Any, O : Any> LiveDataScope<Outcome<I, O>>.executeSignal(input: I, useCase: SignalUseCase<I, O>) {
    // Observers see Processing before the work starts.
    emit(Outcome.Processing(input))
    try {
        val result = withContext(useCase.coroutineContext) {
            useCase.run(input)
        }
        emit(Outcome.Success(input, result))
    } catch (e: Exception) {
        emit(Outcome.Failure(input, useCase.errorMapper.map(e)))
    }
}
