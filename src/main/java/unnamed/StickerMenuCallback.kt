package unnamed

import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity

/**
 * The note editor's layer menu for the handled sticker (NoteActionListener's layers button): one custom item, the
 * four layer-order buttons of view_note_sticker_menu, set up by NoteMenuBinder for that sticker.
 */
class StickerMenuCallback(private val activity: NoteActivity, private val item: StickerView2) : (PopupMenuBuilder) -> Unit {
    override fun invoke(builder: PopupMenuBuilder) {
        builder.section {
            customItem {
                layoutResId = R.layout.view_note_sticker_menu
                viewBoundCallback = NoteMenuBinder(activity, item)
            }
        }
    }
}
