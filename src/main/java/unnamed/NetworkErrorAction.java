/*
 * Kotlin lambda that takes a failure Throwable and shows an indefinite network-error snackbar on
 * the NoteActivity's root view. The snackbar's retry action is wired to a RetryAction for that
 * same activity.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorAction extends Lambda implements Function1 {
    public final NoteActivity activity;

    public NetworkErrorAction(NoteActivity noteActivity) {
        super(1);
        activity = noteActivity;
    }

    /**
     * Runs with the failure and always returns Unit.INSTANCE once the snackbar is shown.
     */
    @Override
    public Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        // A null throwable fails here before any UI work; beyond this check, the throwable is not
        // used.
        Intrinsics.checkNotNullParameter(e, "it");
        NoteActivityBinding binding = activity.binding;
        if (binding == null) {
            binding = null;
        }
        View view = binding.root;
        // Kotlin's platform-type check: a null root fails here with a message naming binding.root.
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        RetryAction retryAction = new RetryAction(this.activity);
        // The bar stays until dismissed or retry is tapped.
        Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.error_network), Snackbar.LENGTH_INDEFINITE);
        // The action button takes its label from R.string.retry, and its click goes through an
        // IndexedClickListener that holds retryAction.
        snackbar.setAction(R.string.retry, new IndexedClickListener(retryAction, 2));
        snackbar.show();
        return Unit.INSTANCE;
    }
}
