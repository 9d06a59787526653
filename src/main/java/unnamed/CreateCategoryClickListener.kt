package unnamed

import android.content.Context
import android.view.View
import com.dornenex.toxx.app.list.category.CategoryFragment

/**
 * The category screen's create button: a new diary (category type 1, the work editor) or a new note
 * (type 2, the note editor) in this category, as request 200.
 */
class CreateCategoryClickListener(
    private val fragment: CategoryFragment,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        val category = (fragment.getCategoryViewModel().category.value as? Outcome.Success)?.result ?: return
        val navigator = fragment.navigator
        fragment.startActivityForResult(
            if (category.type == 2) navigator.createNoteIntent(context, null, category.id, null, 0, 0)
            else navigator.createWorkIntent(context, null, category.id, 0, 0),
            200
        )
    }
}
