package unnamed

/**
 * Converts between a stored data type [D] and its model [M], both ways.
 */
abstract class Mapper<D, M> {
    abstract fun toModel(from: D): M

    abstract fun toData(from: M): D
}
