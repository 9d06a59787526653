/*
 * Tracks an operation by its input parameters while processing, after succeeding with a result, or
 * after failing.
 */
package unnamed

sealed class Outcome<Input, out Output> {
    data class Processing<Input>(val params: Input) : Outcome<Input, Nothing>()

    data class Success<Input, Output>(
        val params: Input,
        val result: Output
    ) : Outcome<Input, Output>()

    data class Failed<Input>(val params: Input, val exception: Throwable) : Outcome<Input, Nothing>()
}
