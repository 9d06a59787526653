/*
 * A non-cancelable dialog that starts a diary pull and reports the result. The constructor sets up
 * a lazily created PullDiaryViewModel whose factory is read from the injected field only when the
 * model is first resolved, so injection must finish before that happens. onViewCreated binds the
 * layout, posts a SyncRequest carrying a title setter and the download_only flag, and observes
 * pullResult. ResultObserver switches cancelability, and on success or failure it shows a result
 * dialog and dismisses this one.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.di.BaseInjectableDialogFragment;
import com.dornenex.toxx.app.list.mood.ViewModelStoreProvider;
import com.dornenex.toxx.app.settings.databinding.DialogPullDiaryBinding;
import com.dornenex.toxx.presentation.settings.PullDiaryViewModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

public final class PullDiaryDialogFragment extends BaseInjectableDialogFragment {

    /**
     * Resolved on the first getValue call; in this class onViewCreated makes that first call.
     */
    public final Lazy viewModel;
    /**
     * Despite its name, this field holds the view-model factory. It stays null until injection,
     * which is why factoryProducer reads it only when called.
     */
    @Inject
    public ViewModelProvider.Factory binding;

    public PullDiaryDialogFragment() {
        // The dialog starts non-cancelable, and only ResultObserver makes it cancelable again.
        setCancelable(false);
        // Returns the field's value at the time of the call, not at construction.
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return binding;
            }
        };
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PullDiaryViewModel.class),
                new ViewModelStoreProvider(ownerProvider), factoryProducer);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.dialog_pull_diary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Id of the view that is looked up next, reported if it is missing
        int missingId = R.id.textPullDiary;
        // Each successful lookup moves missingId on to the next view, so the exception below names
        // the first view that is missing.
        TextView textPullDiary = (TextView) ViewBindings.findChildViewById(view, R.id.textPullDiary);
        if (textPullDiary != null) {
            missingId = R.id.viewPullDiaryBackground;
            View viewPullDiaryBackground = ViewBindings.findChildViewById(view, R.id.viewPullDiaryBackground);
            if (viewPullDiaryBackground != null) {
                // viewPullDiaryBackground is only checked for presence and is not passed into the
                // binding.
                DialogPullDiaryBinding binding = new DialogPullDiaryBinding((ConstraintLayout) view, textPullDiary);

                PullDiaryViewModel viewModel = (PullDiaryViewModel) this.viewModel.getValue();
                Function1<String, Unit> setTitle = new TitleTextSetter(binding);
                Bundle args = getArguments();
                // Defaults to false when there are no arguments or the key is absent.
                boolean downloadOnly = args != null && args.getBoolean("download_only", false);
                // setTitle lets the view model change the dialog's text through the binding while
                // the pull runs.
                viewModel.pullRequest.setValue(new SyncDownloadAsyncUpload.SyncRequest(setTitle, downloadOnly));
                // Each value of pullResult is passed to ResultObserver.
                LiveDataObserverKt.observe(this, ((PullDiaryViewModel) this.viewModel.getValue()).pullResult,
                    new ResultObserver());

                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background leaves only the layout's own background
                        // visible.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                return;
            }
        }
        // Reached when either required view is absent; the message uses the resource name of the
        // view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles three outcomes. Processing keeps the dialog non-cancelable. Success and Failed both
     * make it cancelable, show a separate dialog_sync_result dialog, and dismiss this one. Any
     * other outcome changes nothing.
     */
    private final class ResultObserver extends Lambda<Unit> implements Function1<Outcome, Unit> {
        ResultObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Outcome signal) {
            Intrinsics.checkNotNullParameter(signal, "signal");
            if (signal instanceof Outcome.Processing) {
                setCancelable(false);
            } else if (signal instanceof Outcome.Success) {
                setCancelable(true);
                FragmentActivity activity = requireActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setView(R.layout.dialog_sync_result);
                // show() returns the dialog now on screen, which is needed to find its result text
                // view.
                Dialog dialog = builder.show();
                ((TextView) ViewUtilsKt.findViewOrThrow(dialog, R.id.textSyncResult))
                    .setText(R.string.sync_dialog_done);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // The dismiss listener gets 0 after success, while the failure branch passes 1.
                dialog.setOnDismissListener(new SyncDismissListener(activity, 0));
                dismiss();
            } else if (signal instanceof Outcome.Failed) {
                setCancelable(true);
                FragmentActivity activity = requireActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setView(R.layout.dialog_sync_result);
                Dialog dialog = builder.show();
                ((TextView) ViewUtilsKt.findViewOrThrow(dialog, R.id.textSyncResult))
                    .setText(R.string.sync_dialog_failed);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                // Failure also shows a short centered toast along with the result dialog.
                String errorText = getString(R.string.sync_failed);
                Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.sync_failed)");
                Toast.makeText(requireContext(), BitmapUtils.centerAlignText(errorText), Toast.LENGTH_SHORT).show();

                dialog.setOnDismissListener(new SyncDismissListener(activity, 1));
                dismiss();
            }
            return Unit.INSTANCE;
        }
    }


    public interface SyncDialogCallback {

        void onConfirm();

        void onCancel();

        void onReconnect();
    }
}
