package com.dornenex.toxx.presentation.mood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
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

}
