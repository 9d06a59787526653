package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.category.CategoryFragment
import androidx.core.os.bundleOf

/**
 * The category screen's controls: kind 0 back, kind 1 order (flips the category's view between
 * newest first (1) and oldest first (0)), kind 2 edit (the edit-category screen for this category).
 */
class CategoryClickListener(
    private val fragment: CategoryFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.getCategoryViewModel()
        val category = (viewModel.category.value as? Outcome.Success)?.result
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> if (category != null) viewModel.changeView(category.id, if (category.view == 1) 0 else 1)
            else -> if (category != null) fragment.findNavController().navigate(
                R.id.dest_edit_category,
                // EditCategoryFragment.createArguments's bundle (this category)
                bundleOf("category_id" to category.id, "category_type" to category.type)
            )
        }
    }
}
