/*
 * Lets Java code post the exit as a Runnable; the coroutine it starts runs on the fragment's
 * lifecycle scope, so it is cancelled if that lifecycle is destroyed first.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dornenex.toxx.app.settings.FeedbackBackPressAction;
import com.dornenex.toxx.app.settings.FeedbackFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Run after feedback was sent: leaves the feedback screen from the fragment's lifecycle scope.
 */
public final class DismissRunnable implements Runnable {
    public final FeedbackFragment fragment;

    public DismissRunnable(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the block at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new FeedbackBackPressAction(fragment, null));
    }
}
