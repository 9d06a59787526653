package unnamed

import android.content.Context
import android.view.View
import com.dornenex.toxx.app.list.category.CategoryFragment
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/**
 * A tap on one of the category's diaries opens it (the save screen, request 201).
 */
class CategoryItemClickHandler(
    private val fragment: CategoryFragment,
    private val context: Context
) : (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean {
    override fun invoke(v: View?, adapter: IAdapter<GenericItem>, item: GenericItem, position: Int): Boolean {
        if (item !is DiaryItem) return false
        fragment.startActivityForResult(fragment.navigator.createSaveIntent(context, item.entity.id), 201)
        return true
    }
}
