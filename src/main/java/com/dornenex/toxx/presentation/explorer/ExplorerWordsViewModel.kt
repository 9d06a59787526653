package com.dornenex.toxx.presentation.explorer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import unnamed.CategoryState
import unnamed.DataResult
import unnamed.Event
import unnamed.EventValue
import unnamed.GetExplorerEveryday
import unnamed.Outcome
import unnamed.GetExplorerWordsCategories
import unnamed.GetExplorerWordsSource
import unnamed.SubmitExplorerContent
import unnamed.invoke

class ExplorerWordsViewModel(
    private val getExplorerEveryday: GetExplorerEveryday,
    private val getExplorerWordsCategories: GetExplorerWordsCategories,
    private val getExplorerWordsSource: GetExplorerWordsSource,
    private val submitExplorerContent: SubmitExplorerContent
) : ViewModel() {

    private var observer: Observer<Any>? = null

    /**
     * Fetched when first observed. Once the block has completed, it does not run again.
     */
    val everyday = liveData {
        try {
            emit(Outcome.Success(Unit, getExplorerEveryday()))
        } catch (e: Exception) {
            emit(Outcome.Failed(Unit, e))
        }
    }

    /** The word categories as a DataResult: the page lists them, or says why it could not. */
    val categories = liveData {
        try {
            emit(DataResult.Success(getExplorerWordsCategories()))
        } catch (e: Exception) {
            emit(DataResult.Failure(e))
        }
    }

    private val categoryInput = MutableLiveData<String>()
    /**
     * Setting the same category twice emits only once.
     */
    val distinctCategory = Transformations.distinctUntilChanged(categoryInput)

    private val charactersInput = MutableLiveData<CategoryState>()
    /** The category picked on the characters page, with its characters (sub-categories); a repeat pick emits nothing. */
    val characters: LiveData<CategoryState> = Transformations.distinctUntilChanged(charactersInput)

    // Raw query text from the user; only distinct values reach the source lookup.
    private val queryInput = MutableLiveData<String>()

    private val wordsInput = MutableLiveData<List<String>>()
    /**
     * Exposed as read-only, so only this ViewModel can set the words.
     */
    val words: LiveData<List<String>> = wordsInput

    /**
     * A new source is built only when the query text actually changes. Repeating the same query
     * reuses the current source.
     */
    private val wordsSource = Transformations.map(Transformations.distinctUntilChanged(queryInput)) { query ->
        getExplorerWordsSource(viewModelScope, query.toLong())
    }

    // Each new source replaces the previously observed one.
    val wordsResults = Transformations.switchMap(wordsSource) { source ->
        source.pagedList
    }

    /** A failed page of the current words source, handed out once (the characters page shows it). */
    val navigateBackEvent: LiveData<EventValue<Throwable?>> = Transformations.switchMap(wordsSource) { source ->
        Transformations.map(source.networkErrors) { EventValue(it) }
    }

    val submitInput = MutableLiveData<Event<Outcome<String, Unit>>>()
    /**
     * Read-only view of the submit outcomes, one event per submit.
     */
    val submitState: LiveData<Event<Outcome<String, Unit>>> = submitInput

    fun pickCategory(category: CategoryState) {
        charactersInput.value = category
    }

    /** The words of a character (a sub-category of the picked category) are listed. */
    fun pickCharacter(character: CategoryState.Category) {
        queryInput.value = character.id.toString()
    }

    /** Sends the text to the server (submitWords wraps the outcome into submitInput). */
    suspend fun submitContent(text: String) = submitExplorerContent(text)

}
