package unnamed

import android.app.Activity
import android.widget.Toast
import com.dornenex.toxx.app.note.NoteActivity

/** NoteActivity's save (saveLiveData): a saved note opens the save screen with its diary_id and the editor closes; a failure says so. */
class SaveEventCollector(private val activity: NoteActivity) : (DataResult<NoteEntity>) -> Unit {
    override fun invoke(result: DataResult<NoteEntity>) {
        when (result) {
            is DataResult.Success -> {
                activity.startActivity(activity.settings.createSaveIntent(activity, result.data.metaData.id))
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            is DataResult.Failure ->
                Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, result.exception), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
