package unnamed

/** Turns an exception into the one shown to the user. */
fun interface ExceptionTransformer {
    fun transform(e: Throwable): Throwable
}
