package com.dornenex.toxx.presentation.mood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.Event
import com.dornenex.toxx.presentation.BaseViewModel2
import unnamed.AddOrUpdateMood
import unnamed.DeleteMoodUseCase
import unnamed.GetMoods
import unnamed.MoodEntity

class MoodListViewModel(
    getMoods: GetMoods,
    private val addOrUpdateMood: AddOrUpdateMood,
    private val deleteMood: DeleteMoodUseCase
) : BaseViewModel2() {

    // Collects the flow while observed and stops shortly after the last observer detaches.
    val moods = getMoods.flow.asLiveData()

    private val feedback = MutableLiveData<String>()
    /**
     * Read-only views, so only this ViewModel posts feedback and selections.
     */
    val feedbackEvents: LiveData<String> = feedback

    /**
     * Holds only the latest value. A new observer receives the most recent mood.
     */
    private val selectedMood = MutableLiveData<MoodEntity>()
    val selectedMoodEvents: LiveData<MoodEntity> = selectedMood

    /** The moods whose text the list edited, stored together by [saveEditedMoods]. */
    val editedMoods = MutableLiveData<List<MoodEntity>>()

    /** Toggled by the list's edit button; while true, leaving the list asks first. */
    val editingState = MutableLiveData<Boolean>()

    /** Fires once the edited moods are stored. */
    val savedEvent = MutableLiveData<Event<Unit>>()

    /** Stores each edited mood (each schedules its upload); the edits are empty afterwards. */
    fun saveEditedMoods() = viewModelScope.launch {
        editedMoods.value?.forEach { addOrUpdateMood(it) }
        editedMoods.value = emptyList()
        savedEvent.value = Event(Unit)
    }

    /** Deletes the mood; the list follows through [moods]. */
    fun delete(id: Long) = viewModelScope.launch { deleteMood(id) }
}
