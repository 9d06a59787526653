/*
 * Lets the user type a words submission of at most 200 characters and send it. The view model is
 * scoped to the navigation back stack entry of the explorer destination, built lazily from
 * BackStackEntryLookup, BackStackViewModelStoreGetter and ViewModelFactoryResolver, so it outlives
 * this fragment while that entry stays on the stack. onViewCreated binds views, lets
 * SubmitTextWatcher gate the send button by length, launches the submit in the view model's scope
 * on click, and observes submitState through SubmitStateObserver for the outcome.
 */
package xyz.meltavan.toxx.app.explorer.words;

import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import unnamed.ExplorerWordsSubmitViewModel;
import unnamed.FragmentExplorerWordsSubmitBinding;
import kotlin.jvm.functions.Function0;
import unnamed.FunctionObserver;
import unnamed.LayoutIds;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import unnamed.StringIds;
import unnamed.SubmitContinuation;
import unnamed.ViewIds;
import unnamed.ViewModelFactory;
import unnamed.ViewUtils;

public final class ExplorerWordsSubmitFragment extends BaseFragment {
    /**
     * Read only when the view model is first created, through FactoryGetter; if it is still null
     * then, ViewModelFactoryResolver falls back to the back stack entry's default factory.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Resolved on first getValue, which needs the explorer destination on the back stack or the
     * entry lookup throws.
     */
    public final Lazy viewModel;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Kept final for the send click handler and the state observer, which use it after this
        // method returns.
        final Context context = view.getContext();
        // Bind the layout's views, failing on the first one that is missing
        int id = ViewIds.btnBack;
        ImageView btnBack = (ImageView) view.findViewById(id);
        if (btnBack != null) {
            id = ViewIds.btnSend;
            Button btnSend = (Button) view.findViewById(id);
            if (btnSend != null) {
                id = ViewIds.edit;
                EditText edit = (EditText) view.findViewById(id);
                if (edit != null) {
                    id = ViewIds.viewBackClickArea;
                    View viewBackClickArea = view.findViewById(id);
                    if (viewBackClickArea != null) {
                        final FragmentExplorerWordsSubmitBinding binding = new FragmentExplorerWordsSubmitBinding(
                                (ScrollView) view, btnBack, btnSend, edit, viewBackClickArea);
                        binding.viewBackClickArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                NavHostFragment.findNavController(ExplorerWordsSubmitFragment.this).navigateUp();
                            }
                        });
                        // Time of the last too-long warning, shared with SubmitTextWatcher;
                        // starting at 0 lets the first warning through.
                        LongRef lastToast = new LongRef();
                        lastToast.element = 0L;
                        // Send starts disabled because the field starts empty; SubmitTextWatcher
                        // enables it for 1 to 200 characters.
                        binding.btnSend.setEnabled(false);
                        binding.edit.addTextChangedListener(new SubmitTextWatcher(binding, lastToast));
                        binding.btnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View clicked) {
                                InputMethodManager manager = ContextCompat.getSystemService(context, InputMethodManager.class);
                                if (manager != null) {
                                    manager.hideSoftInputFromWindow(binding.edit.getWindowToken(), 0);
                                }
                                String content = binding.edit.getText().toString();
                                // Content longer than 200 characters is rejected
                                if (content.length() > 200) {
                                    ViewUtils.showSnackbar(binding.root, StringIds.explorer_submit_too_long);
                                } else {
                                    ExplorerWordsSubmitViewModel submitViewModel =
                                            (ExplorerWordsSubmitViewModel) ExplorerWordsSubmitFragment.this.viewModel.getValue();
                                    // The submit runs as a coroutine in the view model's scope
                                    // with default context and start, so it is tied to the view
                                    // model's life rather than this view's.
                                    BuildersKt.launch$default(
                                            ViewModelKt.getViewModelScope(submitViewModel),
                                            null,
                                            null,
                                            new SubmitContinuation(submitViewModel, content, null),
                                            3,
                                            null
                                    );
                                    // Disabled right after launch so a second tap cannot send the
                                    // same text again; SubmitStateObserver re-enables it on
                                    // failure, and editing the text re-enables it through the
                                    // watcher.
                                    binding.btnSend.setEnabled(false);
                                }
                            }
                        });
                        ((ExplorerWordsSubmitViewModel) viewModel.getValue()).submitState.observe(
                                getViewLifecycleOwner(),
                                new FunctionObserver<>(new SubmitStateObserver(this, binding, context))
                        );
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ExplorerWordsSubmitFragment() {
        super(LayoutIds.fragment_explorer_words_submit);
        // The view model is stored under this destination's back stack entry, not under this
        // fragment.
        int destinationId = ViewIds.dest_explorer;
        final class FactoryGetter extends Lambda implements Function0<ViewModelFactory> {
            @Override
            public ViewModelFactory invoke() {
                return ExplorerWordsSubmitFragment.this.viewModelFactory;
            }

            public FactoryGetter() {
                super(0);
            }
        }
        // FactoryGetter reads the viewModelFactory field at invoke time, so a value assigned after
        // construction is still used.
        FactoryGetter factoryGetter = new FactoryGetter();
        // One lazy entry is shared by the store getter and the factory resolver, so both use the
        // same back stack entry and the lookup runs once.
        Lazy backStackEntry = LazyKt.lazy(new BackStackEntryLookup(this, destinationId));
        BackStackViewModelStoreGetter storeGetter = new BackStackViewModelStoreGetter(backStackEntry, null);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ExplorerWordsSubmitViewModel.class),
                storeGetter,
                new ViewModelFactoryResolver(factoryGetter, backStackEntry, null)
        );
    }
}
