package unnamed

/**
 * The set is sealed, so a `when` over these needs no else branch.
 */
sealed class EditOperation {
    object EmptyOp : EditOperation()
    data class DuplicateOp(val from: Float, val to: Float) : EditOperation()
    data class ScaleOp(val left:Float,val top:Float,val right:Float, val bottom:Float): EditOperation()
}
