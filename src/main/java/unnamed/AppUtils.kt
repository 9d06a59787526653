package unnamed

import android.content.Context
import android.view.View

/**
 * Size conversions and toasts called from the screens.
 */
object AppUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = unnamed.dpToPx(context, dp)

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int = unnamed.dpToPx(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = unnamed.spToPx(context, sp)

    @JvmStatic
    fun showToast(view: View, text: CharSequence) {
        CommonUtils.showToast(view, text)
    }

    /**
     * The text of a toast, centred.
     */
    @JvmStatic
    fun formatMessage(text: CharSequence): CharSequence = BitmapUtils.centerAlignText(text)

    /** A popup menu from its sections (material-popup-menu's builder; NoteActionListener's sticker layer menu). */
    @JvmStatic
    fun popupMenu(block: PopupMenuBuilder.() -> Unit): MenuPopup {
        val builder = PopupMenuBuilder().apply(block)
        require(builder.sections.isNotEmpty()) { "Popup menu sections cannot be empty!" }

        val builtSections = builder.sections.map { section ->
            require(section.items.isNotEmpty()) { "Section '${section}' has no items!" }
            MenuPopup.PopupMenuSection(null, section.items.map { it.build() })
        }

        return MenuPopup(builder.styleResId, builder.verticalOffset, builtSections, 0, null, null)
    }
}
