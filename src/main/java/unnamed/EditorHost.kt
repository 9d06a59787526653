package unnamed

import com.chinalwb.are.AREditText

/** The rich-text editor's toolbar as its tool items see it (WorkToolbar): the editor it works on and its items. */
interface EditorHost {
    var editText: AREditText
    val toolItems: List<ToolItem>
}
