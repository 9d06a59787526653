package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.list.databinding.FragmentHomeBinding

/**
 * The home screen's create buttons: kind 0 (the create button) shows or hides the two create
 * choices, kind 1 (new note) opens the note editor (request 202) and hides them again.
 */
class HomeFragmentClickListener(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> binding.groupCreate.isVisible = !binding.groupCreate.isVisible
            else -> {
                fragment.logNoteClick()
                val context = v.context
                fragment.requireActivity().startActivityForResult(
                    fragment.navigator.createNoteIntent(context, null, 0L, null, 0, 0), 202
                )
                binding.groupCreate.isVisible = false
            }
        }
    }
}
