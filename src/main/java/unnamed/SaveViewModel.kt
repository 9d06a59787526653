/*
 * Posting an id to diaryIdInput loads its metadata, and a Success from that load sets currentDiary
 * and isNote. The delete and favorite triggers then read that shared state to pick the diary or
 * note use case. Each result reaches observers as Outcome values emitted by executeSignal.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dornenex.toxx.domain.usecases.diary.UpdateDiaryFavorite

class SaveViewModel(
    private val application: Application,
    private val getDiaryMetaData: GetDiaryMetaData,
    private val deleteDiary: DeleteDiary,
    private val deleteNote: DeleteNote,
    private val updateDiaryFavorite: UpdateDiaryFavorite,
    private val updateNoteFavorite: UpdateNoteFavorite,
    hasAnyCategory: HasAnyCategoryUseCase,
) : ViewModel() {
    var isNote = false
    @JvmField
    var currentDiary: Diary? = null

    @JvmField
    val diaryIdInput = MutableLiveData<Long>()
    @JvmField
    val diaryMetaData: LiveData<Outcome<Long, *>> = diaryIdInput.switchMap { liveData { executeSignal(requireNotNull(it), getDiaryMetaData) } }
            .map {
                if (it is Outcome.Success) {
                    // These fields change only inside this map, which runs only while
                    // diaryMetaData has an active observer, so they keep their defaults until a
                    // Success is seen.
                    isNote = (it.result as Diary?)?.isExpanded(application) ?: false
                    currentDiary = it.result as Diary?
                }
                it
            }

    @JvmField
    val canBeMoved: LiveData<Boolean> = liveData { emit(hasAnyCategory()) }
    @JvmField
    val deleteTrigger = MutableLiveData<Unit>()
    @JvmField
    val deleteResult: LiveData<Outcome<Long, *>> = deleteTrigger.switchMap {
        liveData {
        // requireNotNull throws if deleteTrigger fires before any id was posted.
        if (!isNote) {
            executeSignal(requireNotNull(diaryIdInput.value), deleteDiary)
        } else {
            executeSignal(requireNotNull(diaryIdInput.value), deleteNote)
        }
        }
    }

    @JvmField
    val favoriteTrigger = MutableLiveData<Boolean>()
    @JvmField
    val favoriteResult: LiveData<Outcome<UpdateDiaryFavorite.Params, *>> = favoriteTrigger.switchMap {
        val favorite = requireNotNull(it)
        // The note branch also receives UpdateDiaryFavorite.Params, and currentDiary!! throws
        // outside executeSignal's catch when no Success has been seen.
        val useCase = if (!isNote) {
            updateDiaryFavorite
        } else {
            updateNoteFavorite
        }

        liveData { executeSignal(UpdateDiaryFavorite.Params(currentDiary!!.id, favorite), useCase) }
    }
}
