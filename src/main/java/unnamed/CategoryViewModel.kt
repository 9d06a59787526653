package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.dornenex.toxx.presentation.BaseViewModel2

/**
 * The category screen's state: the category of [categoryId] and its diaries (or notes), both loaded
 * again whenever [refreshTrigger] is set (the diaries after their category); [updateResult] tells how a change of the category's view
 * went.
 */
class CategoryViewModel(
    private val getCategory: GetCategory,
    private val getCategoryDiaryMetaData: CategoryDiaryMetaDataUseCase,
    private val changeCategoryView: ChangeCategoryView
) : BaseViewModel2() {

    @JvmField
    val categoryId = MutableLiveData<Long>()

    @JvmField
    val refreshTrigger = MutableLiveData(Unit)

    private val query = MediatorLiveData<Long>().apply {
        addSource(categoryId) { value = it }
        addSource(refreshTrigger) { categoryId.value?.let { id -> value = id } }
    }

    @JvmField
    val category: LiveData<Outcome<Long, CategoryEntity?>> = query.switchMap { id ->
        liveData<Outcome<Long, CategoryEntity?>> {
            emit(Outcome.Processing(id) as Outcome<Long, CategoryEntity?>)
            emit(
                try {
                    Outcome.Success(id, getCategory(id))
                } catch (e: Exception) {
                    Outcome.Failed(id, e) as Outcome<Long, CategoryEntity?>
                }
            )
        }
    }

    @JvmField
    val categoryItems: LiveData<Outcome<Long, *>> = category.switchMap { loaded ->
        // The diaries are loaded once their category is, so the list knows the category's view.
        liveData { if (loaded is Outcome.Success && loaded.result != null) executeSignal(loaded.params, getCategoryDiaryMetaData) }
    }

    private val viewChange = MutableLiveData<ChangeCategoryView.Params>()

    @JvmField
    val updateResult: LiveData<Outcome<ChangeCategoryView.Params, *>> = viewChange.switchMap { params ->
        liveData { executeSignal(params, changeCategoryView) }
    }

    /** Stores [view] as the category's view; [updateResult] then reports it. */
    fun changeView(categoryId: Long, view: Int) {
        viewChange.value = ChangeCategoryView.Params(categoryId, view)
    }
}
