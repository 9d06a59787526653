/*
 * Splash screen: shows a tagline from LaunchViewModel, then, when its countdown timer finishes,
 * starts the intent built by launchRouter.createPasswordIntent and closes itself. onCreate builds
 * the view, observes the launch page and then starts the timer. navigateToMain and onDestroy both
 * cancel that timer so it cannot fire after the activity has moved on.
 */
package com.dornenex.toxx.app.launch;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dornenex.toxx.R;

import javax.inject.Inject;

import unnamed.ActivityLaunchBinding;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import unnamed.IntentFactory;
import unnamed.LaunchViewModel;
import unnamed.LiveDataObserverKt;
import unnamed.NavigationAction;
import unnamed.SimpleCountDownTimer;

public final class LaunchActivity extends BaseInjectableActivity {

    public final Lazy viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public IntentFactory launchRouter;
    /**
     * Stays null if onCreate returns early, hence the null check before each cancel.
     */
    public SimpleCountDownTimer launchTimer;

    public LaunchActivity() {
        super();
        // Reads viewModelFactory when invoked, not at construction, because field injection can
        // only fill it after the constructor has run; viewModel must not be resolved before then.
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = LaunchActivity.this.viewModelFactory;
                return factory == null ? null : factory;
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LaunchViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider);
    }

    /**
     * Cancels the timer, then starts the next screen with NavigationAction.Close and finishes, so
     * Back does not return to the splash.
     */
    public static void navigateToMain(LaunchActivity activity, String target, boolean animate, int defaultMask) {
        CountDownTimer timer = activity.launchTimer;
        if (timer != null) {
            timer.cancel();
        }
        IntentFactory router = activity.launchRouter;

        activity.startActivity((router == null ? null : router).createPasswordIntent(activity, NavigationAction.Close.INSTANCE));
        activity.finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an activity that is not its task's root means the task
        // already exists; finishing leaves that task as it was instead of stacking a second splash
        // on top.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null && Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.MAIN")) {
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.activity_launch, null, false);
        TextView textLaunch = (TextView) ViewBindings.findChildViewById(root, R.id.textLaunch);
        // Names the missing view's resource if the layout lacks textLaunch.
        if (textLaunch == null) {
            String resourceName = root.getResources().getResourceName(R.id.textLaunch);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ScrollView scrollView = (ScrollView) root;
        ActivityLaunchBinding binding = new ActivityLaunchBinding(scrollView, textLaunch);
        setContentView(scrollView);
        scrollView.setSystemUiVisibility(4358); // 隐藏系统栏
        // Each launch page goes to TaglineUpdater, which writes into this binding's text view.
        LiveDataObserverKt.observe(this, ((LaunchViewModel) viewModel.getValue()).getLaunchPage(), new TaglineUpdater(binding));
        launchTimer = new SimpleCountDownTimer(2000L) {

            @Override
            public void onTimerFinish() {
                navigateToMain(LaunchActivity.this, null, false, 3);
            }

            @Override
            public void onTimerTick(int seconds) {
            }
        };
        launchTimer.start();// 开始计时
    }

    @Override
    public void onDestroy() {
        // Keeps onTimerFinish from starting the next screen after the activity is destroyed.
        CountDownTimer timer = launchTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
