/*
 * Exposes font operations to the UI as LiveData chains. The paged font source is built at
 * construction and observed through the base class. Posting an id to fontDetailRequest runs the
 * font download use case and publishes its outcome in fontFileResult. Posting an id to
 * deleteRequest runs the delete use case and publishes its outcome in deleteResult.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.io.File;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.dornenex.toxx.presentation.BaseViewModel2;

public final class FontManagerViewModel extends BaseViewModel2 {
    public final DeleteFontDetailUseCase deleteFontLoader;
    public final LiveData<Outcome<String, Unit>> deleteResult;
    public final IsFontCachedUseCase fontCacheChecker;
    public final DownloadQueueUseCase fontDetailLoader;
    public final LiveData<Outcome<String, File>> fontFileResult;
    /**
     * Keeps the same paged source that observeSource was given, so the UI reads the same pages
     * whose errors are reported.
     */
    public final PagedEntity<FontInfo> fontSourceState;
    public final MutableLiveData<String> deleteRequest;
    public final MutableLiveData<String> fontDetailRequest;
    
    public FontManagerViewModel(final RepoQueryFunction getFontSource, final DownloadQueueUseCase getFontDetail, final DeleteFontDetailUseCase deleteFontDetail, final IsFontCachedUseCase isFontCached) {
        Intrinsics.checkNotNullParameter(getFontSource, "getFontSource");
        Intrinsics.checkNotNullParameter(getFontDetail, "getFontDetail");
        Intrinsics.checkNotNullParameter(deleteFontDetail, "deleteFontDetail");
        Intrinsics.checkNotNullParameter(isFontCached, "isFontCached");
        this.fontDetailLoader = getFontDetail;
        this.deleteFontLoader = deleteFontDetail;
        this.fontCacheChecker = isFontCached;
        // The source's paging runs in the view-model scope, so it ends together with the view model;
        // its fetch errors become events.
        final PagedEntity<FontInfo> fontSource = getFontSource.invoke(ViewModelKt.getViewModelScope(this));
        observeSource(fontSource);
        this.fontSourceState = fontSource;
        this.fontDetailRequest = new MutableLiveData<String>();
        // switchMap drops the previous request's LiveData when a new id arrives, so only the
        // latest request's outcome reaches fontFileResult.
        final LiveData map = Transformations.switchMap(this.fontDetailRequest, new Function() {
            @Override
            public Object apply(final Object o) {
                final String s = (String)o;
                // A null id is the system font (no address): it has no file to load.
                if (s == null) return new MutableLiveData<>(new Outcome.Success<String, File>(null, null));
                return UseCaseKt.run(FontManagerViewModel.this.fontDetailLoader, s);
            }
        });
        // The detail result goes through the base class's transformLiveData before it is exposed,
        // while deleteResult is exposed untransformed.
        this.fontFileResult = this.transformLiveData(map);
        this.deleteRequest = new MutableLiveData<String>();
        // As with loading, a new delete id replaces the observation of the previous delete's
        // result.
        final LiveData liveData = Transformations.switchMap(this.deleteRequest, new Function() {
            @Override
            public Object apply(final Object o) {
                final String s = (String)o;
                // A null delete id throws instead of deleting. A null load id gives no file (see
                // above).
                if (s != null) {
                    return UseCaseKt.run(FontManagerViewModel.this.deleteFontLoader, s);
                }
                // The exception is thrown inside switchMap's mapping function, so it surfaces
                // where the null value is delivered, not where it was posted.
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        });
        this.deleteResult = liveData;
    }
}
