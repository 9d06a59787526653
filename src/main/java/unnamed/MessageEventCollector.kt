package unnamed

import android.widget.Toast
import com.dornenex.toxx.app.note.NoteActivity

/** NoteActivity's errors (errorLiveData): each is shown as a short message. */
class MessageEventCollector(private val activity: NoteActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, error), Toast.LENGTH_SHORT).show()
    }
}
