package unnamed;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import com.dornenex.toxx.data.data.NoteFrameCategoryData;
import com.dornenex.toxx.data.data.NoteFrameData;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * The note frame list's view model (NoteFrameListFragment): the server's frame categories, the
 * selected one's frames, and the result of using a frame.
 */
public final class TimerListViewModel2 extends BaseViewModel {

    public final NoteRepository repository;
    public final LiveData<List<NoteCategoryEntity>> timers;
    public final MutableLiveData<NoteCategoryEntity> timerSource;
    public final LiveData<NoteCategoryEntity> selectedTimer;
    public final LiveData<List<NoteFrameEntity>> selectedResult;
    public final MutableLiveData<Event<DataResult<NoteFrameEntity>>> stateSource;
    public final LiveData<Event<DataResult<NoteFrameEntity>>> state;

    public Job pendingJob;
    public Job useFrameJob;

    public TimerListViewModel2(NoteRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repository = repository;
        timers = Transformations.map(repository.getNoteFrameCategories(ViewModelKt.getViewModelScope(this)).getPagedList(),
                categories -> {
                    List<NoteCategoryEntity> list = new ArrayList<>();
                    for (NoteFrameCategoryData category : categories) {
                        list.add(new NoteCategoryEntity(category.categoryId, category.categoryName));
                    }
                    return list;
                });
        timerSource = new MutableLiveData<>();
        selectedTimer = Transformations.distinctUntilChanged(timerSource);
        stateSource = new MutableLiveData<>();
        // Same object as stateSource, exposed only under the read-only LiveData type.
        state = stateSource;
        // Each new selected timer replaces the previous note-frame source with one for that
        // timer's id. The view model scope ends these lookups when the model is cleared.
        selectedResult = Transformations.switchMap(selectedTimer, new Function<NoteCategoryEntity, LiveData<List<NoteFrameEntity>>>() {
            @Override
            public LiveData<List<NoteFrameEntity>> apply(NoteCategoryEntity o) {
                NoteCategoryEntity timerEntity = o;
                return Transformations.map(repository.getNoteFrames(
                        ViewModelKt.getViewModelScope(TimerListViewModel2.this),
                        timerEntity.id
                ).getPagedList(), frames -> {
                    List<NoteFrameEntity> list = new ArrayList<>();
                    for (NoteFrameData frame : frames) {
                        list.add(new NoteFrameEntity(frame.templateId, frame.name, frame.preview, frame.url,
                                new ProductInfo(frame.isUnlock != 1, frame.isVideoAd == 1)));
                    }
                    return list;
                });
            }
        });
    }

}
