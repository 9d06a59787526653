package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dornenex.toxx.presentation.home.HomeViewModel

/**
 * HomeViewModel's loads for its queries: kind 1 the categories, kind 0 the diaries' and notes'
 * metadata, each as Processing, then Success or Failed.
 */
class HomeViewModelFunction(private val viewModel: HomeViewModel, private val kind: Int) :
    Function<Unit, LiveData<Outcome<Unit, *>>> {
    override fun apply(input: Unit): LiveData<Outcome<Unit, *>> = liveData {
        if (kind == 1) {
            executeSignal(input, viewModel.getAllCategories)
        } else {
            executeSignal(input, viewModel.getAllMetaData)
        }
    }
}
