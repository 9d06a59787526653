/*
 * Runs one flow use case for one input on its dispatcher, emitting Processing, then either Success
 * with the result or Failure with the scheduler-handled error.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowUseCaseExecution<Input, Output : Any>(
    private val input: Input,
    private val useCase: FlowUseCase<Input, Output>
) {
    suspend fun execute(collector: FlowCollector<FlowState<Input, Output>>) {
        collector.emit(FlowState.Processing(input))
        val result = try {

            withContext(useCase.dispatcher) { useCase.execute(input) }

        } catch (ex: CancellationException) {
            // Rethrown so cancellation propagates instead of being emitted as a Failure state.
            throw ex
        } catch (ex: Exception) {

            collector.emit(FlowState.Failure(input, useCase.scheduler.handleError(ex)))
            return
        }

        collector.emit(FlowState.Success(input, result))
    }
}
