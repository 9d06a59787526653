/*
 * Runnable that, when run, passes its four stored values to CardPopup.dismiss. It keeps no state
 * of its own beyond them.
 */
package unnamed;

import android.view.ViewGroup;

import com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** The "mood created" card's timer: closes it when it is still shown. */
public final class MessageDismissRunnable implements Runnable {
    public final ViewMoodCreatedMessageBinding binding;
    /**
     * Raw Ref.ObjectRef and Function0: their element and return types are not checked here, only
     * passed on.
     */
    public final Ref.ObjectRef onBackPressedCallbacks;
    public final ViewGroup rootView;
    public final Function0 onDismiss;

    public MessageDismissRunnable(ViewMoodCreatedMessageBinding binding, Ref.ObjectRef onBackPressedCallbacks,
            ViewGroup rootView, Function0 onDismiss) {
        this.binding = binding;
        this.onBackPressedCallbacks = onBackPressedCallbacks;
        this.rootView = rootView;
        this.onDismiss = onDismiss;
    }

    @Override
    public void run() {
        CardPopup.dismiss(binding, onBackPressedCallbacks, rootView, onDismiss);
    }
}
