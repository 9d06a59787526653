package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Asked before a sign-in while the user has not agreed to the SDKs (AuthActivity shows it when
 * "init_analytics_on_create" is unset and the channel is not "googleplay"). Agreeing dismisses it,
 * starts the SDKs (AppCallback.refresh) and hands on to the host's Listener (ClickHandler's kind 1). Written from its
 * callers (AuthActivity; ClickHandler's and DialogShowListener's kind 1).
 */
public final class OptionsDialogFragment extends DialogFragment {

    /** The host (parent fragment or activity), told when the user agreed and may sign in. */
    public interface Listener {
        void onLoginRequested();
    }

    public Listener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        listener = parent instanceof Listener ? (Listener) parent : (Listener) requireActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        View view = LayoutInflater.from(context).inflate(com.dornenex.toxx.R.layout.dialog_options, null, false);
        view.findViewById(com.dornenex.toxx.R.id.btnOptionsAgree).setOnClickListener(new ClickHandler(this, context));
        return new MaterialAlertDialogBuilder(context).setView(view).create();
    }
}
