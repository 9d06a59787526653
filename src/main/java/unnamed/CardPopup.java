package unnamed;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Closes the mood list's "mood created" card (by back, tap or its timer, whichever comes first): its
 * back callback leaves, the card leaves the root, then onDismiss runs. A card already closed stays so.
 */
public final class CardPopup {
    private CardPopup() {
    }

    public static void dismiss(ViewMoodCreatedMessageBinding binding, Ref.ObjectRef onBackPressedCallbacks,
            ViewGroup rootView, Function0 onDismiss) {
        if (binding.getRoot().getParent() != rootView) {
            return;
        }
        OnBackPressedCallback callback = (OnBackPressedCallback) onBackPressedCallbacks.element;
        if (callback != null) {
            callback.remove();
        }
        rootView.removeView(binding.getRoot());
        onDismiss.invoke();
    }
}
