package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's use cases: [create] holds the work, invoking the use case runs it on the
 * context it was built with.
 */
abstract class UseCase<P, R>(val coroutineContext: CoroutineContext) {

    val dispatcher: CoroutineContext
        get() = coroutineContext

    abstract suspend fun create(params: P): R

    open suspend operator fun invoke(params: P): R = withContext(coroutineContext) { create(params) }
}

/** A use case without input is invoked with no argument. */
suspend operator fun <R> UseCase<Unit, R>.invoke(): R = invoke(Unit)

/**
 * A use case whose failures reach the caller through its [ExceptionTransformer].
 */
abstract class BaseUseCase<P, R>(
    coroutineContext: CoroutineContext,
    val exceptionTransformer: ExceptionTransformer
) : UseCase<P, R>(coroutineContext) {

    override suspend fun invoke(params: P): R = try {
        super.invoke(params)
    } catch (e: Exception) {
        throw exceptionTransformer.transform(e)
    }
}
