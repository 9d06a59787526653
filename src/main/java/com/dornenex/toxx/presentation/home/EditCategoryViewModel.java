/*
 * Backs editing of one category. It holds use cases to get, save and delete the category, paged
 * cover and sticker sources, a recent-sticker list, a device sticker list, and the placement of
 * the item being edited. The constructor wires LiveData chains keyed by
 * EditCategoryViewModelFunction indices and builds both paged sources on viewModelScope. It passes
 * each source to observeSource, so their network errors are watched until onCleared, and it
 * launches the two sticker loads. addRecentSticker edits the recent list and saves it in a
 * background job, while selectEntity and updateSelection publish placements wrapped in EventValue.
 */
package com.dornenex.toxx.presentation.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.dornenex.toxx.presentation.BaseViewModel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.IoUtils;
import unnamed.HistoryStickerSaveTask;
import unnamed.StickerSourceScope;
import unnamed.GetHistoryCategoryStickers;
import unnamed.GetCategoryStickerCategorySource;
import unnamed.GetDeviceCategoryStickers;
import unnamed.PagingResult;
import unnamed.StandaloneJob;
import unnamed.EnsureFirstCategoryStickerPage;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import unnamed.ValueMatcher;
import unnamed.ItemEntity;
import kotlin.collections.CollectionsKt;
import unnamed.DeleteCategory;
import unnamed.CoroutineJob;
import unnamed.CategorySticker;
import unnamed.EventValue;
import unnamed.GetProState;
import unnamed.LazyJob;
import unnamed.SetDeviceCategoryStickers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SetHistoryCategoryStickers;
import unnamed.GetFirstCategoryCover;
import unnamed.SaveCategory;
import unnamed.LazyUtils;
import unnamed.EntityPlacement;
import unnamed.LoadDeviceStickersTask;
import unnamed.GetCategory;
import unnamed.LoadHistoryStickersTask;
import unnamed.CoverSourceScope;
import unnamed.EditCategoryViewModelFunction;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.GetCategoryCoverCategorySource;

public final class EditCategoryViewModel extends BaseViewModel2 {
    public final GetCategory getCategory;
    public final SaveCategory saveCategory;
    public final DeleteCategory deleteCategory;
    public final GetFirstCategoryCover getFirstCategoryCover;
    public final EnsureFirstCategoryStickerPage ensureFirstCategoryStickerPage;
    public final SetHistoryCategoryStickers setHistoryCategoryStickers;
    public final SetDeviceCategoryStickers setDeviceCategoryStickers;

    public final LiveData proState;

    /**
     * Starts at 0 instead of null, so a reader sees an id before any other value is set.
     */
    public final MutableLiveData<Integer> mutableCategoryId;

    public final MutableLiveData mutableCoverSource;
    public final MutableLiveData coverSource;

    public final LiveData coverCategory;

    public int page;
    public final MutableLiveData mutableSelection;
    public final MutableLiveData selection;

    public final MutableLiveData mutableFirstCover;
    public final LiveData firstCover;

    public final MutableLiveData mutableStickerQuery;
    public final LiveData stickerCategories;

    /**
     * The paged cover source built in the constructor; observeSource watches its network errors.
     */
    public final PagingResult coverSourceFlow;

    public final MutableLiveData mutableSelectedItem;

    public final MutableLiveData mutableEditItem;

    public final MutableLiveData editItem;

    public final PagingResult stickerSourceFlow;

    public final MutableLiveData mutableHistoryStickers;
    public final MutableLiveData mutableDeviceStickers;

    public final MutableLiveData mutableRecentStickers;

    public final MutableLiveData recentStickers;
    public final MutableLiveData mutableDeviceList;

    public final MutableLiveData deviceList;

    public boolean isSaving;
    public boolean isDeleting;
    public boolean isLoading;

    /**
     * The fallback that getSelectedItem returns when no edit item has been published; it stays
     * null until it is assigned.
     */
    public EntityPlacement defaultItem;

    public EditCategoryViewModel(final GetProState getProState,
                                 final GetCategory getCategory,
                                 final SaveCategory saveCategory,
                                 final DeleteCategory deleteCategory,
                                 final GetCategoryCoverCategorySource getCategoryCoverCategorySource,
                                 final GetCategoryStickerCategorySource getCategoryStickerCategorySource,
                                 final GetFirstCategoryCover getFirstCategoryCover,
                                 final EnsureFirstCategoryStickerPage ensureFirstCategoryStickerPage,
                                 final GetHistoryCategoryStickers getHistoryCategoryStickers,
                                 final SetHistoryCategoryStickers setHistoryCategoryStickers,
                                 final GetDeviceCategoryStickers getDeviceCategoryStickers,
                                 final SetDeviceCategoryStickers setDeviceCategoryStickers) {
        super();
        Intrinsics.checkNotNullParameter(getProState, "getProState");
        Intrinsics.checkNotNullParameter(getCategory, "getCategory");
        Intrinsics.checkNotNullParameter(saveCategory, "saveCategory");
        Intrinsics.checkNotNullParameter(deleteCategory, "deleteCategory");
        Intrinsics.checkNotNullParameter(getCategoryCoverCategorySource,
                "getCategoryCoverCategorySource");
        Intrinsics.checkNotNullParameter(getCategoryStickerCategorySource,
                "getCategoryStickerCategorySource");
        Intrinsics.checkNotNullParameter(getFirstCategoryCover, "getFirstCategoryCover");
        Intrinsics.checkNotNullParameter(ensureFirstCategoryStickerPage,
                "ensureFirstCategoryStickerPage");
        Intrinsics.checkNotNullParameter(getHistoryCategoryStickers,
                "getHistoryCategoryStickers");
        Intrinsics.checkNotNullParameter(setHistoryCategoryStickers,
                "setHistoryCategoryStickers");
        Intrinsics.checkNotNullParameter(getDeviceCategoryStickers,
                "getDeviceCategoryStickers");
        Intrinsics.checkNotNullParameter(setDeviceCategoryStickers,
                "setDeviceCategoryStickers");
        this.getCategory = getCategory;
        this.saveCategory = saveCategory;
        this.deleteCategory = deleteCategory;
        this.getFirstCategoryCover = getFirstCategoryCover;
        this.ensureFirstCategoryStickerPage = ensureFirstCategoryStickerPage;
        this.setHistoryCategoryStickers = setHistoryCategoryStickers;
        this.setDeviceCategoryStickers = setDeviceCategoryStickers;
        this.proState = (LiveData) IoUtils.asLiveData(getProState);

        this.mutableCategoryId = new MutableLiveData<>(Integer.valueOf(0));

        this.mutableCoverSource = new MutableLiveData<>();
        this.coverSource = mutableCoverSource;
        // Mode 0 swaps in a source for each cover source value, and mode 1 maps that source's
        // emissions; the chain runs only while coverCategory is observed.
        this.coverCategory = Transformations.map(
                Transformations.switchMap(coverSource, new EditCategoryViewModelFunction(this, 0)),
                new EditCategoryViewModelFunction(this, 1));

        this.page = 1;
        this.mutableSelection = new MutableLiveData<>();
        this.selection = mutableSelection;

        this.mutableFirstCover = new MutableLiveData<>();
        this.firstCover = Transformations.switchMap(mutableFirstCover,
                new EditCategoryViewModelFunction(this, 3));

        this.mutableStickerQuery = new MutableLiveData<>();
        this.stickerCategories = Transformations.switchMap(mutableStickerQuery,
                new EditCategoryViewModelFunction(this, 2));

        // The source receives viewModelScope wrapped in a CoverSourceScope. observeSource then
        // registers an error observer on it, which onCleared removes.
        final PagingResult coverSourceFlow =
                (PagingResult) getCategoryCoverCategorySource.invoke(new CoverSourceScope(
                        ViewModelKt.getViewModelScope(this)));
        observeSource(coverSourceFlow);
        this.coverSourceFlow = coverSourceFlow;

        this.mutableSelectedItem = new MutableLiveData<>();

        this.mutableEditItem = new MutableLiveData<>();
        this.editItem = mutableEditItem;

        // Built the same way as the cover source, but with a StickerSourceScope.
        final PagingResult stickerSourceFlow =
                (PagingResult) getCategoryStickerCategorySource.invoke(new StickerSourceScope(
                        ViewModelKt.getViewModelScope(this)));
        observeSource(stickerSourceFlow);
        this.stickerSourceFlow = stickerSourceFlow;

        this.mutableHistoryStickers = new MutableLiveData<>();
        this.mutableDeviceStickers = new MutableLiveData<>();

        // Created as a local first so the load task can be handed the LiveData it fills. The field
        // is assigned after the launch, and recentStickers is the same object.
        final MutableLiveData mutableRecentStickers = new MutableLiveData<>();
        LazyUtils.launch(ViewModelKt.getViewModelScope(this), null,
                new LoadHistoryStickersTask(mutableRecentStickers, getHistoryCategoryStickers, null), 3);
        this.mutableRecentStickers = mutableRecentStickers;
        this.recentStickers = mutableRecentStickers;

        final MutableLiveData mutableDeviceList = new MutableLiveData<>();
        // Device stickers load the same way into their own LiveData, independent of the recent
        // list.
        LazyUtils.launch(ViewModelKt.getViewModelScope(this), null,
                new LoadDeviceStickersTask(mutableDeviceList, getDeviceCategoryStickers, null), 3);
        this.mutableDeviceList = mutableDeviceList;
        this.deviceList = mutableDeviceList;
    }


    /**
     * Rebuilds the recent list as a new list from toMutableList, so the list held by the LiveData
     * is not changed in place. It then publishes the new list and saves it.
     */
    public final void addRecentSticker(CategorySticker sticker) {
        final ArrayList list =
                mutableRecentStickers.getValue() != null
                        ? CollectionsKt.toMutableList((Collection) mutableRecentStickers.getValue())
                        : new ArrayList<>();

        // Trims only when the list holds exactly 30 entries. If the sticker is absent, 30 becomes
        // 29 and then 30 again after the insert; if one of the remaining 29 matches it, the list
        // drops to 28 and ends at 29.
        if (list.size() == 30) {
            list.remove(list.size() - 1);
        }
        // Entries selected by a ValueMatcher built from sticker.id are removed before the sticker
        // goes to index 0, so the newest sticker is first.
        CollectionsKt.removeAll(list, new ValueMatcher(sticker.id, 3));
        int i = 0;
        list.add(0, sticker);

        mutableRecentStickers.setValue(list);
        // The list is read back right after setValue, which stores the value synchronously, so
        // value is the list just built and the null check passes.
        final List value = (List) mutableRecentStickers.getValue();
        if (value != null) {
            // Starts the save job with an empty parent context, detached from the view model scope.
            CoroutineContext context = Dispatchers.getIO();
            // The task receives this view model and the published list, so it saves the list as
            // shown, including the new sticker.
            HistoryStickerSaveTask task = new HistoryStickerSaveTask(this, value, null);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            // 2 & 1 is 0, so the context stays Dispatchers.background.
            if ((2 & 1) != 0) {
                context = emptyContext;
            }
            int start;
            // 2 & 2 is 2, so start is 1 and the else branch does not run.
            if ((2 & 2) != 0) {
                start = 1;
            } else {
                start = 0;
            }
            // The IO context is folded into the empty context. Dispatchers.getDefault() is added
            // only when the result neither is that dispatcher nor carries a
            // ContinuationInterceptor, so a dispatcher already present is kept.
            CoroutineContext newContext = LazyUtils.foldContexts(emptyContext, context, true);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            if (newContext != dispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
                newContext = newContext.plus(dispatcher);
            }
            if (start == 0) {
                throw null;
            }
            CoroutineJob job;
            // With start at 1 the test falls back to i, which is 0, so a StandaloneJob is built; a
            // LazyJob would be used only for start 2.
            if ((start == 2 ? 1 : i) != 0) {
                job = new LazyJob(newContext, task);
            } else {
                job = new StandaloneJob(newContext, true);
            }
            // The job is not stored anywhere, and its context is not built from viewModelScope.
            job.start(start, job, task);
        }
    }

    public final void selectEntity(ItemEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The placement is built with the fixed values 0, 0 and 1 and goes through
        // updateSelection, so it is published only when it is unequal to the current one.
        updateSelection(new EntityPlacement(entity, 0.0F, 0.0F, 1.0F));
    }

    /**
     * Unwraps the content of the current EventValue, and returns defaultItem when there is no
     * event or its content is null.
     */
    public final EntityPlacement getSelectedItem() {
        final EntityPlacement value = mutableEditItem.getValue() != null ?
                (EntityPlacement) ((EventValue) mutableEditItem.getValue()).content : null;
        return value != null ? value : defaultItem;
    }

    public final void updateSelection(EntityPlacement value) {
        // editItem and mutableEditItem are the same object, so this compares against the value
        // about to be replaced. Intrinsics.areEqual handles null on either side; for example, null
        // against null counts as equal and publishes nothing.
        if (!Intrinsics.areEqual(
                editItem.getValue() != null ?
                        (EntityPlacement) ((EventValue) editItem.getValue()).content : null,
                value)) {
            // Each new placement gets a fresh EventValue wrapper, so observers get one event for
            // each change.
            mutableEditItem.setValue(new EventValue(value));
        }
    }
}
