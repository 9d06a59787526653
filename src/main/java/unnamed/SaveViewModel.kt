package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class SaveViewModel(
    private val application: Application,
    private val getDiaryMetaData: GetDiaryMetaData,
    private val deleteDiary: DeleteDiary,
    private val deleteNote: DeleteNote,
    private val updateDiaryFavorite: UpdateDiaryFavoriteUseCase,
    private val updateNoteFavorite: UpdateNoteFavorite,
    hasAnyCategory: HasAnyCategoryUseCase,
) : ViewModel() {
    var isDiary = false
    var currentDiary: Diary? = null

    val diaryIdInput = MutableLiveData<Long>()
    /**
     * A new id drops the previous lookup; a null id throws.
     */
    val diaryMetaData: LiveData<Outcome<Long, Diary?>> = diaryIdInput.switchMap { getDiaryMetaData(requireNotNull(it)) }
            .map {
                if (it is Outcome.Success) {
                    // Only Success updates these fields; a null result counts as false.
                    isDiary = it.result?.isDiary(application) ?: false
                    currentDiary = it.result
                }
                it
            }

    /**
     * Evaluated once on first observation, so later category changes are not seen.
     */
    val canBeMoved: LiveData<Boolean> = liveData { emit(hasAnyCategory()) }
    val deleteTrigger = MutableLiveData<Unit>()
    /**
     * Reads the id when triggered, so diaryIdInput must be set first.
     */
    val deleteResult = deleteTrigger.switchMap {
        if (!isDiary) {
            deleteDiary(requireNotNull(diaryIdInput.value))
        } else {
            deleteNote(requireNotNull(diaryIdInput.value))
        }
    }

    val favoriteTrigger = MutableLiveData<Boolean>()
    val favoriteResult: LiveData<Outcome<UpdateDiaryFavoriteUseCase.UpdateDiaryFavoriteParams, Unit>> = favoriteTrigger.switchMap {
        val favorite = requireNotNull(it)
        val useCase = if (!isDiary) {
            updateDiaryFavorite
        } else {
            updateNoteFavorite
        }

        // Throws unless a lookup has succeeded with a non-null result.
        useCase(UpdateDiaryFavoriteUseCase.UpdateDiaryFavoriteParams(currentDiary!!.id, favorite))
    }
}
