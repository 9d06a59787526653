package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.words.ExplorerWordsSubmitFragment
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel
import kotlinx.coroutines.launch

/**
 * The submit screen's send button (DispatchingClickListener's kind 3): hides the keyboard; over 200
 * characters it only says so, else it submits the text and disables the button until the outcome.
 */
class SubmitSendClickListener(
    private val context: Context,
    private val binding: ExplorerWordsSubmitBinding,
    private val fragment: ExplorerWordsSubmitFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.edit.windowToken, 0)
        val content = binding.edit.text.toString()
        if (content.length > 200) {
            SnackbarUtils.showToastFromResource(binding.root, R.string.explorer_submit_too_long)
        } else {
            val viewModel = fragment.viewModel.value as ExplorerWordsViewModel
            viewModel.viewModelScope.launch { submitWords(viewModel, content) }
            binding.btnSend.isEnabled = false
        }
    }
}
