/*
 * Ties an OnBackPressedCallback to a view's window attachment. On detach, the listener unregisters
 * itself and removes the callback; attaching does nothing beyond a null check.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Intrinsics;
public final class ViewAttachStateListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final OnBackPressedCallback callback;

    public ViewAttachStateListener(View view,
            OnBackPressedCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Unregistering first means that a later attach and detach of the same view will not call
        // remove on the callback again.
        view.removeOnAttachStateChangeListener(this);
        callback.remove();
    }
}
