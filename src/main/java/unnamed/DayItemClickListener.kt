package unnamed

import android.content.Context
import com.dornenex.toxx.app.list.HomeFragment

/**
 * A diary tapped in a day row of the home list: opened as from the diary grid (request 201), the
 * list keeping its scroll position when it comes back.
 */
class DayItemClickListener(private val fragment: HomeFragment, private val context: Context) : (Diary) -> Unit {
    override fun invoke(diary: Diary) {
        fragment.logNoteClick()
        fragment.listViewModel.initialized = false
        fragment.requireActivity().startActivityForResult(fragment.navigator.createSaveIntent(context, diary.id), 201)
    }
}
