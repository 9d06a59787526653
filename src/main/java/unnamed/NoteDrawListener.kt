package unnamed

import com.imendon.cococam.library.draw.DrawView

/**
 * The note draw panel's DrawView listener: each finished stroke is tagged with the panel's brush
 * colour (ToolbarClickListener hands the tags on with the drawing), and undo/redo follow the history.
 */
class NoteDrawListener(private val view: NoteDrawView) : DrawView.Listener {
    override fun onDrawn(stroke: ToolRenderer) {
        stroke.tag = view.currentBrushColor
        NoteDrawView.updateUndoRedoState(view)
    }

    override fun onUndo() {
        NoteDrawView.updateUndoRedoState(view)
    }

    override fun onRedo() {
        NoteDrawView.updateUndoRedoState(view)
    }
}
