package unnamed;

import androidx.lifecycle.LiveData;

public final class TimerListViewModel2 extends BaseViewModel {

    public final NoteRepository repository;
    public final LiveData<Resource<NoteSummary>> timers;
    public final ValueLiveData<NoteSummary> timerSource;
    public final LiveData<NoteSummary> selectedTimer;
    public final LiveData<Resource<NoteFrameEntity>> selectedResult;
    public final ValueLiveData<Event<DataResult<NoteFrameEntity>>> stateSource;
    public final LiveData<Event<DataResult<NoteFrameEntity>>> state;

    public DialogController pendingJob;

    public TimerListViewModel2(NoteRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repo");
        this.repository = repository;
        timers = repository.observeTimers(ViewBitmapUtils.viewModelScope(this)).liveData;
        timerSource = new ValueLiveData<>();
        selectedTimer = LiveDataExtensions.asLiveData(timerSource);
        stateSource = new ValueLiveData<>();
        // Same object as stateSource, exposed only under the read-only LiveData type.
        state = stateSource;
        // Each new selected timer replaces the previous note-frame source with one for that
        // timer's id. The view model scope ends these lookups when the model is cleared.
        selectedResult = LiveDataExtensions.switchMap(selectedTimer, new Mapper2() {
            @Override
            public Object map(Object o) {
                NoteSummary timerEntity = (NoteSummary) o;
                return repository.observeNoteFrame(
                        ViewBitmapUtils.viewModelScope(TimerListViewModel2.this),
                        timerEntity.id
                ).liveData;
            }
        });
    }

}
