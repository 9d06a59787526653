/*
 * Shows errors from an observed event stream. Each Throwable passed to invoke is handed, with the
 * root view of the font settings binding, to CommonUtils.showErrorToast. FontSettingsFragment
 * registers this handler on the view model's events.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.app.settings.databinding.FragmentFontSettingsBinding;
import unnamed.CommonUtils;

public final class ErrorSnackbarHandler extends Lambda implements Function1 {
    public ErrorSnackbarHandler(FragmentFontSettingsBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object item) {
        // A value that is not a Throwable fails this cast, and a null one fails the check below,
        // before anything is shown.
        Throwable it = (Throwable) item;
        Intrinsics.checkNotNullParameter(it, "it");
        ConstraintLayout view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        CommonUtils.showErrorToast(
                view,
                it
        );
        return Unit.INSTANCE;
    }

    public final FragmentFontSettingsBinding binding;
}
