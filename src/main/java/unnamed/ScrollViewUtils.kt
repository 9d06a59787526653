package unnamed

import android.view.View
import android.widget.ScrollView

/** Scrolls to the end of the content (NoteActivity's scrollToBottom after a page is added). */
fun ScrollView.scrollToBottom() {
    fullScroll(View.FOCUS_DOWN)
}
