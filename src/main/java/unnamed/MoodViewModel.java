/*
 * Chains the mood screen's state through LiveData. The constructor starts loading categories in
 * the view model's scope. Each MoodId passed to setMood is mapped by MoodImageLoader to a
 * SourceState of images. A switchMap then follows that source's value and attaches a
 * MoodErrorObserver to its error LiveData. setMood hands the previous error observer to k before
 * setting the new category, so the field holds at most one observer at a time. The image and bonus
 * triggers are plain MutableLiveData that the screen sets directly.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import kotlin.jvm.internal.Intrinsics;

public final class MoodViewModel extends BaseViewModel {

    public final LiveData<Event<Mood>> bonusResult;
    /**
     * The same object as moodImageCategoryTrigger, exposed as read-only LiveData.
     */
    public final LiveData<MoodId> moodImageCategoryData;
    public final MutableLiveData<MoodId> moodImageCategoryTrigger;
    public final LiveData<SourceState<MoodImage>> moodImageCategoryResult;
    public final LiveData<TimerStyleState<MoodImage>> moodImageData;
    public final LiveData<MoodImage> moodImageResult;
    public final MutableLiveData<MoodImage> moodImageTrigger;
    public final SourceState<MoodId> moodImageCategories;
    public final LocalSyncUseCase addOrUpdateMood;
    public final UpdateMoodUseCase updateMood;
    public final TryToPostBonusTask tryToPostBonusTask;
    public final MutableLiveData<Event<Mood>> bonusTrigger;
    /**
     * Set by the switchMap function for the newest source and cleared in setMood; null before the
     * first source and right after a setMood.
     */
    public Observer<Throwable> errorObserver;

    public final void setMood(MoodId value) {
        Intrinsics.checkNotNullParameter(value, "value");
        LiveData<Throwable> liveData;
        Observer<Throwable> observer = this.errorObserver;
        // Only when an observer was attached; it goes to k on the liveData of the current
        // SourceState, if there is one.
        if (observer != null) {
            SourceState sourceState = moodImageCategoryResult.d();
            if (sourceState != null) {
                liveData = sourceState.liveData;
                if (liveData != null) {
                    liveData.k(observer);
                }
            }

            // Cleared even when no SourceState was found, so the same observer is not passed
            // twice.
            this.errorObserver = null;
        }

        // Triggers the map and switchMap below, which only run their functions while their results
        // have active observers.
        moodImageCategoryTrigger.setValue(value);
    }

    public MoodViewModel(MoodImageCategoryHolder getMoodImageCategorySource, DataRepositoryHolder getMoodImageSource, LocalSyncUseCase addOrUpdateMood, UpdateMoodUseCase updateMood, TryToPostBonusTask tryToPostBonusTask) {
        super();
        Intrinsics.checkNotNullParameter(getMoodImageCategorySource, "getMoodImageCategorySource");
        Intrinsics.checkNotNullParameter(getMoodImageSource, "getMoodImageSource");
        Intrinsics.checkNotNullParameter(addOrUpdateMood, "addOrUpdateMood");
        Intrinsics.checkNotNullParameter(updateMood, "updateMood");
        Intrinsics.checkNotNullParameter(tryToPostBonusTask, "tryToPostBonusTask");
        this.addOrUpdateMood = addOrUpdateMood;
        this.updateMood = updateMood;
        this.tryToPostBonusTask = tryToPostBonusTask;
        QueryParams scope = ViewBitmapUtils.getScope(this);
        Intrinsics.checkNotNullParameter(scope, "coroutineScope");
        // Categories start loading right away, before any category is chosen.
        final SourceState<MoodId> stateFlow2 = getMoodImageCategorySource.repo.loadCategories(scope);
        register(stateFlow2);
        this.moodImageCategories = stateFlow2;
        moodImageCategoryTrigger = new MutableLiveData<>();
        moodImageCategoryData = moodImageCategoryTrigger;
        // Each new MoodId calls loadImages again and yields a new SourceState.
        moodImageCategoryResult = Transformations.map(moodImageCategoryData, new MoodImageLoader<>(getMoodImageSource, this));
        // Follows the value LiveData of the latest SourceState; switchMap stops following the
        // previous source's value when a new one arrives.
        moodImageData = Transformations.switchMap(moodImageCategoryResult, new Mapper() {
                    @Override
                    public Object apply(Object moodImageCategories) {
                        SourceState moodImageCategories1 = (SourceState) moodImageCategories;
                        MoodViewModel viewModel = MoodViewModel.this;
                        MoodErrorObserver observer = new MoodErrorObserver<>(viewModel);
                        // Stored so that the next setMood can hand this exact observer to k.
                        viewModel.errorObserver = observer;
                        LiveData liveData = moodImageCategories1.liveData;
                        Intrinsics.checkNotNull(observer);
                        liveData.g(observer);
                        return moodImageCategories1.value;
                    }
                });
        moodImageTrigger = new MutableLiveData<>();
        // Setting a MoodImage equal to the current one emits nothing.
        moodImageResult = Transformations.distinctUntilChanged(moodImageTrigger);
        bonusTrigger = new MutableLiveData<>();
        // The same object as bonusTrigger, exposed as read-only LiveData.
        bonusResult = bonusTrigger;
    }
}
