package unnamed;

public final class MoodErrorObserver<T> implements ValueObserver {

    public final MoodViewModel viewModel;

    public MoodErrorObserver(MoodViewModel moodViewModel) {
        this.viewModel = moodViewModel;
    }


    /**
     * Every error from the current image source becomes a Failure outcome in loadState.
     */
    @Override
    public void onChanged(Object obj) {
        Throwable th = (Throwable) obj;
        SettableLiveData state = this.viewModel.loadState;
        NullChecks.checkExpression(th, "it");
        state.setValue(new Outcome.Failure<>(th));
    }
}
