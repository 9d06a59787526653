package com.dornenex.toxx.presentation.mood;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagedList;

import com.dornenex.toxx.presentation.BaseViewModel2;

import java.time.LocalDate;

import kotlinx.coroutines.CoroutineScope;
import unnamed.AddOrUpdateMood;
import unnamed.AppUtilsKt;
import unnamed.ChangeMoodCreateCoroutine;
import unnamed.Event;
import unnamed.GetMoodImageCategorySource;
import unnamed.GetMoodImageSource;
import unnamed.MoodEntity;
import unnamed.MoodImage;
import unnamed.MoodImageCategory;
import unnamed.MoodUpdateCoroutine;
import unnamed.PagedEntity;
import sdks.tools.arch.SingleLiveEvent2;
import unnamed.TryToPostBonusTask;
import unnamed.UpdateMood;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeMoodViewModel extends BaseViewModel2 {

    /** The mood sticker categories, paged. */
    public final PagedEntity<MoodImageCategory> moodImages;

    public final LiveData<PagedList<MoodImageCategory>> categories;

    public final MutableLiveData<MoodImageCategory> selectedCategory = new MutableLiveData<>();

    /** The sticker source of the selected category; a new one for each selection. */
    public final LiveData<PagedEntity<MoodImage>> moodImagePage;

    /** The stickers of the selected category. */
    public final PagedEntity<MoodImage> moodListing;

    public final MutableLiveData<MoodImage> moodImageTrigger = new MutableLiveData<>();

    /**
     * Setting the same image again emits nothing.
     */
    public final LiveData<MoodImage> moodImageResult = Transformations.distinctUntilChanged(moodImageTrigger);

    public final LiveData<MoodImage> selectedMood = moodImageResult;

    public final MutableLiveData<Event<MoodEntity>> bonusTrigger = new MutableLiveData<>();

    /**
     * Same object as bonusTrigger, exposed read-only.
     */
    public final LiveData<Event<MoodEntity>> moodResult = bonusTrigger;

    /** Asks the sticker list to rebind, e.g. after a sticker was unlocked. */
    public final MutableLiveData<Unit> refreshMoods = new MutableLiveData<>();

    /** The fetch errors of the sticker sources. */
    public final SingleLiveEvent2 error = events;

    public final AddOrUpdateMood addOrUpdateMood;

    public final UpdateMood updateMood;

    public final TryToPostBonusTask tryToPostBonusTask;

    public Observer<Throwable> sourceObserver;

    public ChangeMoodViewModel(
            GetMoodImageCategorySource getMoodImageCategorySource,
            final GetMoodImageSource getMoodImageSource,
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
        final CoroutineScope coroutineScopeHolder = ViewModelKt.getViewModelScope(this);
        PagedEntity<MoodImageCategory> moodImages = getMoodImageCategorySource.invoke(coroutineScopeHolder);
        observeSource(moodImages);
        this.moodImages = moodImages;
        this.categories = moodImages.getPagedList();
        // Each selected category maps to a fresh image page; the listing then follows only the
        // latest page and drops the old one.
        this.moodImagePage = Transformations.map(this.selectedCategory,
                category -> getMoodImageSource.invoke(coroutineScopeHolder, category.getId()));
        this.moodListing = new PagedEntity<>(
                Transformations.switchMap(this.moodImagePage, page -> {
                    Observer<Throwable> observer = this.events::postEvent;
                    page.getNetworkErrors().observeForever(observer);
                    this.sourceObserver = observer;
                    return page.getPagedList();
                }),
                Transformations.switchMap(this.moodImagePage, PagedEntity::getNetworkErrors),
                () -> Unit.INSTANCE, null);
    }

    /**
     * Detaches the observer from the previous category's page before switching, so a stale page
     * stops feeding this ViewModel. The page is read before setValue, while moodImagePage still
     * holds the previous category's page.
     */
    public final void selectCategory(MoodImageCategory value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Observer<Throwable> observer = this.sourceObserver;
        if (observer != null) {
            PagedEntity<MoodImage> watchingMoodImages = this.moodImagePage.getValue();
            LiveData<Throwable> watchingPage = watchingMoodImages == null ? null : watchingMoodImages.getNetworkErrors();
            if (watchingPage != null) {
                watchingPage.removeObserver(observer);
            }
            // Cleared even when no page was found, so a later call never tries to remove the same
            // observer again.
            this.sourceObserver = null;
        }
        this.selectedCategory.setValue(value);
    }

    public final void setMood(MoodImage value) {
        Intrinsics.checkNotNullParameter(value, "value");
        moodImageTrigger.setValue(value);
    }

    /** Stores the picked sticker as the mood of [date]. */
    public final void save(LocalDate date) {
        AppUtilsKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new ChangeMoodCreateCoroutine(this, date), 3, null);
    }

    /** Gives the stored mood [id] the picked sticker. */
    public final void update(long id) {
        AppUtilsKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new MoodUpdateCoroutine(this, id), 3, null);
    }
}
