/*
 * Shows a non-cancelable dialog whose state lives in a PullDiaryViewModel. The view model is
 * obtained lazily through the fragment view-model machinery, with a factory from
 * ViewModelFactoryProvider. When the view is created, the dialog binds its required children by
 * hand. It pushes an initial state built from the download_only argument and a callback holding
 * the binding. It then subscribes to the view model's events with a callback on this dialog and
 * clears the window's default background.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.app.base.di.BaseInjectableDialogFragment;
import com.dornenex.toxx.app.settings.databinding.DialogPullDiaryBinding;
import com.dornenex.toxx.presentation.settings.PullDiaryViewModel;

import javax.inject.Inject;

import unnamed.DefaultFactoryProvider;
import unnamed.FragmentProvider;
import unnamed.LazyInitializer;
import unnamed.PermissionHelper;
import unnamed.ViewCallback;
import unnamed.ViewModelFactoryProvider;
import unnamed.ViewModelOwnerProvider;
import unnamed.PullDiaryState;

public final class PullDiaryDialog extends BaseInjectableDialogFragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog framework places the returned view itself.
        return inflater.inflate(2131493079, container, false);
    }

    /**
     * Holds a Lazy, so the view model is created on the first getValue call, which happens in
     * onViewCreated.
     */
    public final Lazy viewModel;

    public PullDiaryDialog() {
        // Back presses and taps outside the dialog do not dismiss it, so it has to be closed from
        // code.
        setCancelable(false);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        FragmentProvider ownerProducer = new FragmentProvider(this, 19);
        // The same owner Lazy is passed to both providers below, so they read one shared, lazily
        // computed value.
        Lazy owner = LazyKt.lazy(new LazyInitializer(ownerProducer, 14));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PullDiaryViewModel.class),
                new ViewModelOwnerProvider(owner, 16), new DefaultFactoryProvider(owner), factoryProducer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the lookup about to run, so the exception at the end names the missing child.
        int id = 2131298274;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131298274);
        if (textView != null) {
            id = 2131298485;
            if (ViewBindings.findChildViewById(view, 2131298485) != null) {
                // The binding keeps the root and the text view. The second child is only checked
                // for presence.
                DialogPullDiaryBinding binding = new DialogPullDiaryBinding((ConstraintLayout) view, textView);

                // download_only defaults to false both when the dialog has no arguments and when
                // the key is absent. For example, a dialog shown without a Bundle starts with
                // false.
                BaseBundle arguments = getArguments();

                ((PullDiaryViewModel) viewModel.getValue()).state.setValue(new PullDiaryState(arguments != null ? arguments.getBoolean("download_only", false) : false, new ViewCallback(binding, 23)));
                // Passes this fragment, the view model's events and a callback wrapping this
                // dialog to PermissionHelper.observe.
                PermissionHelper.observe(this, ((PullDiaryViewModel) viewModel.getValue()).events, new ViewCallback(this, 24));

                // getDialog can return null, for example when the fragment is not shown as a
                // dialog, so both the dialog and its window are checked.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Replaces the window's default background with transparency, so only what
                        // the inflated layout draws is visible.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
