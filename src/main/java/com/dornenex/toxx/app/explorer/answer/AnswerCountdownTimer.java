/*
 * Counts down on the answer screen's open button, rewriting its label every second as
 * hours:minutes:seconds. When time runs out, it resets the answer view model to Idle and then
 * launches ExplorerAnswerLaunch in that view model's scope.
 */
package com.dornenex.toxx.app.explorer.answer;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.os.CountDownTimer;
import android.widget.Button;

import java.util.Arrays;

import unnamed.ExplorerAnswerLaunch;
import unnamed.ExplorerAnswerViewModel;
import unnamed.FragmentExplorerAnswerBinding;

public final class AnswerCountdownTimer extends CountDownTimer {
    public final FragmentExplorerAnswerBinding binding;
    public final ExplorerAnswerFragment fragment;

    public AnswerCountdownTimer(FragmentExplorerAnswerBinding binding, ExplorerAnswerFragment fragment, long millisInFuture) {
        // A 1000 ms tick interval gives one label update per second.
        super(millisInFuture, 1000L);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        ExplorerAnswerFragment answerFragment = fragment;
        ExplorerAnswerViewModel answerViewModel = answerFragment.getAnswerViewModel();
        // The state is set to Idle before the launch is started.
        answerViewModel.getMutableState().setValue(ExplorerAnswerViewModel.ExplorerState.Idle.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(answerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExplorerAnswerLaunch(answerViewModel).invoke(scope, continuation));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long absoluteMillis;
        Button button = binding.btnOpen;

        StringBuilder builder = new StringBuilder();
        long millisPerSecond = 1000;
        // A negative remaining time is shown by its magnitude, so the label never carries a minus
        // sign.
        if(millisUntilFinished < 0) {
            absoluteMillis = -millisUntilFinished;
        }
        else {
            absoluteMillis = millisUntilFinished;
        }

        // Example: 3,725,400 ms gives 3725 seconds, 62 minutes and 1 hour, so minutes are 62 - 60
        // = 2 and seconds are 3725 - 3720 = 5, which prints 01:02:05.
        long totalSeconds = absoluteMillis / millisPerSecond;
        long sixty = 60;
        long totalMinutes = totalSeconds / sixty;
        long hours = totalMinutes / sixty;
        String format = "%02d";
        // Each field is zero-padded to at least two digits, and hours are not capped, so 100 hours
        // prints as 100.
        button.setText(builder.append(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(((int)hours))}, 1))).append(":").append(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(((int)(totalMinutes - sixty * hours)))}, 1))).append(":").append(String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(((int)(totalSeconds - totalMinutes * sixty)))}, 1))).toString());
    }
}
