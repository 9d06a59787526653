/*
 * Runnable that performs one ContentLoadingProgressBar step chosen by an int code, reading and
 * writing the bar's timing and flag fields directly. Code 0 ends a pending hide, 1 shows the bar
 * unless it was dismissed, and any other value starts a hide.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarAction implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int action;

    public ProgressBarAction(ContentLoadingProgressBar contentLoadingProgressBar, int action) {
        this.action = action;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        ContentLoadingProgressBar bar = this.progressBar;
        int i = this.action;
        if (i == 0) {
            // Delayed hide
            bar.mPostedHide = false;
            bar.mStartTime = -1L;
            bar.setVisibility(View.GONE);
        } else if (i != 1) {
            // Hide, keeping the bar visible for at least 500 ms once shown
            bar.mDismissed = true;
            bar.removeCallbacks(bar.mDelayedShow);
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = bar.mStartTime;
            long shownFor = currentTimeMillis - startTime;
            // A start time of -1 means the bar was never shown, so it hides at once. Hiding 200 ms
            // after showing posts the delayed hide for 300 ms, and an already posted hide is not
            // posted again.
            if (shownFor < 500L && startTime != -1L) {
                if (!bar.mPostedHide) {
                    bar.postDelayed(bar.mDelayedHide, 500L - shownFor);
                    bar.mPostedHide = true;
                }
            } else {
                bar.setVisibility(View.GONE);
            }
        } else {
            // Delayed show
            if (!bar.mDismissed) {
                bar.mStartTime = System.currentTimeMillis();
                bar.setVisibility(View.VISIBLE);
            }
        }
    }
}
