/*
 * Closes a month selector on click by passing its three captured values (a shared Ref.ObjectRef
 * holder, the root ViewGroup and the selector binding) to MonthSelector.close. The variant picks a
 * branch in onClick, but case 0 and every other value run the same null checks and the same close
 * call, so a click does the same work whatever variant was given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BackPressedSelectorClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch, but 0 and any other value lead to identical behaviour.
     */
    public final int variant;
    public final Ref.ObjectRef onBackPressedCallbacks;
    public final ViewGroup rootView;
    public final MoodChangeYearMonthViewBinding selectorBinding;

    public BackPressedSelectorClickListener(Ref.ObjectRef mutableState, ViewGroup viewGroup, MoodChangeYearMonthViewBinding bottomSheetBinding, int i) {
        this.variant = i;
        this.onBackPressedCallbacks = mutableState;
        this.rootView = viewGroup;
        this.selectorBinding = bottomSheetBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Ref.ObjectRef mutableState = this.onBackPressedCallbacks;
                ViewGroup viewGroup = this.rootView;
                MoodChangeYearMonthViewBinding bottomSheetBinding = this.selectorBinding;
                // These are Kotlin null checks: a null captured value throws before close is
                // reached, and the message names that value.
                Intrinsics.checkNotNullParameter(mutableState, "$onBackPressedCallbacks");
                Intrinsics.checkNotNullParameter(viewGroup, "$rootView");
                Intrinsics.checkNotNullParameter(bottomSheetBinding, "$selectorBinding");
                MonthSelector.close(mutableState, viewGroup, bottomSheetBinding);
                return;
            default:
                Ref.ObjectRef mutableState2 = this.onBackPressedCallbacks;
                ViewGroup viewGroup2 = this.rootView;
                MoodChangeYearMonthViewBinding bottomSheetBinding2 = this.selectorBinding;
                Intrinsics.checkNotNullParameter(mutableState2, "$onBackPressedCallbacks");
                Intrinsics.checkNotNullParameter(viewGroup2, "$rootView");
                Intrinsics.checkNotNullParameter(bottomSheetBinding2, "$selectorBinding");
                MonthSelector.close(mutableState2, viewGroup2, bottomSheetBinding2);
                return;
        }
    }
}
