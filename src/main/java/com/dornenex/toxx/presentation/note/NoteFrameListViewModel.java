/*
 * Sets up a paged list of note frame categories and a note frame source that follows the selected
 * category. The categories come from a pager that combines the Room database, shared preferences
 * with two flag keys, three load actions and a paging source over the NoteFrameCategory table
 * ordered by id. noteFrames switches to a new source each time a different category id is set on
 * selectedCategoryId.
 */
package com.dornenex.toxx.presentation.note;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;
import unnamed.FrameListObserver;
import unnamed.NoteFrameCategoryLoadAction;
import unnamed.NoteFrameDatabase;
import unnamed.NoteFramePagingSource;
import unnamed.NoteFramePageLoader;
import unnamed.NoteFramePreviewAction;
import unnamed.NoteFrameRepository;
import unnamed.NoteFrameRepositoryImpl;
import unnamed.ObserverAction;
import unnamed.PagerFactory;
import unnamed.RefreshCounter;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class NoteFrameListViewModel extends ViewModel {

    public final NoteFrameRepository repository;

    public final LiveData categories;

    public final MutableLiveData selectedCategoryId = new MutableLiveData<>();

    /**
     * Setting the same category id again does not rebuild noteFrames.
     */
    public final LiveData distinctCategoryId = Transformations.distinctUntilChanged(selectedCategoryId);

    public final MutableLiveData reloadTrigger = new MutableLiveData<>();

    /**
     * Same object as reloadTrigger under a second name, so writes through either are seen by
     * observers of both.
     */
    public final MutableLiveData reloadState = reloadTrigger;

    public FrameListObserver frameListObserver;

    public final LiveData noteFrames;

    public NoteFrameListViewModel(NoteFrameRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // The constructor needs the concrete NoteFrameRepositoryImpl for its database, preferences
        // and dao; any other NoteFrameRepository fails here with a ClassCastException.
        NoteFrameRepositoryImpl repositoryImpl = (NoteFrameRepositoryImpl) repo;
        Intrinsics.checkNotNullParameter(viewModelScope, "coroutineScope");
        RefreshCounter refreshCounter = new RefreshCounter(7);
        RoomDatabase databaseHolder = repositoryImpl.databaseHolder;
        SharedPreferences sharedPreferences = repositoryImpl.sharedPreferences;
        NoteFrameCategoryLoadAction categoryLoadAction = new NoteFrameCategoryLoadAction(repositoryImpl, null);
        NoteFramePageLoader pageLoader = new NoteFramePageLoader(repositoryImpl, 10, null);
        NoteFramePreviewAction previewAction = new NoteFramePreviewAction(null);
        NoteFrameDatabase noteFrameDatabase = (NoteFrameDatabase) repositoryImpl.noteFrameDao();
        // Dereferences the dao so that a null one fails here rather than later inside the paging
        // source.
        noteFrameDatabase.getClass();
        // The query has no placeholders, so it is acquired with zero bound arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `NoteFrameCategory`.`id` AS `id`, `NoteFrameCategory`.`categoryId` AS `categoryId`, `NoteFrameCategory`.`categoryName` AS `categoryName` FROM NoteFrameCategory ORDER BY id", 0);
        // Uses a page size of 10 for the pager, and only its pagedList is kept; the pager object
        // itself is not stored.
        this.categories = PagerFactory.create(viewModelScope, databaseHolder, sharedPreferences, 10, "has_more_note_frame_categories", "has_more_note_frames_", categoryLoadAction, pageLoader, previewAction, new NoteFramePagingSource(noteFrameDatabase, query), new ObserverAction(refreshCounter, 13)).pagedList;
        // On each distinct category id the previous note frame source is dropped and the one
        // returned for the new id is followed.
        this.noteFrames = Transformations.switchMap(distinctCategoryId, new ObserverAction(this, 22));
    }
}
