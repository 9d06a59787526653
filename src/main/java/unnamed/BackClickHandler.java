package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

/**
 * Back click of the feedback screen (ClickHandler2's kind 12): a back press on the host activity.
 */
public final class BackClickHandler implements View.OnClickListener {
    public final Fragment fragment;

    public BackClickHandler(Fragment fragment) {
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
