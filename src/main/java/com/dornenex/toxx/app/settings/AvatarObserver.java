/*
 * Reacts to each sign-out outcome from the profile view model's logOutResult. While the request is
 * processing, the sign-out button is disabled. On success the fragment exits and the lazily
 * injected ShareLauncher is attached. On failure the button is re-enabled and the error is shown
 * on the profile root. The binding, fragment and context are fixed at construction.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.widget.FrameLayout;

import unnamed.Outcome;
import unnamed.ProfileBinding;
import unnamed.ShareLauncher;
import unnamed.SnackbarUtils;

public final class AvatarObserver extends Lambda implements Function1 {

    public final ProfileBinding binding;
    public final ProfileFragment fragment;
    public final Context context;

    public AvatarObserver(ProfileBinding binding, ProfileFragment fragment, Context context) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        Outcome outcome = (Outcome)o;
        Intrinsics.checkNotNullParameter(outcome, "it");
        if (outcome instanceof Outcome.Processing) {
            // Disabled to block repeat taps while the request runs; the Success branch leaves it
            // disabled because signOutAndExit navigates away from the screen.
            binding.btnProfileSignOut.setEnabled(false);
        } else if (outcome instanceof Outcome.Success) {
            ProfileFragment profileFragment = fragment;
            Context ctx = context;
            Intrinsics.checkNotNullExpressionValue(ctx, "context");
            int defaultFlag = ProfileFragment.DEFAULT_FLAG;
            // signOutAndExit turns backup off, navigates up and runs the account callback, all
            // before the launcher is attached.
            profileFragment.signOutAndExit(ctx);
            dagger.Lazy<ShareLauncher> localObserver = fragment.loginHelper;
            ShareLauncher launcher = (ShareLauncher)(localObserver == null ? null : localObserver).get();
            // The launcher is attached only when the lazy yields a non-null instance.
            if (launcher != null) {
                Context launcherContext = context;
                Intrinsics.checkNotNullExpressionValue(launcherContext, "context");
                launcher.attach(launcherContext);
            }
        } else if (outcome instanceof Outcome.Failed) {
            binding.btnProfileSignOut.setEnabled(true);
            FrameLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Throwable throwable = ((Outcome.Failed)outcome).getException();
            SnackbarUtils.showErrorToast(root, throwable);
        }

        return Unit.INSTANCE;
    }
}
