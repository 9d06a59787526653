/*
 * Updates the open button and the lock indicator from a LockState. When unlocked, the indicator is
 * hidden. When locked, it is shown with the ad image if FeatureFlags.adEnabled is set, and with
 * the pro icon otherwise.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import unnamed.DrawableIds;
import unnamed.FeatureFlags;
import unnamed.FragmentExplorerAnswerBinding;
import unnamed.LockState;
import androidx.lifecycle.Observer;

public final class LockStateObserver<T> implements Observer {
    @Override
    public void onChanged(Object o) {
        LockState it = (LockState) o;
        if (it.unlocked) {
            View indicator = this.binding.imageLockIndicator;
            indicator.setVisibility(View.GONE);
        } else {
            ImageView lockIndicator;
            int imageRes;
            if (FeatureFlags.adEnabled) {
                View indicator = this.binding.imageLockIndicator;
                indicator.setVisibility(View.VISIBLE);
                lockIndicator = this.binding.imageLockIndicator;
                imageRes = DrawableIds.image_explorer_answer_ad;
            } else {
                View indicator = this.binding.imageLockIndicator;
                indicator.setVisibility(View.VISIBLE);
                lockIndicator = this.binding.imageLockIndicator;
                imageRes = DrawableIds.ic_pro_normal;
            }

            // Both locked branches differ only in the image resource they pick here.
            lockIndicator.setImageResource(imageRes);
        }

        Button openButton = this.binding.btnOpen;
        // In both branches the enabled flag mirrors unlocked, so a locked state disables the open
        // button.
        openButton.setEnabled(it.unlocked);
    }

    /**
     * Bound to the view it was created with; the fragment adds and removes this observer as the
     * answer state changes.
     */
    public final FragmentExplorerAnswerBinding binding;

    public LockStateObserver(FragmentExplorerAnswerBinding binding) {
        this.binding = binding;
    }
}
