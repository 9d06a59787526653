/*
 * Lets the user type and send a word submission. The view model is created lazily and kept by the
 * dest_explorer back-stack entry, using the injected factory when it is set and otherwise the
 * entry's default. onViewCreated looks up the required views and throws with the name of the first
 * missing one. It keeps the send button disabled until the text watcher enables it and routes send
 * taps to DispatchingClickListener. It also observes the view model's submit state through
 * EventObserver, which passes results on to SubmitResultCallback.
 */
package com.dornenex.toxx.app.explorer.words;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dornenex.toxx.R;

import unnamed.BaseScreen;
import unnamed.DispatchingClickListener;
import unnamed.ClickHandler2;
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel;
import unnamed.ExplorerWordsSubmitBinding;
import sdks.tools.arch.EventObserver;
import javax.inject.Inject;

public final class ExplorerWordsSubmitFragment extends BaseScreen {
    public static final int initialCount = 0;
    @Inject
    public ViewModelProvider.Factory listAdapter;
    public final Lazy viewModel;

    public ExplorerWordsSubmitFragment() {
        super(R.layout.fragment_explorer_words_submit);
        // Reads the field at call time, because field injection can only fill it after this
        // constructor has finished.
        final class SubmitFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = listAdapter;
                if(factory == null) {
                    return null;
                }
                return factory;
            }

            public SubmitFactoryProvider() {
                super(0);
            }
        }
        final SubmitFactoryProvider fragmentScopeProvider = new SubmitFactoryProvider();
        // One lazy entry is shared by the store and factory lookups, and the NavController search
        // is put off until the view model is first read.
        Lazy navEntry = LazyKt.lazy(new SubmitNavEntryLookup(this, R.id.dest_explorer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExplorerWordsViewModel.class), new SubmitBackStackEntryLookup(navEntry, null), new SubmitViewModelFactoryLookup(fragmentScopeProvider, navEntry, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // missingId tracks the view being looked up, so the exception below names the first absent
        // one.
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.btnSend;
            Button btnSend = (Button) ViewBindings.findChildViewById(view, R.id.btnSend);
            if (btnSend != null) {
                missingId = R.id.edit;
                EditText edit = (EditText) ViewBindings.findChildViewById(view, R.id.edit);
                if (edit != null) {
                    missingId = R.id.viewBackClickArea;
                    View backClickArea = ViewBindings.findChildViewById(view, R.id.viewBackClickArea);
                    if (backClickArea != null) {
                        ExplorerWordsSubmitBinding binding = new ExplorerWordsSubmitBinding((ScrollView) view, btnBack, btnSend, edit, backClickArea);
                        backClickArea.setOnClickListener(new ClickHandler2(this));
                        // Shared with the text watcher to hold the time of the last length
                        // warning; it starts at 0, so the first warning is never held back.
                        final LongRef lastToast = new LongRef();
                        // The button starts disabled, so an untouched empty field cannot be sent;
                        // only text changes, or a failed submission, enable it.
                        btnSend.setEnabled(false);
                        edit.addTextChangedListener(new SubmitTextWatcher(binding, lastToast));
                        btnSend.setOnClickListener(new DispatchingClickListener(context, binding, this));
                        ((ExplorerWordsViewModel) viewModel.getValue()).getSubmitState().observe(getViewLifecycleOwner(), new EventObserver(new SubmitResultCallback(binding, context, this)));
                        return;
                    }
                }
            }
        }

        String paramName = (view.getResources().getResourceName(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(paramName));
    }
}
