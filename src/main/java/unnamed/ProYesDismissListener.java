package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.dornenex.toxx.app.settings.ProActivity;

/**
 * Closing the "pro yes" dialog after the pay screen answered paid: the pro state is asked of the
 * server again; the screen closes when the server says pro (the proState observer).
 */
public final class ProYesDismissListener implements DialogInterface.OnDismissListener {
    public final ProActivity activity;

    public ProYesDismissListener(ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ProViewModel viewModel = activity.getViewModel();
        AppUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new RefreshUserTask(viewModel, null), 3, null);
    }
}
