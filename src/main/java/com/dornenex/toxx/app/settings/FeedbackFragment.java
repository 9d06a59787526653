/*
 * Sets up the feedback screen: it looks up the layout's views, wires the back area, the two length
 * watchers and the send button, and passes each value of the view model's feedbackResult to
 * SendStateHandler. The view model is created lazily from the injected viewModelFactory and this
 * fragment's own ViewModelStore, so viewModelFactory must be injected before viewModel is first
 * read in onViewCreated. Both text watchers share one LongRef, so their too-long warnings are
 * rate-limited together.
 */
package com.dornenex.toxx.app.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import javax.inject.Inject;

import com.dornenex.toxx.R;

import unnamed.ClickHandler2;
import unnamed.BaseScreen;
import unnamed.BottomSheetBinding;
import com.dornenex.toxx.presentation.settings.FeedbackViewModel;
import unnamed.LiveDataObserverKt;
import unnamed.LoadingDialog;
import unnamed.MutableState;
import unnamed.ClickHandler;

public final class FeedbackFragment extends BaseScreen {
    /**
     * Not built until getValue() is first called in onViewCreated; FactoryProvider reads
     * viewModelFactory at that moment, not in the constructor.
     */
    public final Lazy viewModel;
    /** When feedback was last sent (ClickHandler kind 26 accepts a new one 2 s later at the earliest). */
    public long lastSubmitTime;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public long timestamp;
    public static final int STABLE = 0;

    public FeedbackFragment() {
        super(R.layout.fragment_feedback);
        // Supplies the factory used to create the view model
        final class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelProvider.Factory scope = FeedbackFragment.this.viewModelFactory;
                return scope == null ? null : scope;
            }
        }
        FactoryProvider provider = new FactoryProvider();
        // Supplies this fragment as the ViewModelStoreOwner, so the view model lives in the
        // fragment's store and not the activity's.
        FragmentOwnerProvider owner = new FragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new ViewModelStoreProvider(owner), provider);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Looks up the views of the layout; the id of the first missing one is reported
        int missingId = R.id.btnFeedbackBack;
        ImageView btnFeedbackBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnFeedbackBack);
        if (btnFeedbackBack != null) {
            missingId = R.id.btnFeedbackSend;
            Button btnFeedbackSend = (Button) ViewBindings.findChildViewById(view, R.id.btnFeedbackSend);
            if (btnFeedbackSend != null) {
                missingId = R.id.editFeedback;
                EditText editFeedback = (EditText) ViewBindings.findChildViewById(view, R.id.editFeedback);
                if (editFeedback != null) {
                    missingId = R.id.editFeedbackContact;
                    EditText editFeedbackContact = (EditText) ViewBindings.findChildViewById(view, R.id.editFeedbackContact);
                    if (editFeedbackContact != null) {
                        missingId = R.id.viewFeedbackBackClickArea;
                        View viewFeedbackBackClickArea = ViewBindings.findChildViewById(view, R.id.viewFeedbackBackClickArea);
                        if (viewFeedbackBackClickArea != null) {
                            // Reached only when all five views were found; the binding is shared
                            // by the watchers, the send click handler and SendStateHandler.
                            final BottomSheetBinding binding = new BottomSheetBinding((ScrollView) view, btnFeedbackBack, btnFeedbackSend, editFeedback, editFeedbackContact, viewFeedbackBackClickArea);
                            viewFeedbackBackClickArea.setOnClickListener(new ClickHandler2(this));
                            // One timestamp for both watchers: a warning from either field
                            // suppresses the other's warning for two seconds.
                            LongRef countdown = new LongRef();
                            editFeedback.addTextChangedListener(new FeedbackLengthWatcher(binding, countdown));
                            int length = editFeedback.getText().length();
                            btnFeedbackSend.setEnabled(1 <= length && length <= 110);
                            editFeedbackContact.addTextChangedListener(new ContactLengthWatcher(countdown, binding));
                            // Send starts disabled whatever the current text length;
                            // FeedbackLengthWatcher enables it once the feedback text changes to 1
                            // to 110 characters.
                            btnFeedbackSend.setEnabled(false);
                            btnFeedbackSend.setOnClickListener(new ClickHandler(binding, this));
                            // Holds the loading dialog between emissions so SendStateHandler can
                            // dismiss, on a later outcome, the dialog it opened earlier.
                            final MutableState<LoadingDialog> loadingHolder = new MutableState<>();
                            LiveDataObserverKt.observe(this, ((FeedbackViewModel) this.viewModel.getValue()).feedbackResult, new SendStateHandler(loadingHolder, this, binding));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; missingId then names that view, e.g. a layout
        // lacking editFeedback reports editFeedback's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
