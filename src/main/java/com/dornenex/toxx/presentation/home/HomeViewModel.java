/*
 * Supplies the home screen's categories and metadata as two LiveData chains, each a switchMap over
 * a query LiveData that holds Unit. Setting Unit re-runs the mapped HomeViewModelFunction: mode 1
 * for categories and mode 0 for metadata. The constructor sets both queries once so the first
 * observers get data, and invalidateCache sets the metadata query again.
 */
package com.dornenex.toxx.presentation.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.AppUtilsKt;
import unnamed.ChangeCategoryOrder;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import unnamed.GetAllCategoriesUseCase;
import unnamed.GetAllMetaData;
import unnamed.GetProState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HomeViewModelFunction;

public final class HomeViewModel extends BaseViewModel2 {

    public final GetAllMetaData getAllMetaData;
    public final GetAllCategoriesUseCase getAllCategories;
    public final ChangeCategoryOrder changeCategoryOrder;
    public boolean initialized;
    public final MutableLiveData mutableCategoryQuery;
    public final LiveData categories;
    public final MutableLiveData mutableMetaQuery;
    public final LiveData metaData;

    public HomeViewModel(final GetProState getProState, final GetAllMetaData getAllMetaData,
                         final GetAllCategoriesUseCase getAllCategories,
                         final ChangeCategoryOrder changeCategoryOrder) {
        super();
        Intrinsics.checkNotNullParameter(getProState, "getProState");
        Intrinsics.checkNotNullParameter(getAllMetaData, "getAllMetaData");
        Intrinsics.checkNotNullParameter(getAllCategories, "getAllCategories");
        Intrinsics.checkNotNullParameter(changeCategoryOrder, "changeCategoryOrder");
        this.getAllMetaData = getAllMetaData;
        this.getAllCategories = getAllCategories;
        this.changeCategoryOrder = changeCategoryOrder;
        final LiveData proState = (LiveData) AppUtilsKt.invokeWithUnit(getProState);
        this.initialized = true;

        this.mutableCategoryQuery = new MutableLiveData<>();
        final LiveData switchCategoryQuery = Transformations.switchMap(mutableCategoryQuery,
                new HomeViewModelFunction(this, 1));
        // Categories also pass through transformLiveData, which maps each value with
        // ViewModelEventFunction mode 0; metadata does not.
        this.categories = transformLiveData(switchCategoryQuery);

        this.mutableMetaQuery = new MutableLiveData<>();
        this.metaData = Transformations.switchMap(mutableMetaQuery,
                new HomeViewModelFunction(this, 0));

        final Unit unit = Unit.INSTANCE;
        // Setting Unit before any observer attaches is enough, because switchMap runs when its
        // result first becomes active and sees the stored value.
        mutableCategoryQuery.setValue(unit);
        mutableMetaQuery.setValue(unit);
    }

    /** The categories' new orders (id to order), as the home list's drag leaves them. */
    public final void updateCategoryOrders(List<Pair<Long, Integer>> orders) {
        CategoryOrderJobKt.launchCategoryOrders(this, orders);
    }

    /** The diaries' and notes' metadata are loaded again. */
    public final void invalidateCache() {
        // Setting the same Unit again still triggers the switchMap, since this chain has no
        // distinctUntilChanged.
        mutableMetaQuery.setValue(Unit.INSTANCE);
    }
}
