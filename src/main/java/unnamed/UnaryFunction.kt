package unnamed

/** A use case that hands back at once what the repository keeps (a Flow or LiveData): [execute] holds the work. */
abstract class UnaryFunction<P, R> {
    abstract fun execute(params: P): R

    operator fun invoke(params: P): R = execute(params)
}

/** A use case without input is invoked with no argument. */
operator fun <R> UnaryFunction<Unit, R>.invoke(): R = invoke(Unit)
