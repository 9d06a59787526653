/*
 * Runs a sign-in screen whose root is a card holding two clickable sign-in areas. If the injected
 * ShareLauncher holder yields a non-null launcher, it works in popup mode and can start that
 * launcher's intent itself. onCreate binds the views and finishes at once if the view model
 * already has a user. Otherwise it chooses the popup or card flow, wires the click areas and
 * observes logInResult. A UserProfile reaches onSignIn either from EventBus, registered only
 * between onStart and onStop, or from SignInCallback after onActivityResult, and becomes a
 * LogInRequest on the view model. Processing outcomes disable the areas, Success finishes with
 * RESULT_OK, and Failed re-enables them, shows the error and finishes in popup mode.
 */
package com.dornenex.toxx.app.third.auth;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import unnamed.BitmapUtils;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import com.dornenex.toxx.app.third.databinding.ActivityAuthBinding;
import com.dornenex.toxx.presentation.third.AuthViewModel;

import unnamed.AuthClickListener;
import unnamed.AuthorizeLogIn;
import unnamed.LiveDataObserverKt;
import unnamed.OptionsDialogFragment;
import unnamed.Outcome;
import unnamed.PreferenceUtils;
import unnamed.ShareLauncher;
import unnamed.UserProfile;

public final class AuthActivity extends BaseInjectableActivity implements OptionsDialogFragment.Listener {

    public static final int DEFAULT_STATE = 0;

    /**
     * get() may return null. Throughout the class, a null launcher separates the card flow from
     * popup mode.
     */
    @Inject
    public dagger.Lazy<ShareLauncher> authHandler;
    /**
     * ViewModelOwnerProvider reads this factory only when viewModelLazy first resolves; at
     * construction it is still null.
     */
    @Inject
    public ViewModelProvider.Factory viewModelOwner;
    /**
     * On first getValue, this resolves AuthViewModel from this activity's ViewModelStore, using
     * viewModelOwner as the factory.
     */
    public final Lazy viewModelLazy;
    public ActivityAuthBinding binding;

    public AuthActivity() {
        final class ViewModelOwnerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // This returns the field at call time instead of capturing it, so a factory
                // assigned after construction is the one used.
                return AuthActivity.this.viewModelOwner;
            }

            public ViewModelOwnerProvider() {
                super(0);
            }
        }
        ViewModelOwnerProvider viewModelOwnerProvider = new ViewModelOwnerProvider();
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                new ViewModelStoreProvider(this), viewModelOwnerProvider);
    }

    public final dagger.Lazy<ShareLauncher> getAuthHandler() {
        dagger.Lazy<ShareLauncher> adLoaderHolder = this.authHandler;
        return adLoaderHolder;
    }

    public final AuthViewModel getViewModel() {
        return (AuthViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(com.dornenex.toxx.R.layout.activity_auth, null, false);
        // The same lookup pattern as the custom views: missingId holds the ID being looked up, so
        // the final exception reports the first missing child.
        int missingId = com.dornenex.toxx.R.id.imageAuthQq;
        ImageView imageQq = (ImageView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.imageAuthQq);
        if (imageQq != null) {
            missingId = com.dornenex.toxx.R.id.imageAuthWc;
            ImageView imageWc = (ImageView) ViewBindings.findChildViewById(view,
                    com.dornenex.toxx.R.id.imageAuthWc);
            if (imageWc != null) {
                missingId = com.dornenex.toxx.R.id.viewAuthQqClickArea;
                View qqClickArea = ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.viewAuthQqClickArea);
                if (qqClickArea != null) {
                    missingId = com.dornenex.toxx.R.id.viewAuthWcClickArea;
                    View wcClickArea = ViewBindings.findChildViewById(view,
                            com.dornenex.toxx.R.id.viewAuthWcClickArea);
                    if (wcClickArea != null) {
                        // The inflated root must itself be a MaterialCardView, or this cast
                        // throws.
                        MaterialCardView root = (MaterialCardView) view;
                        binding = new ActivityAuthBinding(root, imageQq, imageWc, qqClickArea, wcClickArea);
                        setContentView(root);
                        Window window = getWindow();
                        if (window != null) {
                            window.setGravity(81);
                            window.setLayout(-1, -2);
                        }
                        // An existing user ends the activity before any click listener, observer
                        // or EventBus registration is set up.
                        final boolean isLoggedIn = getViewModel().user.getValue() != null;
                        if (isLoggedIn) {
                            finish();
                            return;
                        }

                        // A launcher in authHandler means popup mode, where the card is hidden.
                        boolean isPopup = getAuthHandler().get() != null;
                        boolean analyticsReady;
                        if (isPopup) {
                            binding.root.setVisibility(View.GONE);
                            // analyticsReady is true when the stored flag is set or the stored
                            // channel equals "googleplay", with "unknown" as the default channel.
                            // The card branch below repeats the same test.
                            analyticsReady = PreferenceUtils.getBoolean(this, "init_analytics_on_create", false)
                                    || Intrinsics.areEqual(PreferenceUtils.getString(
                                            PreferenceUtils.getPreferences(this), "channel", "unknown"),
                                            "googleplay");
                            // When ready, a loading toast is shown and the launcher's intent is
                            // started with request code 0. Otherwise OptionsDialogFragment is
                            // shown, and onLoginRequested below performs the same launch.
                            if (analyticsReady) {
                                Toast.makeText(this, com.dornenex.toxx.R.string.auth_loading,
                                        Toast.LENGTH_SHORT).show();
                                ShareLauncher launcher = getAuthHandler().get();
                                Intent intent;
                                if (launcher == null) {
                                    intent = null;
                                } else {
                                    intent = launcher.createIntent(this);
                                }
                                // checkNotNull throws if this second get() returns null or the
                                // launcher creates no intent.
                                Intrinsics.checkNotNull(intent);
                                startActivityForResult(intent, 0);
                            } else {
                                new OptionsDialogFragment().show(getSupportFragmentManager(), null);
                            }
                        } else {
                            analyticsReady = PreferenceUtils.getBoolean(this, "init_analytics_on_create", false)
                                    || Intrinsics.areEqual(PreferenceUtils.getString(
                                            PreferenceUtils.getPreferences(this), "channel", "unknown"),
                                            "googleplay");
                            // In card mode only the dialog may appear; no intent is started here.
                            if (!analyticsReady) {
                                new OptionsDialogFragment().show(getSupportFragmentManager(), null);
                            }
                        }

                        // AuthClickListener is built with 0 for the first area and 1 for the
                        // second.
                        binding.viewAuthQqClickArea.setOnClickListener(new AuthClickListener(this, 0));
                        binding.viewAuthWcClickArea.setOnClickListener(new AuthClickListener(this, 1));

                        final class AuthResultObserver extends Lambda implements Function1 {
                            @Override
                            public Object invoke(Object p1) {
                                Outcome outcome = (Outcome) p1;
                                // Both areas are disabled so that their taps are ignored while the
                                // outcome is pending.
                                if (outcome instanceof Outcome.Processing) {
                                    AuthActivity.this.binding.viewAuthQqClickArea.setEnabled(false);
                                    AuthActivity.this.binding.viewAuthWcClickArea.setEnabled(false);
                                } else if (outcome instanceof Outcome.Success) {
                                    // RESULT_OK tells the caller that sign-in succeeded.
                                    AuthActivity.this.setResult(RESULT_OK);
                                    AuthActivity.this.finish();
                                } else if (outcome instanceof Outcome.Failed) {
                                    // The exception's localized message goes through
                                    // String.valueOf, so a null message shows as "null", and then
                                    // through BitmapUtils.centerAlignText before the toast.
                                    AuthActivity.this.binding.viewAuthQqClickArea.setEnabled(true);
                                    AuthActivity.this.binding.viewAuthWcClickArea.setEnabled(true);
                                    Toast.makeText(AuthActivity.this,
                                            BitmapUtils.centerAlignText(
                                                    String.valueOf(((Outcome.Failed) outcome).getException()
                                                            .getLocalizedMessage())
                                            ), Toast.LENGTH_SHORT).show();
                                    // In popup mode the card is hidden and no area is visible to
                                    // retry with, so the activity closes.
                                    boolean isPopup = AuthActivity.this.getAuthHandler().get() != null;
                                    if (isPopup) {
                                        AuthActivity.this.finish();
                                    }
                                }
                                return Unit.INSTANCE;
                            }

                            public AuthResultObserver() {
                                super(1);
                            }
                        }

                        // Each Outcome posted to logInResult is handled by AuthResultObserver
                        // above.
                        LiveDataObserverKt.observe(this, getViewModel().logInResult, new AuthResultObserver());

                        // Receives sign-in events only while the activity is started
                        getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onStop(LifecycleOwner owner) {
                                Intrinsics.checkNotNullParameter(owner, "owner");
                                EventBus.getDefault().unregister(AuthActivity.this);
                            }

                            @Override
                            public void onStart(LifecycleOwner owner) {
                                Intrinsics.checkNotNullParameter(owner, "owner");
                                // EventBus needs a @Subscribe method on the registered object, and
                                // onSignIn is that method.
                                EventBus.getDefault().register(AuthActivity.this);
                            }
                        });
                        return;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the view's resources resolve missingId
        // to a name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, where LiveData.setValue below may be
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSignIn(UserProfile user) {
        Intrinsics.checkNotNullParameter(user, "user");
        try {
            Toast.makeText(AuthActivity.this, com.dornenex.toxx.R.string.auth_signing_in, Toast.LENGTH_SHORT).show();
            AuthViewModel viewModel = getViewModel();

            // signInFrom is compared with three localized string resources, and the match picks
            // the platform code passed in LogInRequest. For example, the auth_wc string gives 3.
            final String type = user.signInFrom;
            int platform;
            if (Intrinsics.areEqual(type, getString(com.dornenex.toxx.R.string.auth_qq))) {
                platform = 2;
            } else if (Intrinsics.areEqual(type, getString(com.dornenex.toxx.R.string.auth_wc))) {
                platform = 3;
            } else {
                // Any other source throws IllegalArgumentException, which the catch turns into a
                // failure toast and, in popup mode, a finish.
                if (!Intrinsics.areEqual(type, getString(com.dornenex.toxx.R.string.auth_google))) {
                    throw new IllegalArgumentException();
                }
                platform = 5;
            }
            // The result of this request is observed separately through logInResult.
            viewModel.logInRequest.setValue(new AuthorizeLogIn.LogInRequest(platform, user));
        } catch (Exception e) {
            Toast.makeText(AuthActivity.this, com.dornenex.toxx.R.string.auth_sign_in_failed, Toast.LENGTH_SHORT).show();
            boolean hasAuthHandler = getAuthHandler().get() != null;
            if (hasAuthHandler) {
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data closes the screen in popup mode and is otherwise ignored.
        boolean isPopup = data == null;
        if (isPopup) {
            if (getAuthHandler().get() != null) {
                finish();
            }
            return;
        }

        // With a launcher, the result data and a SignInCallback are passed to launch. Without one,
        // the result is forwarded to UMShareAPI.
        if (getAuthHandler().get() != null) {
            ShareLauncher handler = getAuthHandler().get();
            if (handler != null) {
                final class ShareResultHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object p1) {
                        // The string received is shown as a long toast, and the activity then
                        // closes.
                        final String message = (String) p1;
                        Intrinsics.checkNotNullParameter(message, "it");
                        Toast.makeText(AuthActivity.this, message, Toast.LENGTH_LONG).show();
                        AuthActivity.this.finish();
                        return Unit.INSTANCE;
                    }

                    public ShareResultHandler() {
                        super(1);
                    }
                }

                // SignInCallback routes a UserProfile back into onSignIn, the same entry point the
                // EventBus path uses.
                SignInCallback callback = new SignInCallback(this);
                handler.launch(this, data, callback, new ShareResultHandler());
            }
        } else {
            // The UMShareAPI instance for this context receives the request code, result code and
            // data unchanged.
            UMShareAPI share = UMShareAPI.get(this);
            share.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onLoginRequested() {
        final boolean hasAuthHandler = getAuthHandler().get() != null;
        if (hasAuthHandler) {
            Toast.makeText(this, com.dornenex.toxx.R.string.auth_loading, Toast.LENGTH_SHORT).show();
            ShareLauncher launcher = getAuthHandler().get();
            Intent intent;
            if (launcher == null) {
                intent = null;
            } else {
                intent = launcher.createIntent(this);
            }
            Intrinsics.checkNotNull(intent);
            startActivityForResult(intent, 0);
        }
    }
}
