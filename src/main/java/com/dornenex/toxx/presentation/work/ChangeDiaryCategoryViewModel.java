package com.dornenex.toxx.presentation.work;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.CategoryLiveDataKt;
import unnamed.ChangeDiaryCategoryUseCase;
import unnamed.ChangeNoteCategoryUseCase;
import unnamed.GetAllCategoriesUseCase;
import unnamed.GetDiaryMetaDataUseCase;
import unnamed.ViewModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeDiaryCategoryViewModel extends BaseViewModel2 {

    public final LiveData categories;

    public final GetDiaryMetaDataUseCase diaryMetaData;

    public final MutableLiveData diaryIdTrigger;

    public final LiveData diaryMeta;

    public final ChangeDiaryCategoryUseCase changeDiaryCategory;

    public final ChangeNoteCategoryUseCase changeNoteCategory;

    public final MutableLiveData changeCategoryTrigger;

    public final LiveData changeCategoryResult;

    public boolean isEditing;

    public ChangeDiaryCategoryViewModel(GetAllCategoriesUseCase getAllCategories, GetDiaryMetaDataUseCase getDiaryMetaData, ChangeDiaryCategoryUseCase changeDiaryCategory, ChangeNoteCategoryUseCase changeNoteCategory) {
        Intrinsics.checkNotNullParameter(getAllCategories, "getAllCategories");
        Intrinsics.checkNotNullParameter(getDiaryMetaData, "getDiaryMetaData");
        Intrinsics.checkNotNullParameter(changeDiaryCategory, "changeDiaryCategory");
        Intrinsics.checkNotNullParameter(changeNoteCategory, "changeNoteCategory");
        super();
        this.diaryMetaData = getDiaryMetaData;
        this.changeDiaryCategory = changeDiaryCategory;
        this.changeNoteCategory = changeNoteCategory;
        // The category list is wired once, at construction, and is shared by all observers of this
        // ViewModel.
        this.categories = CategoryLiveDataKt.toLiveData(getAllCategories);
        this.diaryIdTrigger = new MutableLiveData();
        // distinctUntilChanged means setting the same diary id again does not reload the metadata.
        // switchMap stops following the previous id's source once a new id arrives.
        this.diaryMeta = Transformations.switchMap(Transformations.distinctUntilChanged(diaryIdTrigger), new ViewModelMapper(this, 0));
        this.changeCategoryTrigger = new MutableLiveData();
        // There is no distinctUntilChanged here, so posting an equal value to
        // changeCategoryTrigger runs the change again. A newer trigger replaces the result source
        // of the earlier one.
        this.changeCategoryResult = Transformations.switchMap(changeCategoryTrigger, new ViewModelMapper(this, 1));
    }
}
