/*
 * Backs a timer-style picker with three levels: a paged list of style categories, the styles of
 * the chosen category and the detail of the chosen style. The category pager is assembled in the
 * constructor from the repository held by GetTimerStyleCategorySource. selectCategory feeds
 * categorySelection, which passes through distinctUntilChanged, is mapped to a per-category paging
 * result, and is switchMapped into styles. selectStyle feeds a similar distinct chain into
 * selectedStyle.
 */
package com.dornenex.toxx.presentation.timer;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomSQLiteQuery;

import com.dornenex.toxx.presentation.BaseViewModel2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import unnamed.CapturingMapper;
import unnamed.GetProState;
import unnamed.GetTimer;
import unnamed.GetTimerStyleCategorySource;
import unnamed.GetTimerStyleDetail;
import unnamed.GetTimerStyleSource;
import unnamed.IoUtils;
import unnamed.PagerFactory;
import unnamed.PagingResult;
import androidx.room.RoomDatabase;
import unnamed.TimerStyle;
import unnamed.TimerStyleApi;
import unnamed.TimerStyleCategory;
import unnamed.TimerStyleCategoryCleanup;
import unnamed.TimerStyleCategoryConverter;
import unnamed.TimerStyleCategoryCountFetcher;
import unnamed.TimerStyleCategoryDao;
import unnamed.TimerStyleCategoryFetcher;
import unnamed.TimerStyleCategoryPagingSource;
import unnamed.TimerStyleCategoryRepository;
import unnamed.TimerStyleSwitchMapper;
import unnamed.UpdateTimerStyle;

public final class TimerStyleViewModel extends BaseViewModel2 {

    public final Application application;
    public final GetTimer getTimer;
    public final GetTimerStyleDetail getTimerStyleDetail;
    public final UpdateTimerStyle updateTimerStyle;

    public final MutableLiveData pendingRequest;

    public final MutableLiveData styleRequest;
    public final MutableLiveData styleEvents;

    public final MutableLiveData categoryRequest;
    public final MutableLiveData categoryEvents;

    public final PagingResult categoryPagingResult;
    public final MutableLiveData categorySelection;
    public final LiveData distinctCategory;

    public final LiveData categoryPaging;

    public final LiveData styles;

    public final MutableLiveData styleSelectionRequest;
    public final MutableLiveData styleSelectionEvents;
    public final LiveData selectedStyle;

    public final MutableLiveData selectedIndex;

    public Observer categoryObserver;
    public boolean isObservingCategory;

    public TimerStyleViewModel(Application application, GetProState getProState, GetTimerStyleCategorySource getTimerStyleCategorySource, GetTimerStyleSource getTimerStyleSource, GetTimer getTimer, GetTimerStyleDetail getTimerStyleDetail, UpdateTimerStyle updateTimerStyle) {
        this.application = application;
        this.getTimer = getTimer;
        this.getTimerStyleDetail = getTimerStyleDetail;
        this.updateTimerStyle = updateTimerStyle;

        LiveData proState = (LiveData) IoUtils.toLiveData(getProState);

        pendingRequest = new MutableLiveData<>();

        styleRequest = new MutableLiveData<>();
        // styleEvents and categoryEvents alias their request objects, so each pair is one LiveData
        // under two names.
        styleEvents = styleRequest;

        categoryRequest = new MutableLiveData<>();
        categoryEvents = categoryRequest;

        // Category pager over the TimerStyleCategory table.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        TimerStyleCategoryRepository repository =
                (TimerStyleCategoryRepository) getTimerStyleCategorySource.repository;
        TimerStyleApi api = (TimerStyleApi) repository.serviceFactory.create(TimerStyleApi.class);
        RoomDatabase database = repository.database;
        SharedPreferences preferences = repository.preferences;
        TimerStyleCategoryCleanup cleanup = new TimerStyleCategoryCleanup(repository, null);
        TimerStyleCategoryFetcher fetcher = new TimerStyleCategoryFetcher(repository, 10, api, null);
        TimerStyleCategoryCountFetcher countFetcher = new TimerStyleCategoryCountFetcher(repository, null);
        TimerStyleCategoryDao categoryDao = (TimerStyleCategoryDao) repository.categoryDao;
        // The query takes no bind arguments, hence the 0, and returns every category's id,
        // categoryId and categoryName in ascending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `TimerStyleCategory`.`id` AS `id`, `TimerStyleCategory`.`categoryId` AS `categoryId`, `TimerStyleCategory`.`categoryName` AS `categoryName` FROM TimerStyleCategory ORDER BY id",
                0);
        // The same 10 given to the fetcher is passed here. The paging source reads through the DAO
        // with the query above.
        PagingResult pagingResult = PagerFactory.create(viewModelScope, database, preferences, 10,
                "has_more_timer_style_category", "has_more_timer_style", cleanup, fetcher, countFetcher,
                new TimerStyleCategoryPagingSource(categoryDao, query), new TimerStyleCategoryConverter(repository, 0));
        observeSource(pagingResult);
        categoryPagingResult = pagingResult;

        categorySelection = new MutableLiveData<>();
        distinctCategory = Transformations.distinctUntilChanged(categorySelection);

        // Each distinct category is mapped together with getTimerStyleSource and this view model.
        // Selecting A, A, then B calls the mapper twice, for A and then for B.
        categoryPaging = Transformations.map(distinctCategory, new CapturingMapper(8, getTimerStyleSource, this));

        // styles follows only the LiveData returned for the latest categoryPaging value, and the
        // previous one is detached.
        styles = Transformations.switchMap(categoryPaging, new TimerStyleSwitchMapper(this, 1));

        styleSelectionRequest = new MutableLiveData<>();
        styleSelectionEvents = styleSelectionRequest;

        // Choosing the style already selected does not rerun the detail mapper.
        selectedStyle = Transformations.switchMap(Transformations.distinctUntilChanged(styleSelectionEvents), new TimerStyleSwitchMapper(this, 0));

        // Starts at -1 rather than null, so an observer receives that value at once, before any
        // index is set.
        selectedIndex = new MutableLiveData<>(-1);
    }

    /**
     * Detaching runs before categorySelection is set, while categoryPaging can still hold the old
     * category's paging result. Afterwards, categoryPaging could already point at the new result
     * and the observer would stay on the old pagingData.
     */
    public final void selectCategory(TimerStyleCategory category) {
        Observer observer = categoryObserver;
        // Nothing is detached when no observer is held or when the current category is chosen
        // again, so reselecting keeps the existing subscription.
        if (observer != null && !Intrinsics.areEqual(distinctCategory.getValue(), category)) {
            PagingResult paging = (PagingResult) categoryPaging.getValue();
            // The paging result or its pagingData may still be null, for example before any
            // category has been mapped; the reference is still cleared.
            if (paging != null) {
                LiveData data = paging.pagingData;
                if (data != null) {
                    data.removeObserver(observer);
                }
            }
            categoryObserver = null;
        }

        categorySelection.setValue(category);
    }

    public final void selectStyle(TimerStyle style) {
        styleSelectionRequest.setValue(style);
    }
}
