/*
 * Drives a category view through LiveData chains built once in the constructor. Setting
 * mutableCategoryList feeds categoryListWithMeta, setting mutableSelectedId feeds selectedDiary,
 * and setting mutableDiaryQuery feeds diaryMetaData. Each step runs a CategoryViewModelFunction
 * chosen by its index, and the switchMap work runs only while the result is observed. page starts
 * at 1, and selectedCategory stays null until it is assigned.
 */
package com.dornenex.toxx.presentation.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.GetCategoryDiaryMetaData;
import unnamed.CategoryViewModelFunction;
import unnamed.ChangeCategoryView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.GetCategory;
import unnamed.CategoryItem;

public final class CategoryViewModel extends BaseViewModel2 {

    public final GetCategory getCategory;
    public final GetCategoryDiaryMetaData getCategoryDiaryMetaData;
    public final ChangeCategoryView changeCategoryView;
    public final MutableLiveData mutableCategoryList;
    public final MutableLiveData categoryList;
    public final LiveData categoryListWithMeta;
    public int page;
    public final MutableLiveData mutableSelectedId;
    public final LiveData selectedDiary;
    public final MutableLiveData mutableDiaryQuery;
    public final LiveData diaryMetaData;

    public CategoryItem selectedCategory;

    public CategoryViewModel(final GetCategory getCategory,
                             final GetCategoryDiaryMetaData getCategoryDiaryMetaData,
                             final ChangeCategoryView changeCategoryView) {
        super();
        Intrinsics.checkNotNullParameter(getCategory,"getCategory");
        Intrinsics.checkNotNullParameter(getCategoryDiaryMetaData,"getCategoryDiaryMetaData");
        Intrinsics.checkNotNullParameter(changeCategoryView,"changeCategoryView");
        this.getCategory = getCategory;
        this.getCategoryDiaryMetaData = getCategoryDiaryMetaData;
        this.changeCategoryView = changeCategoryView;
        this.mutableCategoryList = new MutableLiveData<>();
        this.categoryList = mutableCategoryList;
        // The chain has two stages: mode 1 swaps in a new source for each list value, and mode 2
        // maps each emission of that source into the list with metadata.
        this.categoryListWithMeta = Transformations.map(
                Transformations.switchMap(categoryList, new CategoryViewModelFunction(this, 1)),
                new CategoryViewModelFunction(this, 2));
        this.page = 1;
        this.mutableSelectedId = new MutableLiveData<>();
        this.selectedDiary = Transformations.switchMap(mutableSelectedId,
                new CategoryViewModelFunction(this, 0));
        this.mutableDiaryQuery = new MutableLiveData<>();
        // distinctUntilChanged keeps an equal query from re-running mode 3 and switching to a new
        // source.
        this.diaryMetaData = Transformations.switchMap(
                Transformations.distinctUntilChanged(mutableDiaryQuery),
                new CategoryViewModelFunction(this, 3));
    }
}
