/*
 * Drives the answer-book screen. It binds the layout's views and wires the back, open and save
 * clicks, then renders the view model's state as one of five screens: Idle, Blocked, Unopened,
 * Opened and Waiting. On each state change the lock-state observer is detached and any running
 * countdown is cancelled; only Opened with canOpen attaches the lock observer again, and only
 * Waiting starts a new timer. The timer lives in an ObjectRef shared with CountdownCancelObserver,
 * which cancels it when the view is destroyed. Errors from the view model show up as toasts.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import pub.devrel.easypermissions.EasyPermissions;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import unnamed.AnswerCountdownTimer;
import unnamed.Analytics;
import unnamed.AppUtils;
import androidx.transition.AutoTransition;
import unnamed.BaseFragment;
import unnamed.ExplorerAnswerViewModel;
import unnamed.FeatureFlags;
import androidx.fragment.app.FragmentActivity;
import unnamed.FragmentExplorerAnswerBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.LayoutIds;
import androidx.lifecycle.LifecycleOwnerKt;
import java.time.LocalDate;
import java.time.LocalDateTime;
import unnamed.LockState;
import unnamed.NavigationUtils;
import unnamed.Navigator;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.lifecycle.Observer;
import java.time.OffsetDateTime;
import unnamed.OpenAnswerBlock;
import unnamed.OpenBlock;
import unnamed.ProGate;
import kotlin.jvm.internal.Reflection;
import unnamed.ReopenBlock;
import unnamed.ScreenshotSaver;
import unnamed.StringIds;
import unnamed.TextExtensions;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import kotlin.Unit;
import unnamed.ViewIds;
import unnamed.ViewModelFactory;

public final class ExplorerAnswerFragment extends BaseFragment {

    /**
     * Request code 0 matches the permission request made by ScreenshotClickListener, so
     * EasyPermissions calls this once storage access is granted; on API 29 and above the listener
     * calls it directly. It draws only layoutContent to a bitmap and saves it as a PNG.
     */
    @AfterPermissionGranted(0)
    private void onPermission() {
        try {
            final ScreenshotSaver saver = new ScreenshotSaver(requireContext());
            final View view = getView();
            // With no view there is nothing to draw, so it returns quietly, without a toast.
            if (view == null) return;

            View content = view.findViewById(ViewIds.layoutContent);
            if (content != null) {
                saver.save(MediaSessionCompat.drawToBitmap(content, null, 1), Bitmap.CompressFormat.PNG);
                Toast.makeText(requireContext(), TextExtensions.asCharSequence(getString(StringIds.timer_screenshot_saved)), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Uses getContext rather than requireContext, because requireContext throws when the
            // fragment is detached, and the failure may come from exactly that.
            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Set from outside after construction; FactoryProvider reads it only when the view model is
     * first created, so it must be assigned before getViewModel is first called.
     */
    public ViewModelFactory viewModelFactory;
    public Navigator navigator;
    /**
     * Used only on the ad path of the open click, where it gates opening and runs the callback it
     * is given.
     */
    public ProGate proGate;

    public final Lazy viewModelLazy;

    /**
     * The first call creates the view model, or fetches it, from the fragment's own
     * ViewModelStore; later calls return the same instance.
     */
    public final ExplorerAnswerViewModel getViewModel() {
        return (ExplorerAnswerViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept for dp conversions, the navigation intent and the error observer.
        final Context context = view.getContext();

        // Bind the layout's views, failing on the first one that is missing
        FragmentExplorerAnswerBinding bound = null;
        // id always holds the last ID looked up, so if a lookup fails the exception below names
        // that view.
        int id = ViewIds.btnBack;
        ImageView btnBack = (ImageView) view.findViewById(id);
        if (btnBack != null) {
            id = ViewIds.btnOpen;
            MaterialButton btnOpen = (MaterialButton) view.findViewById(id);
            if (btnOpen != null) {
                id = ViewIds.btnSave;
                ImageView btnSave = (ImageView) view.findViewById(id);
                if (btnSave != null) {
                    id = ViewIds.imageBook;
                    ImageView imageBook = (ImageView) view.findViewById(id);
                    if (imageBook != null) {
                        id = ViewIds.imageLockIndicator;
                        ImageView imageLockIndicator = (ImageView) view.findViewById(id);
                        if (imageLockIndicator != null) {
                            id = ViewIds.layoutContent;
                            ConstraintLayout layoutContent = (ConstraintLayout) view.findViewById(id);
                            if (layoutContent != null) {
                                id = ViewIds.layoutOpen;
                                FrameLayout layoutOpen = (FrameLayout) view.findViewById(id);
                                if (layoutOpen != null) {
                                    id = ViewIds.textContent;
                                    TextView textContent = (TextView) view.findViewById(id);
                                    if (textContent != null) {
                                        id = ViewIds.textMessage;
                                        TextView textMessage = (TextView) view.findViewById(id);
                                        if (textMessage != null) {
                                            // The root view itself must be a ConstraintLayout, or
                                            // this cast throws.
                                            bound = new FragmentExplorerAnswerBinding((ConstraintLayout) view, btnBack,
                                                    btnOpen, btnSave, imageBook, imageLockIndicator, layoutContent,
                                                    layoutOpen, textContent, textMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (bound == null) {
            // For example, if btnSave is missing, id still holds ViewIds.btnSave, and the message
            // names that resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final FragmentExplorerAnswerBinding binding = bound;

        // Kind 0 makes the back button navigate up.
        binding.btnBack.setOnClickListener(new ScreenshotClickListener(0, this));
        binding.layoutOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // What a click does depends on the current state; in Idle, Blocked and Waiting it
                // does nothing.
                ExplorerAnswerViewModel.State state = (ExplorerAnswerViewModel.State) ExplorerAnswerFragment.access$getViewModelFromFragment(ExplorerAnswerFragment.this).state.getValue();

                if (state instanceof ExplorerAnswerViewModel.State.Unopened) {
                    Analytics.INSTANCE.logEvent("explore_answer_book", "open");

                    ExplorerAnswerViewModel viewModel = ExplorerAnswerFragment.this.getViewModel();
                    // The state is read again before it is replaced. It is set to Opened with
                    // canOpen true at once, so the UI switches before OpenBlock finishes in the
                    // view model scope.
                    ExplorerAnswerViewModel.State current = (ExplorerAnswerViewModel.State) viewModel.state.getValue();
                    if (current instanceof ExplorerAnswerViewModel.State.Unopened) {
                        viewModel.mutableState.setValue(new ExplorerAnswerViewModel.State.Opened(((ExplorerAnswerViewModel.State.Unopened) current).book, true));
                        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                                new OpenBlock(viewModel, null), 3, null);
                    }

                } else if (state instanceof ExplorerAnswerViewModel.State.Opened) {
                    final FragmentActivity activity = ExplorerAnswerFragment.this.requireActivity();

                    // A null lock state counts as locked.
                    LockState lock = (LockState) ExplorerAnswerFragment.this.getViewModel().lockState.getValue();
                    if (lock != null && lock.unlocked) {
                        // Unlocked and allowed to open: ReopenBlock runs in the view model scope,
                        // and the state itself is left unchanged here.
                        if (((ExplorerAnswerViewModel.State.Opened) state).canOpen) {
                            Analytics.INSTANCE.logEvent("explore_answer_book", "open");
                            ExplorerAnswerViewModel viewModel = ExplorerAnswerFragment.this.getViewModel();
                            BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
                                    new ReopenBlock(viewModel, null), 3, null);
                        }
                    } else {
                        if (FeatureFlags.adEnabled) {
                            // On the ad path, nothing happens unless canOpen is set; proGate
                            // decides when the callback runs.
                            if (!((ExplorerAnswerViewModel.State.Opened) state).canOpen) return;
                            ExplorerAnswerFragment.this.proGate.gate(activity,
                                    new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            // launchWhenStarted holds OpenAnswerBlock until the
                                            // activity is at least started; the block receives
                                            // this callback object.
                                            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new OpenAnswerBlock(this, null));
                                            return Unit.INSTANCE;
                                        }
                                    });
                        } else {
                            // Without ads, the click starts the answerbook screen whatever canOpen
                            // says. The result goes to the activity, not to this fragment.
                            Navigator navigator = ExplorerAnswerFragment.this.navigator;
                            activity.startActivityForResult(
                                    NavigationUtils.createNavigationIntent$default(navigator, context, "answerbook", false, 4, null),
                                    301);
                        }
                    }
                }
            }
        });

        // Kind 1 saves a screenshot, asking for storage permission first where needed.
        binding.btnSave.setOnClickListener(new ScreenshotClickListener(1, this));

        // One shared instance, so the state observer can remove it and add it again without
        // leaving duplicate observers on lockState.
        final Observer<LockState> lockObserver = new LockStateObserver<LockState>(binding);
        // Written by the state observer and read by CountdownCancelObserver; it holds at most the
        // latest countdown.
        final ObjectRef<CountDownTimer> ref = new ObjectRef<>();
        ref.element = null;

        // Tied to the view lifecycle rather than the fragment, so the timer is cancelled when the
        // view is destroyed even if the fragment stays alive.
        getViewLifecycleOwner().getLifecycle().addObserver(new CountdownCancelObserver(ref));

        // The observer is tied to the view lifecycle owner, so it stops when the view is destroyed
        // and is set up again with the new binding when the view is recreated.
        getViewModel().state.observe(getViewLifecycleOwner(), new Observer<ExplorerAnswerViewModel.State>() {
            @Override
            public final void onChanged(ExplorerAnswerViewModel.State state) {

                // Lock updates should only change the button in Opened with canOpen, so the
                // observer is detached first and attached again only in that branch.
                ExplorerAnswerFragment.access$getViewModelFromFragment(ExplorerAnswerFragment.this).lockState.removeObserver(lockObserver);

                // The old timer is cancelled but not cleared from the ref; a new Waiting state
                // replaces it.
                CountDownTimer countDownTimer = ref.element;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                ConstraintLayout constraintLayout = binding.root;
                TransitionSet duration = new AutoTransition();
                // Ordering 0 makes the child transitions run together, so every visibility change
                // below animates at once.
                duration.setOrdering(0);
                TransitionManager.beginDelayedTransition(constraintLayout, duration);

                // Idle shows only the book image, with no message, open button or save button.
                if (Objects.equals(state, ExplorerAnswerViewModel.State.Idle.INSTANCE)) {
                    View view = binding.imageBook;
                    view.setVisibility(View.VISIBLE);

                    View view2 = binding.layoutContent;
                    view2.setVisibility(View.GONE);

                    View view3 = binding.textMessage;
                    view3.setVisibility(View.GONE);

                    View view4 = binding.layoutOpen;
                    view4.setVisibility(View.GONE);

                    View view5 = binding.btnSave;
                    view5.setVisibility(View.GONE);

                } else if (state instanceof ExplorerAnswerViewModel.State.Blocked) {
                    View view5 = binding.imageBook;
                    view5.setVisibility(View.VISIBLE);

                    View view6 = binding.layoutContent;
                    view6.setVisibility(View.GONE);

                    View view7 = binding.textMessage;
                    view7.setVisibility(View.VISIBLE);
                    binding.textMessage.setText(StringIds.explorer_answer_open_message);

                    View view8 = binding.layoutOpen;
                    view8.setVisibility(View.VISIBLE);

                    View view11 = binding.imageLockIndicator;
                    view11.setVisibility(View.GONE);

                    Button button = binding.btnOpen;
                    button.setText(((ExplorerAnswerViewModel.State.Blocked) state).label);

                    Button button2 = binding.btnOpen;
                    button2.setEnabled(false);

                    Button button3 = binding.btnOpen;
                    // The minimum width is 167 dp in every state except Opened, which uses 148 dp.
                    button3.setMinimumWidth(AppUtils.dpToPx(context, 167));

                    View view12 = binding.btnSave;
                    view12.setVisibility(View.GONE);

                } else {
                    // Unopened is the same as Blocked except that the button has a fixed label and
                    // is enabled.
                    if (state instanceof ExplorerAnswerViewModel.State.Unopened) {
                        View view6 = binding.imageBook;
                        view6.setVisibility(View.VISIBLE);

                        View view7 = binding.layoutContent;
                        view7.setVisibility(View.GONE);

                        View view8 = binding.textMessage;
                        view8.setVisibility(View.VISIBLE);
                        binding.textMessage.setText(StringIds.explorer_answer_open_message);

                        View view9 = binding.layoutOpen;
                        view9.setVisibility(View.VISIBLE);

                        View view12 = binding.imageLockIndicator;
                        view12.setVisibility(View.GONE);

                        binding.btnOpen.setText(StringIds.explorer_answer_open);

                        Button button = binding.btnOpen;
                        button.setMinimumWidth(AppUtils.dpToPx(context, 167));

                        Button button2 = binding.btnOpen;
                        button2.setEnabled(true);

                        View view13 = binding.btnSave;
                        view13.setVisibility(View.GONE);

                    } else {
                        // Opened shows the book's content. The book image becomes INVISIBLE rather
                        // than GONE, so it still takes up its space in the layout.
                        if (state instanceof ExplorerAnswerViewModel.State.Opened) {
                            View view6 = binding.imageBook;
                            view6.setVisibility(View.INVISIBLE);

                            View view7 = binding.layoutContent;
                            view7.setVisibility(View.VISIBLE);

                            TextView textView = binding.textContent;
                            textView.setText(((ExplorerAnswerViewModel.State.Opened) state).book.content);

                            View view8 = binding.textMessage;
                            view8.setVisibility(View.GONE);

                            View view9 = binding.layoutOpen;
                            view9.setVisibility(View.VISIBLE);

                            binding.btnOpen.setText(StringIds.explorer_answer_open_again);

                            // With canOpen, the lock observer sets the indicator and whether the
                            // button is enabled; LiveData delivers the current lock value to it as
                            // soon as it is active.
                            if (((ExplorerAnswerViewModel.State.Opened) state).canOpen) {
                                ExplorerAnswerFragment.access$getViewModelFromFragment(ExplorerAnswerFragment.this).lockState.observe(ExplorerAnswerFragment.this.getViewLifecycleOwner(), lockObserver);

                            } else {
                                // Without canOpen, the indicator is hidden and the button
                                // disabled, since the lock observer stays detached.
                                View view12 = binding.imageLockIndicator;
                                view12.setVisibility(View.GONE);

                                Button button = binding.btnOpen;
                                button.setEnabled(false);
                            }

                            Button button2 = binding.btnOpen;
                            button2.setMinimumWidth(AppUtils.dpToPx(context, 148));

                            View view13 = binding.btnSave;
                            // The save button is visible only in Opened, the one state that shows
                            // content to capture.
                            view13.setVisibility(View.VISIBLE);

                        } else {
                            // Waiting counts down to the next local midnight. Any state other than
                            // these five leaves the views as they were.
                            if (Objects.equals(state, ExplorerAnswerViewModel.State.Waiting.INSTANCE)) {
                                LocalDateTime atStartOfDay = LocalDate.now().plusDays(1L).atStartOfDay();
                                OffsetDateTime now = OffsetDateTime.now();
                                // Midnight is converted using the current offset. For example, at
                                // 23:59:30 local time it lies 30 000 ms ahead of now2.
                                final long epochMillis = atStartOfDay.toInstant(now.getOffset()).toEpochMilli();
                                final long now2 = System.currentTimeMillis();

                                View view6 = binding.imageBook;
                                view6.setVisibility(View.VISIBLE);

                                View view7 = binding.layoutContent;
                                view7.setVisibility(View.GONE);

                                View view8 = binding.textMessage;
                                view8.setVisibility(View.VISIBLE);
                                binding.textMessage.setText(StringIds.explorer_answer_open_tomorrow);

                                View view9 = binding.layoutOpen;
                                view9.setVisibility(View.VISIBLE);

                                Button button = binding.btnOpen;
                                button.setEnabled(false);

                                Button button2 = binding.btnOpen;
                                button2.setMinimumWidth(AppUtils.dpToPx(context, 167));

                                final long oneSec = 1000L;
                                // The timer runs for the remaining time plus one second: 30 000 +
                                // 1 000 = 31 000 ms in the example above, with a tick every 1 000
                                // ms.
                                final long epochMillis2 = (epochMillis - now2) + oneSec;

                                final CountDownTimer timer = new AnswerCountdownTimer(binding, epochMillis, now2, epochMillis2, oneSec, this, state);
                                timer.start();
                                // Stored so the next state change or the view's destruction
                                // cancels it.
                                ref.element = timer;

                                View view10 = binding.imageLockIndicator;
                                view10.setVisibility(View.GONE);

                                View view11 = binding.btnSave;
                                view11.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        // Each posted error is shown as a short toast.
        getViewModel().errors.observe(getViewLifecycleOwner(), new ErrorObserver<Throwable>(context));
    }

    /**
     * Passes the layout to BaseFragment and builds the lazy view model. The store comes from this
     * fragment through OwnerProvider and ViewModelStoreProvider, and the factory comes from the
     * injected field.
     */
    public ExplorerAnswerFragment() {
        super(LayoutIds.fragment_explorer_answer);

        // Reads viewModelFactory when invoked rather than at construction, so a field set after
        // the constructor still takes effect.
        final class FactoryProvider extends Lambda implements Function0<ViewModelFactory> {
            @Override
            public ViewModelFactory invoke() {
                return ExplorerAnswerFragment.this.viewModelFactory;
            }

            FactoryProvider() {
                super(0);
            }
        }
        ViewModelStoreProvider store = new ViewModelStoreProvider(new OwnerProvider(this));
        FactoryProvider factory = new FactoryProvider();
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExplorerAnswerViewModel.class), store, factory);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands results to EasyPermissions, which runs the @AfterPermissionGranted method with the
        // matching request code once all requested permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Lets the anonymous click and state handlers reach the view model through a static call.
     */
    public static final ExplorerAnswerViewModel access$getViewModelFromFragment(ExplorerAnswerFragment $this) {
        return $this.getViewModel();
    }

    /**
     * Lets ScreenshotClickListener call the private onPermission method directly.
     */
    public static final void access$onPermission(ExplorerAnswerFragment $this) {
        $this.onPermission();
    }
}
