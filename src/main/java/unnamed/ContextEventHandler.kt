package unnamed

import android.content.Context
import android.widget.Toast

/** A failure handed out once (kind 3: a words page that could not be fetched) is shown as a short toast. */
class ContextEventHandler(private val context: Context, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Toast.makeText(context, BitmapUtils.getErrorMessage(context, error), Toast.LENGTH_SHORT).show()
    }
}
