package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.toxx.app.settings.FeedbackFragment;

/**
 * Back click of the feedback screen (ClickHandler2's kind 12): a back press on the host activity.
 */
public final class BackClickHandler implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public BackClickHandler(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
