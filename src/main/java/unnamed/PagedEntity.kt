package unnamed

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * A paged catalogue list as SimpleBoundaryCheck builds it: the pages, the last fetch error, and
 * for category lists a refresh that refetches from the first page with its state.
 */
class PagedEntity<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkErrors: LiveData<Throwable?>,
    val refresh: () -> Unit = {},
    val refreshState: LiveData<RequestState.Value>? = null
)
