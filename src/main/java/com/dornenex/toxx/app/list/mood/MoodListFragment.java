/*
 * Shows the user's saved moods as one scrolling list with a month divider row before each month's
 * moods, under a mood picker strip that follows a calendar view model shared across the activity.
 * Three view models resolve lazily: the mood list one belongs to this fragment, and the main and
 * calendar ones belong to the activity. onViewCreated binds the views and wires every observer.
 * Mood emissions become divider and content items once the list has been measured, and the
 * calendar's selected month scrolls the list to that month's divider. pendingScrollDate links
 * onMoodSaved to the moods observer, so a saved mood is scrolled to once its row exists. Back
 * presses ask for confirmation only while BackPressedCallback is enabled.
 */
package com.dornenex.toxx.app.list.mood;

import androidx.activity.OnBackPressedCallback;
import androidx.core.os.BundleKt;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.time.LocalDate;
import java.time.Month;
import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AppUtilsKt;
import unnamed.BaseScreen;
import unnamed.RootHost;
import com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding;
import com.dornenex.toxx.presentation.mood.MoodListViewModel;
import com.dornenex.toxx.presentation.mood.MoodViewModel;
import com.mikepenz.fastadapter.IItem;

import unnamed.CalendarState;
import unnamed.ChangeMoodFragment;
import unnamed.ClickActionListener;
import unnamed.ConfirmDialog;
import unnamed.DateConverters;
import unnamed.DispatchingClickListener;
import unnamed.ExitCallbackObserver;
import unnamed.LiveDataObserverKt;
import unnamed.LoadDayMoodsCoroutineKt;
import unnamed.LoadingObserver;
import unnamed.MainViewModel;
import unnamed.MessageDismissRunnable;
import unnamed.MoodEntity;
import unnamed.MoodClickHandler;
import unnamed.MoodContentCallback;
import unnamed.MoodImage;
import unnamed.MoodListBinding;
import unnamed.MoodListInsetsListener;
import unnamed.MoodMonthDividerItem;
import unnamed.ShareMoodFragment;
import unnamed.ViewObserver;
import unnamed.WeekdayFormatter;

/**
 * Fragment for the mood list screen, and the receiver of save and remove results from
 * ChangeMoodFragment through MoodCallback.
 */
public final class MoodListFragment extends BaseScreen implements ChangeMoodFragment.MoodCallback {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Injected factory used by all three lazy view models. It must be set before any of them is
     * first read, because each lazy calls getViewModelFactory when it creates its view model.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Resolves MoodListViewModel from this fragment's own ViewModelStore, so each instance of this
     * screen gets its own list state.
     */
    public final Lazy moodViewModel;
    /**
     * Resolves MainViewModel from the activity's store, so it is the same instance other screens
     * of that activity see.
     */
    public final Lazy mainViewModel;
    /**
     * Despite the field name, this lazy holds a MoodViewModel. It is scoped to the activity like
     * mainViewModel, so selected month, loading state and events are shared beyond this fragment.
     */
    public final Lazy calendarViewModel;

    /**
     * Set in onAttach. Its root container is where the created-mood message view is added, outside
     * this fragment's own layout.
     */
    public RootHost host;

    /**
     * Day of a just-saved mood that the list should scroll to. It is cleared only when
     * scrollToPendingMood finds a matching row, so if the row is not there yet, the next moods
     * emission tries again.
     */
    public LocalDate pendingScrollDate;

    public MoodListFragment() {
        super(R.layout.fragment_mood_list);
        moodViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoodListViewModel.class),
                () -> {
                    // The owner producer just returns this fragment, so the store used is the
                    // fragment's own.
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) () -> MoodListFragment.this).invoke()).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                },
                () -> MoodListFragment.this.getViewModelFactory()
        );
        mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                () -> {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, so this lazy must not be read before onAttach.
                    ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                },
                () -> MoodListFragment.this.getViewModelFactory()
        );
        calendarViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoodViewModel.class),
                () -> {
                    // Same activity store as mainViewModel, so both activity-scoped view models
                    // share one ViewModelStore.
                    ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                },
                () -> MoodListFragment.this.getViewModelFactory()
        );
    }

    /**
     * Returns the injected factory, or null if injection has not run yet.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory fragmentScope = viewModelFactory;
        if (fragmentScope != null) {
            return fragmentScope;
        }
        return null;
    }

    /**
     * The first call creates the MoodViewModel through the factory, and later calls return the
     * cached instance.
     */
    public final MoodViewModel getCalendarViewModel() {
        return (MoodViewModel) calendarViewModel.getValue();
    }

    /**
     * The first call creates the fragment-scoped MoodListViewModel, and later calls return the
     * cached instance.
     */
    public final MoodListViewModel getMoodViewModel() {
        return (MoodListViewModel) moodViewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // super.onAttach runs before the host lookup, so getContext and getActivity are already
        // available to the checks below.
        super.onAttach(context);

        // Looks for a RootHost in three places in order, and the first match wins. If
        // none of them implements it, attaching fails with IllegalStateException.
        Fragment parent = getParentFragment();
        RootHost bottomInsetSource = parent instanceof RootHost ? (RootHost) parent : null;
        if (bottomInsetSource == null) {
            Context hostContext = getContext();
            RootHost bottomInsetSource2 = hostContext instanceof RootHost ? (RootHost) hostContext : null;
            if (bottomInsetSource2 == null) {
                Activity activity = getActivity();
                RootHost bottomInsetSource3 = activity instanceof RootHost ? (RootHost) activity : null;
                bottomInsetSource = bottomInsetSource3;
            } else {
                bottomInsetSource = bottomInsetSource2;
            }
        }

        // Whichever candidate matched is kept for the life of the attachment, and later host
        // lookups do not happen again.
        if (bottomInsetSource != null) {
            host = bottomInsetSource;
            return;
        }

        // The message names the Kotlin class of RootHost, to make it clear which interface no
        // candidate implemented.
        throw new IllegalStateException("Cannot find callback " + Reflection.getOrCreateKotlinClass(RootHost.class));
    }

    /**
     * Called after ChangeMoodFragment saves a mood. If the mood image has text, a message overlay
     * is shown and loading the month waits until the overlay is dismissed. Otherwise the month
     * loads at once. Both paths then set pendingScrollDate and try to scroll.
     */
    @Override
    public void onMoodSaved(final MoodEntity mood) {
        String text = mood.getImage().getText();
        // A mood image with text gets a short message before the list scrolls to the mood.
        if (text != null && !StringsKt.isBlank(text)) {
            // The message goes into the host's root container, not this fragment's view, so it
            // sits over the whole host layout.
            ViewGroup rootView = host.getRootContainer();
            MoodImage moodImage = mood.getImage();
            // The dismiss action reloads the saved mood's month. The same function is handed to
            // the back callback, the timed runnable and the click listener, so whichever of them
            // dismisses the message also triggers the load.
            Function0 onDismiss = () -> {
                MoodListFragment.loadMonthMoods(MoodListFragment.this, mood);
                return Unit.INSTANCE;
            };
            // Inflated with attachToRoot false so the root's layout params apply, then added to
            // the container explicitly on the next line.
            View messageView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_mood_created_message, rootView, false);
            rootView.addView(messageView);
            // missingId always holds the id of the view being looked up next. If a lookup returns
            // null, the exception below names that exact view.
            int missingId = R.id.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(messageView, R.id.card);
            if (card != null) {
                missingId = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(messageView, R.id.image);
                if (imageView != null) {
                    missingId = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(messageView, R.id.text);
                    if (textView != null) {
                        ViewMoodCreatedMessageBinding messageBinding = new ViewMoodCreatedMessageBinding((FrameLayout) messageView, card, imageView, textView);
                        // The ObjectRef lets the back callback, the delayed runnable and the click
                        // listener all reach the same callback object, even though it is created
                        // after the ref is passed into its own constructor.
                        ObjectRef backCallback = new ObjectRef<>();
                        backCallback.element = new MoodCreatedMessage$show$1(messageBinding, backCallback, rootView, onDismiss);
                        // Registered with the view lifecycle owner, so the dispatcher drops it
                        // when this fragment's view is destroyed. Because it is added after
                        // closeConfirmCallback, the dispatcher tries it first while it is enabled.
                        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), (OnBackPressedCallback) backCallback.element);
                        // Auto-dismiss after 2000 ms, unless a tap or a back press acts first.
                        messageBinding.getRoot().postDelayed(new MessageDismissRunnable(messageBinding, backCallback, rootView, onDismiss), 2000L);
                        messageBinding.getRoot().setOnClickListener(new ClickActionListener(messageBinding, backCallback, rootView, onDismiss));
                        // Glide loads the mood image's URL into the message with a cross-fade,
                        // tied to the image view's lifecycle.
                        Glide.with(imageView).load(moodImage.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                        textView.setText(moodImage.getText());
                        // Scrolls right away. If the saved mood's row is not in the adapter yet,
                        // pendingScrollDate stays set until the moods observer calls
                        // scrollToPendingMood again.
                        pendingScrollDate = mood.getDate().toLocalDate();
                        scrollToPendingMood();
                        return;
                    }
                }
            }
            // Reached only when the card, image or text view is absent from the inflated message
            // layout.
            String resourceName = messageView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // No text to show, so the month loads immediately. The scroll may still have to wait for
        // the resulting moods emission.
        loadMonthMoods(this, mood);
        pendingScrollDate = mood.getDate().toLocalDate();
        scrollToPendingMood();
    }

    /**
     * Adds the flag 1 << 8, which is 256, the same value the saved-event observer in onViewCreated
     * adds.
     */
    @Override
    public void onMoodRemoved(MoodEntity mood) {
        ((MainViewModel) mainViewModel.getValue()).addFlag(1 << 8);
    }

    /**
     * Scrolls to the row of the mood on pendingScrollDate. It does nothing when the view, the list
     * or a FastAdapter is missing, or when no row matches. With rows [divider, mood on the 3rd,
     * mood on the 5th] and a pending 5th, it scrolls to index 2. With a pending 3rd, it scrolls to
     * divider index 0 instead.
     */
    public final void scrollToPendingMood() {
        View root = getView();
        final RecyclerView list;
        if (root == null) {
            list = null;
        } else {
            list = (RecyclerView) root.findViewById(R.id.list);
        }
        if (list == null) {
            return;
        }

        FastAdapter adapter = list.getAdapter() instanceof FastAdapter ? (FastAdapter) list.getAdapter() : null;
        if (adapter == null) {
            return;
        }

        // Read once before the loop. A null pending date matches no mood, because every mood's
        // date is non-null here.
        final LocalDate date = pendingScrollDate;
        for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
            final IItem item = adapter.getItem(i);
            // toLocalDate drops the time of day, so any mood on that day matches, and the first
            // one in adapter order wins.
            if (item instanceof MoodContentItem && Intrinsics.areEqual(((MoodContentItem) item).mood.getDate().toLocalDate(), date)) {
                // Prefer the month divider right above the mood.
                final int previousIndex = i - 1;
                // A mood that opens its month has its divider at i - 1, so the divider is scrolled
                // into view together with the mood.
                if (adapter.getItem(previousIndex) instanceof MoodMonthDividerItem) {
                    list.smoothScrollToPosition(previousIndex);
                } else {
                    list.smoothScrollToPosition(i);
                }
                // Cleared only here, on a match. This keeps a later emission from scrolling to the
                // same mood again.
                pendingScrollDate = null;
                break;
            }
        }
    }

    /**
     * Scrolls to the divider row whose yearMonth equals the argument, using the first match. If no
     * divider matches, nothing scrolls. isSmoothScroll picks an animated scroll or a jump. The
     * selected-month observer passes true, and the first moods load passes false.
     */
    public final void scrollToMonth(YearMonth yearMonth, boolean isSmoothScroll) {
        View root = getView();
        final RecyclerView list;
        if (root == null) {
            list = null;
        } else {
            list = (RecyclerView) root.findViewById(R.id.list);
        }
        if (list == null) {
            return;
        }

        FastAdapter adapter = list.getAdapter() instanceof FastAdapter ? (FastAdapter) list.getAdapter() : null;
        if (adapter == null) {
            return;
        }

        for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
            final IItem item = adapter.getItem(i);
            if (item instanceof MoodMonthDividerItem && Intrinsics.areEqual(((MoodMonthDividerItem) item).yearMonth, yearMonth)) {
                if (isSmoothScroll) list.smoothScrollToPosition(i);
                else list.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Binds the ten views of fragment_mood_list, then wires back handling, buttons, the picker
     * strip, the calendar observers, the mood list and the edit observers. If any view is absent,
     * it throws NullPointerException naming the first one not found, and none of the wiring
     * happens.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Context context = view.getContext();

        // Same missingId pattern as the message binding: the id is set before each lookup so the
        // final exception can name it.
        int missingId = R.id.btnCalendar;
        ImageView btnCalendar = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCalendar);
        if (btnCalendar != null) {
            missingId = R.id.btnChangeMoodView;
            ImageView btnChangeMoodView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnChangeMoodView);
            if (btnChangeMoodView != null) {
                missingId = R.id.btnClose;
                ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
                if (btnClose != null) {
                    missingId = R.id.btnSave;
                    ImageView btnSave = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSave);
                    if (btnSave != null) {
                        missingId = R.id.layoutContent;
                        CoordinatorLayout layoutContent = (CoordinatorLayout) ViewBindings.findChildViewById(view,
                                R.id.layoutContent);
                        if (layoutContent != null) {
                            missingId = R.id.layoutHint;
                            ConstraintLayout layoutHint = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.layoutHint);
                            if (layoutHint != null) {
                                missingId = R.id.list;
                                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                                if (list != null) {
                                    missingId = R.id.listMood;
                                    RecyclerView listMood = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listMood);
                                    if (listMood != null) {
                                        missingId = R.id.textHint;
                                        TextView textHint = (TextView) ViewBindings.findChildViewById(view, R.id.textHint);
                                        if (textHint != null) {
                                            missingId = R.id.textMoodMonth;
                                            TextView textMoodMonth = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.textMoodMonth);
                                            if (textMoodMonth != null) {
                                                // The root view passed in must be a
                                                // ConstraintLayout, or this cast fails.
                                                final MoodListBinding binding = new MoodListBinding((ConstraintLayout) view,
                                                        btnCalendar, btnChangeMoodView, btnClose, btnSave,
                                                        layoutContent, layoutHint, list, listMood, textHint,
                                                        textMoodMonth);
                                                ConstraintLayout bindingRoot = binding.getRoot();
                                                MoodListInsetsListener insetsListener = new MoodListInsetsListener(this);
                                                // MoodListInsetsListener gets window insets for the
                                                // whole screen root.
                                                ViewCompat.setOnApplyWindowInsetsListener(bindingRoot, insetsListener);

                                                final OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
                                                Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
                                                // Created disabled, so back presses pass through
                                                // until an edit observer enables it.
                                                final BackPressedCallback closeConfirmCallback = new BackPressedCallback(context, onBackPressedDispatcher);
                                                // Tied to the view lifecycle, so a recreated view
                                                // registers a fresh callback and the old one is
                                                // removed with the old view.
                                                onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), closeConfirmCallback);
                                                // btnClose receives the same dispatcher that
                                                // closeConfirmCallback is registered on, along with
                                                // the binding and this fragment.
                                                btnClose.setOnClickListener(new DispatchingClickListener(onBackPressedDispatcher, binding, this));
                                                // One MoodClickHandler class serves four views. The
                                                // trailing int, 0 to 3, is the only thing that tells
                                                // btnCalendar, btnSave, textMoodMonth and
                                                // btnChangeMoodView apart.
                                                btnCalendar.setOnClickListener(new MoodClickHandler(this, binding, 0));
                                                btnSave.setOnClickListener(new MoodClickHandler(this, binding, 1));

                                                // Adapter for the picker strip. Every calendar
                                                // payload below targets its position 0.
                                                ItemAdapter moodPickerItems = new ItemAdapter<>();
                                                final FastAdapter moodPickerAdapter = new FastAdapter<>();
                                                // register the item adapter (its order is its index)
                                                moodPickerAdapter.addAdapter(0, moodPickerItems);
                                                listMood.setAdapter(moodPickerAdapter);
                                                textMoodMonth.setOnClickListener(new MoodClickHandler(this, binding, 2));
                                                // On each selected month, the label is set to the
                                                // month, position 0 of the picker gets a
                                                // ScrollToDate payload, and the main list smoothly
                                                // scrolls to that month's divider if it exists.
                                                LiveDataObserverKt.observe(this, getCalendarViewModel().getSelectedMonth(), value -> {
                                                    LocalDate date = (LocalDate) value;
                                                    TextView monthText = (TextView) binding.textMoodMonth;
                                                    Month month = date.getMonth();
                                                    monthText.setText(WeekdayFormatter.format(month));
                                                    // Because a payload is passed, RecyclerView rebinds
                                                    // position 0 with that payload instead of doing a
                                                    // full rebind.
                                                    moodPickerAdapter.notifyItemChanged(0, new CalendarState.ScrollToDate(date));
                                                    MoodListFragment.this.scrollToMonth(DateConverters.toYearMonth(date), true);
                                                    return Unit.INSTANCE;
                                                });
                                                btnChangeMoodView.setOnClickListener(new MoodClickHandler(this, binding, 3));

                                                // 14 dp and 167 dp are converted to pixels once here
                                                // and handed to LoadingObserver along with the
                                                // picker adapters.
                                                final float paddingTopDp = AppUtilsKt.dpToFloat(context, 14);
                                                final float yDesiredForMini = AppUtilsKt.dpToFloat(context, 167);
                                                getCalendarViewModel().getLoading().observe(getViewLifecycleOwner(),
                                                        new LoadingObserver(binding, moodPickerItems, this, moodPickerAdapter,
                                                                yDesiredForMini, paddingTopDp));
                                                // Each select-date event sends a DayMoodChanged
                                                // payload for that date to picker position 0.
                                                LiveDataObserverKt.observeEvent(this, getCalendarViewModel().getSelectDateEvent(), value -> {
                                                    LocalDate date = (LocalDate) value;
                                                    moodPickerAdapter.notifyItemChanged(0, new CalendarState.DayMoodChanged(date));
                                                    return Unit.INSTANCE;
                                                });
                                                // A refresh trigger sends the RefreshMood singleton
                                                // payload to picker position 0. The event value
                                                // itself is ignored.
                                                LiveDataObserverKt.observeEvent(this, getCalendarViewModel().getRefreshTrigger(), value -> {
                                                    moodPickerAdapter.notifyItemChanged(0, CalendarState.RefreshMood.INSTANCE);
                                                    return Unit.INSTANCE;
                                                });

                                                // Adapter pair for the main list of divider and mood
                                                // rows. listItems is replaced on every moods
                                                // emission.
                                                final ItemAdapter listItems = new ItemAdapter<>();
                                                final FastAdapter listAdapter = new FastAdapter<>();
                                                listAdapter.addAdapter(0, listItems);

                                                // Shared by every MoodContentItem. Edit, delete and
                                                // share find their item through the FastAdapter
                                                // stored in the item view's tag plus the holder's
                                                // binding position. A position of -1 means the
                                                // holder is not bound, so the click is ignored.
                                                final MoodContentCallback callback = new MoodContentCallback() {
                                                    @Override
                                                    public void onEditClick(MoodContentItem$ViewHolder holder) {
                                                        View itemView = holder.itemView;
                                                        Object tag;
                                                        if (itemView == null) {
                                                            tag = null;
                                                        } else {
                                                            // FastAdapter stores itself on each item view under
                                                            // fastadapter_item_adapter, which is how the holder
                                                            // finds its adapter here.
                                                            tag = itemView.getTag(R.id.fastadapter_item_adapter);
                                                        }
                                                        FastAdapter tagAdapter;
                                                        if (tag instanceof FastAdapter) {
                                                            tagAdapter = (FastAdapter) tag;
                                                        } else {
                                                            tagAdapter = null;
                                                        }
                                                        IItem item;
                                                        if (tagAdapter != null) {
                                                            Integer position = holder.getBindingAdapterPosition();
                                                            if (position.intValue() == -1) {
                                                                position = null;
                                                            }
                                                            if (position != null) {
                                                                item = tagAdapter.getItem(position);
                                                            } else {
                                                                item = null;
                                                            }
                                                        } else {
                                                            item = null;
                                                        }
                                                        // The cast assumes only MoodContentItem holders call
                                                        // this callback, since divider rows never receive
                                                        // it.
                                                        final MoodContentItem moodItem = (MoodContentItem) item;
                                                        if (moodItem == null) {
                                                            return;
                                                        }

                                                        MoodEntity mood = moodItem.mood;
                                                        // Opens the picker on the existing mood's id with no
                                                        // date. When it saves, onMoodSaved runs.
                                                        openChangeMood(mood.getId(), null);
                                                    }

                                                    @Override
                                                    public void onDeleteClick(MoodContentItem$ViewHolder holder) {
                                                        View itemView = holder.itemView;
                                                        IItem item = null;
                                                        Object tag;
                                                        if (itemView == null) {
                                                            tag = null;
                                                        } else {
                                                            tag = itemView.getTag(R.id.fastadapter_item_adapter);
                                                        }
                                                        FastAdapter tagAdapter;
                                                        if (tag instanceof FastAdapter) {
                                                            tagAdapter = (FastAdapter) tag;
                                                        } else {
                                                            tagAdapter = null;
                                                        }
                                                        if (tagAdapter != null) {
                                                            Integer position = holder.getBindingAdapterPosition();
                                                            if (position.intValue() == -1) {
                                                                position = null;
                                                            }
                                                            if (position != null) {
                                                                item = tagAdapter.getItem(position);
                                                            }
                                                        }
                                                        final MoodContentItem moodItem = (MoodContentItem) item;
                                                        if (moodItem == null) {
                                                            return;
                                                        }

                                                        // Nothing is deleted until the user confirms. The
                                                        // confirm action reads the id from the captured
                                                        // moodItem, not from the holder, which may be
                                                        // rebound by then.
                                                        ConfirmDialog dialog = new ConfirmDialog(context, 1);
                                                        dialog.show(
                                                                R.string.mood_delete_confirmation_title, null,
                                                                R.string.mood_delete_confirmation_desp, 0, 0, null,
                                                                () -> {
                                                                    MoodListViewModel viewModel = getMoodViewModel();
                                                                    long id = moodItem.mood.getId();
                                                                    Objects.requireNonNull(viewModel);
                                                                    viewModel.delete(id);
                                                                    return Unit.INSTANCE;
                                                                });
                                                    }

                                                    @Override
                                                    public void onShareClick(MoodContentItem$ViewHolder holder) {
                                                        View itemView = holder.itemView;
                                                        Object tag;
                                                        if (itemView == null) {
                                                            tag = null;
                                                        } else {
                                                            tag = itemView.getTag(R.id.fastadapter_item_adapter);
                                                        }
                                                        FastAdapter tagAdapter;
                                                        if (tag instanceof FastAdapter) {
                                                            tagAdapter = (FastAdapter) tag;
                                                        } else {
                                                            tagAdapter = null;
                                                        }
                                                        IItem item;
                                                        if (tagAdapter != null) {
                                                            Integer position = holder.getBindingAdapterPosition();
                                                            if (position.intValue() == -1) {
                                                                position = null;
                                                            }
                                                            if (position != null) {
                                                                item = tagAdapter.getItem(position);
                                                            } else {
                                                                item = null;
                                                            }
                                                        } else {
                                                            item = null;
                                                        }
                                                        final MoodContentItem moodItem = (MoodContentItem) item;
                                                        if (moodItem == null) {
                                                            return;
                                                        }
                                                        ShareMoodFragment shareMoodFragment = new ShareMoodFragment();
                                                        MoodEntity mood = moodItem.mood;
                                                        // The mood travels in the bundle under the "mood"
                                                        // key. bundleOf throws IllegalArgumentException if
                                                        // MoodEntity is not a type a Bundle can hold.
                                                        shareMoodFragment.setArguments(BundleKt.bundleOf(new Pair<>("mood", mood)));
                                                        // Shown in the child fragment manager, so the share
                                                        // sheet belongs to this fragment.
                                                        shareMoodFragment.show(MoodListFragment.this.getChildFragmentManager(), null);
                                                    }

                                                    @Override
                                                    public void onTextChanged(int pos, String text) {
                                                        IItem item = listAdapter.getItem(pos);
                                                        if (!(item instanceof MoodContentItem)) {
                                                            return;
                                                        }

                                                        MoodContentItem moodItem = (MoodContentItem) item;
                                                        MoodListViewModel viewModel = getMoodViewModel();
                                                        // Copy of the mood with only the text replaced. Id,
                                                        // date, image and server id are kept.
                                                        MoodEntity mood = moodItem.mood.copy(moodItem.mood.getId(), text, moodItem.mood.getDate(), moodItem.mood.getImage(), moodItem.mood.getServerId());
                                                        Objects.requireNonNull(viewModel);
                                                        MutableLiveData editedMoods = viewModel.getEditedMoods();
                                                        List current = (List) editedMoods.getValue();
                                                        // A null list counts as empty. Each call appends a
                                                        // new entry, and nothing here replaces an earlier
                                                        // one for the same id, so two edits of one mood
                                                        // leave two entries, the later one last.
                                                        editedMoods.setValue(CollectionsKt.plus(current == null ? EmptyList.INSTANCE : current, mood));
                                                    }
                                                };
                                                // The adapter is set before the moods observer
                                                // exists, so the first emission finds it attached.
                                                list.setAdapter(listAdapter);

                                                // Only the first load jumps to the current month.
                                                final BooleanRef isFirstLoad = new BooleanRef();
                                                isFirstLoad.element = true;

                                                // Runs once, just before the list's first draw, when
                                                // its height is known. The moods observer is only
                                                // registered then, so the padding is in place before
                                                // any rows arrive.
                                                OneShotPreDrawListener.add(list, () -> {
                                                    RecyclerView listView = (RecyclerView) binding.list;
                                                    Intrinsics.checkNotNullExpressionValue(listView, "binding.list");

                                                    // Bottom padding is the list height minus 237 dp,
                                                    // never below 0. At 3x density with a 1800 px list,
                                                    // 237 dp is 711 px, giving 1089 px of padding. That
                                                    // lets the last rows scroll up to near the top.
                                                    final int deltaView = AppUtilsKt.dpToInt(context, 237);
                                                    final int newPaddingBottom = Math.max(((RecyclerView) binding.list).getHeight() - deltaView, 0);
                                                    listView.setPadding(
                                                            listView.getPaddingLeft(),
                                                            listView.getPaddingTop(),
                                                            listView.getPaddingRight(),
                                                            newPaddingBottom
                                                    );

                                                    // Removing observers for this owner first ensures
                                                    // only one moods observer is active for this view.
                                                    getMoodViewModel().getMoods().removeObservers(MoodListFragment.this.getViewLifecycleOwner());
                                                    getMoodViewModel().getMoods().observe(MoodListFragment.this.getViewLifecycleOwner(), new Observer() {
                                                        @Override
                                                        public void onChanged(Object value) {
                                                            // Builds the rows: a divider before the first mood
                                                            // and another wherever a mood's year-month differs
                                                            // from the one before it. Moods from two January
                                                            // days and one February day become [Jan divider,
                                                            // mood, mood, Feb divider, mood]. Only neighbours
                                                            // are compared, so the order of moodList decides the
                                                            // grouping.
                                                            final List moodList = (List) value;
                                                            final ArrayList newMoodList = new ArrayList<>();
                                                            switch (moodList.size()) {
                                                                case 0:
                                                                    // Clears right away. newMoodList stays empty, so the
                                                                    // set call below also sees an empty list.
                                                                    listItems.clear();
                                                                    break;
                                                                case 1:
                                                                    final MoodEntity mood = (MoodEntity) CollectionsKt.first(moodList);
                                                                    newMoodList.add(new MoodMonthDividerItem(DateConverters.toYearMonth(mood.getDate().toLocalDate())));
                                                                    newMoodList.add(new MoodContentItem(mood, callback));
                                                                    break;
                                                                default:
                                                                    final MoodEntity firstMood = (MoodEntity) CollectionsKt.first(moodList);
                                                                    newMoodList.add(new MoodMonthDividerItem(DateConverters.toYearMonth(firstMood.getDate().toLocalDate())));
                                                                    newMoodList.add(new MoodContentItem(firstMood, callback));
                                                                    for (int i = 1, size = moodList.size(); i < size; i++) {
                                                                        final MoodEntity previousMood = (MoodEntity) moodList.get(i - 1);
                                                                        final MoodEntity currentMood = (MoodEntity) moodList.get(i);
                                                                        if (!DateConverters.toYearMonth(previousMood.getDate().toLocalDate()).equals(DateConverters.toYearMonth(currentMood.getDate().toLocalDate()))) {
                                                                            newMoodList.add(new MoodMonthDividerItem(DateConverters.toYearMonth(currentMood.getDate().toLocalDate())));
                                                                        }
                                                                        newMoodList.add(new MoodContentItem(currentMood, callback));
                                                                    }
                                                                    break;
                                                            }

                                                            // FastAdapterDiffUtil compares the old and new items
                                                            // and sends only the changes to the list.
                                                            FastAdapterDiffUtil.INSTANCE.set(listItems, newMoodList);
                                                            ((View) binding.layoutHint).setVisibility(moodList.isEmpty() ? View.VISIBLE : View.GONE);

                                                            // The first emission jumps without animation to the
                                                            // current month's divider, if one exists. Later
                                                            // emissions retry the pending scroll instead, which
                                                            // is how a scroll requested before the reload finds
                                                            // its row.
                                                            if (isFirstLoad.element) {
                                                                MoodListFragment.this.scrollToMonth(YearMonth.now(), false);
                                                                isFirstLoad.element = false;
                                                            } else {
                                                                MoodListFragment.this.scrollToPendingMood();
                                                            }
                                                        }
                                                    });
                                                });
                                                // Edited moods show save in place of the calendar
                                                // button and switch closeConfirmCallback on.
                                                getMoodViewModel().getEditedMoods().observe(getViewLifecycleOwner(), new ViewObserver(binding, closeConfirmCallback));
                                                // editingState also drives closeConfirmCallback,
                                                // through ExitCallbackObserver with the same
                                                // binding.
                                                getMoodViewModel().getEditingState().observe(getViewLifecycleOwner(), new ExitCallbackObserver(binding, closeConfirmCallback));
                                                // Each saved event adds flag 256 to the
                                                // activity-scoped MainViewModel.
                                                LiveDataObserverKt.observeEvent(this, getMoodViewModel().getSavedEvent(), value -> {
                                                    ((MainViewModel) mainViewModel.getValue()).addFlag(256);
                                                    return Unit.INSTANCE;
                                                });
                                                // Success path. Falling through to the lines below
                                                // happens only when a lookup has failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is the id of the first view not found in the chain above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static helper given a binding and the fragment. It hides the inset type 8 through the root's
     * insets controller, then clears focus in the activity window. Each step is skipped when its
     * controller, activity, window or decor view is null.
     */
    public static final void bindMoodList(final MoodListBinding binding, final MoodListFragment this_) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(binding.getRoot());
        if (controller != null) {
            controller.hide(8);
        }

        Activity activity = this_.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.clearFocus();
                }
            }
        }
    }

    /**
     * Marks the mood's year-month as loaded in the calendar's loadedMonths map, then starts a
     * coroutine in the calendar view model's scope to load the day moods for that month and day. A
     * mood on the 17th of some March records that year's March and loads with day 17.
     */
    public static final void loadMonthMoods(final MoodListFragment moodListFragment, final MoodEntity mood) {
        MoodViewModel calendarViewModel = moodListFragment.getCalendarViewModel();
        LocalDate day = mood.getDate().toLocalDate();
        Objects.requireNonNull(calendarViewModel);

        Intrinsics.checkNotNullParameter(day, "localDate");
        // Built from year and month only, so every day of a month maps to the same key. Putting it
        // again for another day in the same month just overwrites TRUE with TRUE.
        YearMonth date = YearMonth.of(day.getYear(), day.getMonth());
        calendarViewModel.getLoadedMonths().put(date, Boolean.TRUE);
        // The coroutine is tied to the view model's scope, so it is cancelled when that view model
        // is cleared, not when this fragment's view goes.
        AppUtilsKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), null, 0,
                (scope, continuation) -> LoadDayMoodsCoroutineKt.loadDayMoods(calendarViewModel, date, day, continuation), 3, null);
    }

    /** Opens the mood picker on a mood (id) or, for id 0, on a new mood of date. */
    public final void openChangeMood(long id, LocalDate date) {
        ChangeMoodFragment changeMoodFragment = new ChangeMoodFragment();
        changeMoodFragment.setArguments(ChangeMoodFragment.Companion.createArguments(id, date));
        // Shown in the child fragment manager, and the picker reports back through this fragment's
        // MoodCallback methods.
        changeMoodFragment.show(getChildFragmentManager(), null);
    }

    /**
     * The exit confirmation: created disabled; ViewObserver (kind 7) on editedMoods and
     * ExitCallbackObserver on editingState switch it on and off, so the exit dialog only appears
     * while there are edits to lose.
     */
    public static final class BackPressedCallback extends OnBackPressedCallback {
        private final Context context;
        private final OnBackPressedDispatcher onBackPressedDispatcher;

        public BackPressedCallback(Context context, OnBackPressedDispatcher onBackPressedDispatcher) {
            // false is the initial enabled state. The observers wired in onViewCreated switch it
            // on and off.
            super(false);
            this.context = context;
            this.onBackPressedDispatcher = onBackPressedDispatcher;
        }

        @Override
        public void handleOnBackPressed() {
            ConfirmDialog dialog = new ConfirmDialog(context, 1);
            dialog.show(R.string.mood_exit_title, null,
                    R.string.mood_exit_desp, 0, 0, null, () -> {
                        // Disabling before re-dispatching means this callback is skipped on the
                        // second pass, so the next enabled callback or the activity's default back
                        // handling runs instead of the dialog showing again.
                        setEnabled(false);
                        onBackPressedDispatcher.onBackPressed();
                        return Unit.INSTANCE;
                    });
        }
    }
}
