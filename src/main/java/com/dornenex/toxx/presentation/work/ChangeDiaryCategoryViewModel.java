/*
 * Exposes category data for a screen: categories is fetched once, in the constructor, by running
 * getAllCategories with Unit, while diaryMeta and changeCategoryResult are derived from the two
 * MutableLiveData triggers. Setting a trigger value makes switchMap call a ViewModelMapper that
 * holds this view model and so can reach the stored use cases. switchMap also drops the source
 * made for the previous value, so observers only see results for the latest trigger.
 */
package com.dornenex.toxx.presentation.work;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.UseCaseKt;
import unnamed.ChangeDiaryCategory;
import unnamed.ChangeNoteCategoryUseCase;
import unnamed.GetAllCategoriesUseCase;
import unnamed.GetDiaryMetaData;
import unnamed.ViewModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeDiaryCategoryViewModel extends BaseViewModel2 {

    public final LiveData categories;

    public final GetDiaryMetaData diaryMetaData;

    public final MutableLiveData diaryIdTrigger;

    public final LiveData diaryMeta;

    public final ChangeDiaryCategory changeDiaryCategory;

    public final ChangeNoteCategoryUseCase changeNoteCategory;

    public final MutableLiveData changeCategoryTrigger;

    public final LiveData changeCategoryResult;

    public boolean isEditing;

    public ChangeDiaryCategoryViewModel(GetAllCategoriesUseCase getAllCategories, GetDiaryMetaData getDiaryMetaData, ChangeDiaryCategory changeDiaryCategory, ChangeNoteCategoryUseCase changeNoteCategory) {
        super();
        // Each use case is required; a null one throws here, naming the parameter.
        Intrinsics.checkNotNullParameter(getAllCategories, "getAllCategories");
        Intrinsics.checkNotNullParameter(getDiaryMetaData, "getDiaryMetaData");
        Intrinsics.checkNotNullParameter(changeDiaryCategory, "changeDiaryCategory");
        Intrinsics.checkNotNullParameter(changeNoteCategory, "changeNoteCategory");
        this.diaryMetaData = getDiaryMetaData;
        this.changeDiaryCategory = changeDiaryCategory;
        this.changeNoteCategory = changeNoteCategory;
        this.categories = UseCaseKt.run(getAllCategories, kotlin.Unit.INSTANCE);
        this.diaryIdTrigger = new MutableLiveData();
        // Because of distinctUntilChanged, setting the same diary id twice starts no second
        // lookup.
        this.diaryMeta = Transformations.switchMap(Transformations.distinctUntilChanged(diaryIdTrigger), new ViewModelMapper(this, 0));
        this.changeCategoryTrigger = new MutableLiveData();
        // This trigger has no such filter, so every value set here, repeated or not, runs the
        // mapper again.
        this.changeCategoryResult = Transformations.switchMap(changeCategoryTrigger, new ViewModelMapper(this, 1));
    }
}
