package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each Throwable it receives into an Outcome.Failure and sets it on the view model's
 * loadState; a value that is not a Throwable fails the cast.
 */
public final class MoodErrorObserver<T> implements Observer {

    public final MoodViewModel viewModel;

    public MoodErrorObserver(MoodViewModel moodViewModel) {
        this.viewModel = moodViewModel;
    }


    @Override
    public void onChanged(Object obj) {
        Throwable th = (Throwable) obj;
        MutableLiveData state = this.viewModel.loadState;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        state.setValue(new Outcome.Failure<>(th));
    }
}
