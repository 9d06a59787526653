/*
 * Loads the explorer entries once through the use case and wraps the outcome as a success or a
 * failure. That result is paired with the selected index, and the pair is mapped into a ListView
 * result. Results equal to the one before are dropped before they reach observers.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.arch.core.util.Function
import androidx.lifecycle.Transformations
import sdks.tools.arch.CombinedLiveData2

/**
 * [ViewModel] used to retrieve explorer entries.
 */
class ExplorerViewModel(
    private val getExplorerEntries: GetExplorerEntriesUseCase,
) : BaseViewModel() {

    val entries: LiveData<DataResult<ListView>>

    /**
     * Starts at -1; setting it produces a new ListView with the same entries, without loading them
     * again.
     */
    var selectedIndex = MutableLiveData(-1)

    init {
        val data: LiveData<DataResult<List<ExplorerEntryEntity>>> = liveData<DataResult<List<ExplorerEntryEntity>>> {
            try {
                emit(DataResult.Success(getExplorerEntries()))
            } catch (e: Exception) {
                emit(DataResult.Failure(e))
            }
        }

        // distinctUntilChanged compares results for equality, so setting the index to the value it
        // already has emits nothing new.
        entries = Transformations.distinctUntilChanged(Transformations.map(
                CombinedLiveData2(data, selectedIndex),
                EntriesWithIndexMapper()
        ))
    }

    data class ListView(
        val entries: List<ExplorerEntryEntity>,
        val selectedIndex: Int,
    )

    private class EntriesWithIndexMapper
        : Function<Pair<DataResult<List<ExplorerEntryEntity>>, Int>, DataResult<ListView>> {

        override fun apply(data: Pair<DataResult<List<ExplorerEntryEntity>>, Int>)
          : DataResult<ListView> {

            return when (val entries = data.first) {
                is DataResult.Success -> DataResult.Success(
                        ListView(entries.data, data.second))
                // A failure is passed on unchanged.
                is DataResult.Failure -> entries
            }
        }
    }
}
