package com.dornenex.toxx.presentation.mood;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomSQLiteQuery;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.AddOrUpdateMood;
import unnamed.CategoryLoadAction;
import unnamed.CategoryPageLoader;
import unnamed.CategoryPagingSource;
import unnamed.CategoryPreviewAction;
import unnamed.CategoryQueryAction;
import kotlinx.coroutines.CoroutineScope;
import unnamed.GetMoodImageCategorySource;
import unnamed.GetMoodImageSource;
import unnamed.Mood;
import unnamed.MoodImageCategoryDao;
import unnamed.MoodImageComponent;
import unnamed.MoodImageDatabase;
import unnamed.MoodImageDatabaseImpl;
import unnamed.ObserverAction;
import unnamed.ObserverHolder;
import unnamed.PagerFactory;
import unnamed.PagingResult;
import androidx.room.RoomDatabase;
import unnamed.TryToPostBonusTask;
import unnamed.UpdateMood;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMoodViewModel extends BaseViewModel2 {

    public final PagingResult moodImages;

    public final MutableLiveData<Mood> selectedMood = new MutableLiveData<>();

    /**
     * Same object as selectedMood, not a copy; observers of either see the same values.
     */
    public final MutableLiveData<Mood> selectedMoodData = selectedMood;

    public final LiveData moodImagePage;

    public final LiveData moodImageItems;

    public final MutableLiveData moodSaveEvent = new MutableLiveData<>();

    public final LiveData moodSaveStatus = Transformations.distinctUntilChanged(moodSaveEvent);

    public final AddOrUpdateMood addOrUpdateMood;

    public final UpdateMood updateMood;

    public final MutableLiveData bonusTaskEvent = new MutableLiveData<>();

    /**
     * Same object as bonusTaskEvent.
     */
    public final MutableLiveData bonusTaskData = bonusTaskEvent;

    public final TryToPostBonusTask tryToPostBonusTask;

    public Observer sourceObserver;

    public ChangeMoodViewModel(
            GetMoodImageCategorySource getMoodImageCategorySource,
            GetMoodImageSource getMoodImageSource,
            AddOrUpdateMood addOrUpdateMood,
            UpdateMood updateMood,
            TryToPostBonusTask tryToPostBonusTask
    ) {
        Intrinsics.checkNotNullParameter(getMoodImageCategorySource, "getMoodImageCategorySource");
        Intrinsics.checkNotNullParameter(getMoodImageSource, "getMoodImageSource");
        Intrinsics.checkNotNullParameter(addOrUpdateMood, "addOrUpdateMood");
        Intrinsics.checkNotNullParameter(updateMood, "updateMood");
        Intrinsics.checkNotNullParameter(tryToPostBonusTask, "tryToPostBonusTask");
        this.addOrUpdateMood = addOrUpdateMood;
        this.updateMood = updateMood;
        this.tryToPostBonusTask = tryToPostBonusTask;
        CoroutineScope coroutineScopeHolder = ViewModelKt.getViewModelScope(this);
        Intrinsics.checkNotNullParameter(coroutineScopeHolder, "coroutineScope");
        MoodImageComponent component = (MoodImageComponent) getMoodImageCategorySource.component;
        component.getClass();
        MoodImageCategoryDao moodImageCategoryDao = (MoodImageCategoryDao) component.serviceLocator.get(MoodImageCategoryDao.class);
        MoodImageDatabase moodImageDatabase = component.databaseProvider.get();
        RoomDatabase roomDatabaseHolder = component.databaseHolder;
        SharedPreferences sharedPreferences = component.sharedPreferences;
        CategoryLoadAction categoryLoadAction = new CategoryLoadAction(moodImageDatabase, null);
        CategoryPageLoader categoryPageLoader = new CategoryPageLoader(moodImageDatabase, 10, moodImageCategoryDao, null);
        CategoryPreviewAction categoryPreviewAction = new CategoryPreviewAction(component, null);
        // getClass() throws NullPointerException here if the provider returned null, before the
        // database is cast and used below.
        moodImageDatabase.getClass();
        // Rows are ordered by id so categories page in a stable order across loads; the size 10
        // matches the one given to CategoryPageLoader.
        PagingResult moodImages = PagerFactory.create(coroutineScopeHolder, roomDatabaseHolder, sharedPreferences, 10, "has_more_mood_image_category", "has_more_mood_image", categoryLoadAction, categoryPageLoader, categoryPreviewAction, new CategoryPagingSource((MoodImageDatabaseImpl) moodImageDatabase, RoomSQLiteQuery.acquire("SELECT `MoodImageCategory`.`id` AS `id`, `MoodImageCategory`.`categoryId` AS `categoryId`, `MoodImageCategory`.`categoryPreview` AS `categoryPreview`, `MoodImageCategory`.`isUnlock` AS `isUnlock`, `MoodImageCategory`.`isVideoAd` AS `isVideoAd` FROM MoodImageCategory ORDER BY id", 0)), new CategoryQueryAction(component, 0));
        observeSource(moodImages);
        this.moodImages = moodImages;
        // Each selected mood maps to a fresh image page; moodImageItems then follows only the
        // latest page and drops the old one.
        this.moodImagePage = Transformations.map(this.selectedMood, new ObserverHolder(5, getMoodImageSource, this));
        this.moodImageItems = Transformations.switchMap(this.moodImagePage, new ObserverAction(this, 20));
    }

    /**
     * Detaches the observer from the previous mood's page before switching, so a stale page stops
     * feeding this ViewModel. The page is read before setValue, while moodImagePage still holds
     * the previous mood's page.
     */
    public final void setSelectedMood(Mood value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Observer observer = this.sourceObserver;
        if (observer != null) {
            PagingResult watchingMoodImages = (PagingResult) this.moodImagePage.getValue();
            LiveData watchingPage = watchingMoodImages == null ? null : watchingMoodImages.liveData;
            if (watchingPage != null) {
                watchingPage.removeObserver(observer);
            }
            // Cleared even when no page was found, so a later call never tries to remove the same
            // observer again.
            this.sourceObserver = null;
        }
        this.selectedMood.setValue(value);
    }
}
