package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FlowUseCaseExecution<Input, Output : Any>(
    private val input: Input,
    private val useCase: FlowUseCase<Input, Output>
) {
    /**
     * Emits Processing first, then Success or Failure for the same input.
     */
    suspend fun execute(collector: FlowCollector<FlowState<Input, Output>>) {
        collector.emit(FlowState.Processing(input))
        try {

            // Only execution switches dispatcher; emissions stay in the collector's context.
            val result = withContext(useCase.dispatcher) { useCase.execute(input) }

            collector.emit(FlowState.Success(input, result))

        } catch (ex: Exception) {

            collector.emit(FlowState.Failure(input, useCase.scheduler.handleError(ex)))
        }
    }
}
