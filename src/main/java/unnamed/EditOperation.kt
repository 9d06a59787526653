package unnamed

/**
 * The set is sealed, so a `when` over these needs no else branch.
 */
sealed class EditOperation {
    object EmptyOp : EditOperation()
    data class Duplicate(val from: Float, val to: Float) : EditOperation()
    data class Scale(val left:Float,val top:Float,val right:Float, val bottom:Float): EditOperation()
}
