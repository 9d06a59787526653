/*
 * Backs a save screen by mapping a diary id to an image file, categories and a favorite flag.
 * Delete and favorite-update requests are set on private triggers and turned into result LiveData
 * that do their work only while observed.
 */
package com.dornenex.toxx.presentation.work

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.presentation.BaseViewModel2
import java.io.File
import unnamed.DeleteDiary
import unnamed.DeleteNote
import unnamed.GetDiaryMetaDataUseCase
import unnamed.HasAnyCategory
import unnamed.SaveJob
import unnamed.UpdateDiaryFavorite
import unnamed.UpdateNoteFavorite

class SaveViewModel(
    private val application: Application,
    private val getDiaryMetaData: GetDiaryMetaDataUseCase,
    private val deleteDiary: DeleteDiary,
    private val deleteNote: DeleteNote,
    private val updateDiaryFavorite: UpdateDiaryFavorite,
    private val updateNoteFavorite: UpdateNoteFavorite,
    hasAnyCategory: HasAnyCategory,
) : BaseViewModel2() {

    private val diaryIdTrigger = MutableLiveData<Long?>()
    /**
     * A null id is queried as 0L, and imageFile resolves imageName against the app's filesDir.
     */
    private val metaDataResult = diaryIdTrigger
        .switchMap { id ->
            getDiaryMetaData.invoke(id ?: 0L)
        }.map { diaryCategories ->
            SaveMetaDataResult(
                imageFile = File(application.filesDir, diaryCategories.imageName),
                categories = diaryCategories.categories,
                isFavorite = diaryCategories.isFavorite,
            )
        }

    /**
     * Inside this initializer the name hasAnyCategory is the constructor parameter, so emitSource
     * mirrors the use case's LiveData.
     */
    val hasAnyCategory = liveData<Boolean> {
        emitSource(hasAnyCategory.invoke())
    }

    private val deleteTrigger = MutableLiveData<Boolean>()
    /**
     * true deletes the diary and false deletes the note; Unit is emitted only after the delete
     * call returns, and switchMap stops following the previous block.
     */
    val deleteResult = deleteTrigger.switchMap { isDiary ->
        liveData(context = viewModelScope.coroutineContext) {
            if (isDiary) deleteDiary() else deleteNote()
            emit(Unit)
        }
    }

    private val favoriteTrigger = MutableLiveData<SaveFavoriteParams?>()
    val favoriteResult = favoriteTrigger.switchMap { params ->
        liveData(context = viewModelScope.coroutineContext) {
            if (params != null) emitSource(params.updateFavorite(updateDiaryFavorite, updateNoteFavorite))
        }
    }

    private var saveJob: SaveJob? = null
    private var saving = false
}
