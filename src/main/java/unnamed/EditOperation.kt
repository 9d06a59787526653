/*
 * Sealed set of edit operations: a no-op, a two-float duplicate, and a four-edge scale.
 */
package unnamed

sealed class EditOperation {
    object EmptyOp : EditOperation()
    data class DuplicateOp(@JvmField val from: Float, @JvmField val to: Float) : EditOperation()
    data class ScaleOp(@JvmField val left:Float,@JvmField val top:Float,@JvmField val right:Float, @JvmField val bottom:Float): EditOperation()
}
