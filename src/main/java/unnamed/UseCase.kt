package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

/**
 * The outcome of running a use case with [params], as a LiveData: Processing, then Success with
 * the result or Failed with the (transformed) exception.
 */
@Suppress("UNCHECKED_CAST")
fun <P, R> BaseUseCase<P, R>.run(params: P): LiveData<Outcome<P, R>> = liveData {
    emit(Outcome.Processing(params) as Outcome<P, R>)
    try {
        emit(Outcome.Success(params, invoke(params)))
    } catch (e: Exception) {
        emit(Outcome.Failed(params, e) as Outcome<P, R>)
    }
}

/**
 * The values of a use case without input that hands back a Flow, as a LiveData kept current for as
 * long as [scope] lives (a view model's), observed or not, so a screen can read the latest value
 * whenever it needs it; a StateFlow's current value is there from the start.
 */
fun <R> UnaryFunction<Unit, Flow<R>>.toLiveDataNow(scope: CoroutineScope): LiveData<R> {
    val liveData = MutableLiveData<R>()
    scope.launch(Dispatchers.Main.immediate) { invoke(Unit).collect { liveData.value = it } }
    return liveData
}
