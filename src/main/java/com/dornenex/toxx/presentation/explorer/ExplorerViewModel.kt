/*
 * Combines the explorer entries, fetched in a liveData block, with a selected index into Entry
 * values that flag the one at that index.
 */
package com.dornenex.toxx.presentation.explorer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import sdks.tools.arch.CombinedLiveData2
import unnamed.GetExplorerEntries

class ExplorerViewModel(
    private val getExplorerEntries: GetExplorerEntries
) : ViewModel() {
    private val selectedIndex = MutableLiveData(-1)
    /**
     * With selectedIndex at -1, no index matches, so no entry is flagged; distinctUntilChanged
     * drops a list equal to the previous one.
     */
    val entries = Transformations.distinctUntilChanged(
        Transformations.map(
            CombinedLiveData2(
                liveData { emit(getExplorerEntries()) },
                selectedIndex
            )
        ) { (entries, index) ->
            entries.mapIndexed { i, entry ->
                Entry(entry, i == index)
            }
        }
    )

}
