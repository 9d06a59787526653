package unnamed;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Ref;

/** Closes the mood list's year-month picker: its back callback leaves, its view leaves the root. */
public final class MonthSelector {
    private MonthSelector() {
    }

    public static void close(Ref.ObjectRef onBackPressedCallbacks, ViewGroup rootView,
            MoodChangeYearMonthViewBinding selectorBinding) {
        OnBackPressedCallback callback = (OnBackPressedCallback) onBackPressedCallbacks.element;
        if (callback != null) {
            callback.remove();
        }
        rootView.removeView(selectorBinding.getRoot());
    }
}
