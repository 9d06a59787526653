/*
 * Backs a font settings screen with three flows. A paged font source is built once from
 * GetFontSource in the view model's coroutine scope. Ids set on fontIdRequest load a detail, and
 * values set on deleteRequest start a delete. Each request stream is switchMapped through a
 * FontSwitchMapper bound to this view model, so each new request replaces the previous result
 * source.
 */
package com.dornenex.toxx.presentation.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.DeleteFontDetail;
import unnamed.FontSwitchMapper;
import unnamed.GetFontDetail;
import unnamed.GetFontSource;
import unnamed.IsFontCached;
import unnamed.PagingResult;

public final class FontSettingsViewModel extends BaseViewModel2 {

    public final GetFontDetail getFontDetail;
    public final DeleteFontDetail deleteFontDetail;
    public final IsFontCached isFontCached;

    public final PagingResult fontPagingResult;

    public final MutableLiveData fontIdRequest;
    public final LiveData fontDetail;

    public final MutableLiveData deleteRequest;
    public final LiveData deleteResult;

    public FontSettingsViewModel(GetFontSource getFontSource, GetFontDetail getFontDetail, DeleteFontDetail deleteFontDetail, IsFontCached isFontCached) {
        this.getFontDetail = getFontDetail;
        this.deleteFontDetail = deleteFontDetail;
        this.isFontCached = isFontCached;

        fontPagingResult = (PagingResult) getFontSource.execute(ViewModelKt.getViewModelScope(this));
        observeSource(fontPagingResult);

        fontIdRequest = new MutableLiveData<>();
        // Only the detail stream is passed through transformLiveData; deleteResult is exposed as
        // switchMap returns it.
        fontDetail = transformLiveData(Transformations.switchMap(fontIdRequest, new FontSwitchMapper(this, 1)));

        deleteRequest = new MutableLiveData<>();
        deleteResult = Transformations.switchMap(deleteRequest, new FontSwitchMapper(this, 0));
    }
}
