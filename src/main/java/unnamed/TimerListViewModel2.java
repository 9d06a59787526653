package unnamed;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
public final class TimerListViewModel2 extends BaseViewModel {

    public final NoteRepository repository;
    public final LiveData<Resource<NoteSummary>> timers;
    public final ValueLiveData<NoteSummary> timerSource;
    public final LiveData<NoteSummary> selectedTimer;
    public final LiveData<Resource<NoteFrameEntity>> selectedResult;
    public final ValueLiveData<Event<DataResult<NoteFrameEntity>>> stateSource;
    public final LiveData<Event<DataResult<NoteFrameEntity>>> state;

    public Job pendingJob;

    public TimerListViewModel2(NoteRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repository = repository;
        timers = repository.observeTimers(ViewModelKt.getViewModelScope(this)).liveData;
        timerSource = new ValueLiveData<>();
        selectedTimer = FlowLiveDataConversions.asLiveData(timerSource);
        stateSource = new ValueLiveData<>();
        // Same object as stateSource, exposed only under the read-only LiveData type.
        state = stateSource;
        // Each new selected timer replaces the previous note-frame source with one for that
        // timer's id. The view model scope ends these lookups when the model is cleared.
        selectedResult = Transformations.switchMap(selectedTimer, new Function() {
            @Override
            public Object apply(Object o) {
                NoteSummary timerEntity = (NoteSummary) o;
                return repository.observeNoteFrame(
                        ViewModelKt.getViewModelScope(TimerListViewModel2.this),
                        timerEntity.id
                ).liveData;
            }
        });
    }

}
