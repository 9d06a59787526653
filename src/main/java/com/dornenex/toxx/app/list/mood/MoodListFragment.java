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
import java.util.WeakHashMap;

import unnamed.AppUtilsKt;
import unnamed.BaseScreen;
import unnamed.RootHost;
import unnamed.ChangeMoodFragment;
import unnamed.ConfirmDialog;
import unnamed.DateConverters;
import unnamed.DeleteMoodCoroutine;
import unnamed.DispatchingClickListener;
import unnamed.ExitCallbackObserver;
import unnamed.FragmentHost;
import unnamed.HomeBinding;
import unnamed.InjectedDependency;
import unnamed.ListItem;
import unnamed.LiveDataObserverKt;
import unnamed.LoadDayMoodsCoroutine;
import unnamed.LoadingObserver;
import unnamed.MainViewModel;
import unnamed.MessageBackCallback;
import unnamed.MessageClickListener;
import unnamed.MessageDismissRunnable;
import unnamed.Mood;
import unnamed.MoodCalendarViewModel;
import unnamed.MoodClickHandler;
import unnamed.MoodCreatedMessageBinding;
import unnamed.MoodImage;
import unnamed.MoodItem;
import unnamed.MoodListInsetsListener;
import unnamed.MoodListViewModel;
import unnamed.MoodMonthDividerItem;
import unnamed.MoodPickerPayload;
import unnamed.ShareMoodFragment;
import unnamed.WeekdayFormatter;

public final class MoodListFragment extends BaseScreen implements ChangeMoodFragment.MoodCallback {
    public static final int DEFAULT_INDEX = 0;

    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Mood list state belongs to this fragment. The main and calendar view models come from the
     * activity's store, so they are shared with other screens of the same activity.
     */
    public final Lazy moodViewModel;
    public final Lazy mainViewModel;
    public final Lazy calendarViewModel;

    public RootHost host;

    public InjectedDependency injectedDependency;

    /**
     * null means no scroll is pending.
     */
    public LocalDate pendingScrollDate;

    public MoodListFragment() {
        super(R.layout.fragment_mood_list);
        moodViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoodListViewModel.class),
                () -> {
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
                    ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                },
                () -> MoodListFragment.this.getViewModelFactory()
        );
        calendarViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoodCalendarViewModel.class),
                () -> {
                    ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                },
                () -> MoodListFragment.this.getViewModelFactory()
        );
    }

    /**
     * The factory lambdas read this field only when a view model is first requested, so the field
     * must be set before then.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory fragmentScope = viewModelFactory;
        if (fragmentScope != null) {
            return fragmentScope;
        }
        return null;
    }

    public final MoodCalendarViewModel getCalendarViewModel() {
        return (MoodCalendarViewModel) calendarViewModel.getValue();
    }

    public final MoodListViewModel getMoodViewModel() {
        return (MoodListViewModel) moodViewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Looks for a RootHost in three places in order, and the first match wins. If
        // none of them implements it, attaching fails with IllegalStateException.
        Fragment parent = this.u;
        RootHost bottomInsetSource = parent instanceof RootHost ? (RootHost) parent : null;
        if (bottomInsetSource == null) {
            Context hostContext = j();
            RootHost bottomInsetSource2 = hostContext instanceof RootHost ? (RootHost) hostContext : null;
            if (bottomInsetSource2 == null) {
                FragmentHost activity = g();
                RootHost bottomInsetSource3 = activity instanceof RootHost ? (RootHost) activity : null;
                bottomInsetSource = bottomInsetSource3;
            } else {
                bottomInsetSource = bottomInsetSource2;
            }
        }

        if (bottomInsetSource != null) {
            host = bottomInsetSource;
            return;
        }

        throw new IllegalStateException("Cannot find callback " + Reflection.getOrCreateKotlinClass(RootHost.class));
    }

    @Override
    public void onMoodSaved(final Mood mood) {
        // Only a non-blank text shows the confirmation message. Otherwise the month load and the
        // scroll start right away.
        String text = mood.image.text;
        // A mood image with text gets a short message before the list scrolls to the mood.
        if (text != null && !StringsKt.isBlank(text)) {
            ViewGroup rootView = host.getRootContainer();
            MoodImage moodImage = mood.image;
            // Loading the month is deferred until the message goes away. The three dismissal paths
            // below (back press, the 2000 ms timer, a tap) all receive this same onDismiss.
            Function0 onDismiss = () -> {
                MoodListFragment.loadMonthMoods(MoodListFragment.this, mood);
                return Unit.INSTANCE;
            };
            // Inflated without attaching and then added by hand, so the root's layout params apply
            // while the view still goes on top of the root's other children.
            View messageView = LayoutInflater.from(k0())
                    .inflate(R.layout.view_mood_created_message, rootView, false);
            rootView.addView(messageView);
            // missingId always names the view currently being looked up, so the exception reports
            // the first one that is absent.
            int missingId = R.id.card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(messageView, R.id.card);
            if (card != null) {
                missingId = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(messageView, R.id.image);
                if (imageView != null) {
                    missingId = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(messageView, R.id.text);
                    if (textView != null) {
                        MoodCreatedMessageBinding messageBinding = new MoodCreatedMessageBinding((FrameLayout) messageView, card, imageView, textView);
                        // The holder lets the back callback, the timed runnable and the click
                        // listener all reach the same callback instance. The callback itself gets
                        // the holder before element is assigned, so it can only read element
                        // later, once dismissal happens.
                        ObjectRef backCallback = new ObjectRef<>();
                        backCallback.element = new MessageBackCallback(messageBinding, backCallback, rootView, onDismiss);
                        requireActivity().onBackPressedDispatcher.addCallback(E(), (OnBackPressedCallback) backCallback.element);
                        // Auto-dismisses after 2000 ms unless the message was already dismissed by
                        // back or tap.
                        messageBinding.getRoot().postDelayed(new MessageDismissRunnable(messageBinding, backCallback, rootView, onDismiss, 0), 2000L);
                        messageBinding.getRoot().setOnClickListener(new MessageClickListener(messageBinding, backCallback, rootView, onDismiss));
                        Glide.with(imageView).load(moodImage.imageUrl).Y(DrawableTransitionOptions.defaultOptions()).into(imageView);
                        textView.setText(moodImage.text);
                        // The list may not contain the saved mood yet. In that case
                        // scrollToPendingMood leaves the date set, and the allMoods observer
                        // retries it after the list next changes.
                        pendingScrollDate = mood.date;
                        scrollToPendingMood();
                        return;
                    }
                }
            }
            String resourceName = messageView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        loadMonthMoods(this, mood);
        pendingScrollDate = mood.date;
        scrollToPendingMood();
    }

    @Override
    public void onMoodRemoved(Mood mood) {
        ((MainViewModel) mainViewModel.getValue()).addFlag(1 << 8);
    }

    /**
     * Scrolls to the mood whose date equals pendingScrollDate. It returns quietly when there is no
     * view yet or the adapter is not a FastAdapterRef. With several moods on the same date, the
     * first one in list order wins.
     */
    public final void scrollToPendingMood() {
        View root = F;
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

        final LocalDate date = pendingScrollDate;
        for (int i = 0, count = adapter.itemCount; i < count; i++) {
            final ListItem item = adapter.getItem(i);
            if (item instanceof MoodItem && Intrinsics.areEqual(((MoodItem) item).mood.date, date)) {
                // Prefer the month divider right above the mood.
                final int previousIndex = i - 1;
                // Scrolls to the month divider when it directly precedes the mood, so the month
                // header stays in view. The list built in onViewCreated puts a divider above the
                // first mood, so a matching mood is never at index 0.
                if (adapter.getItem(previousIndex) instanceof MoodMonthDividerItem) {
                    list.m0(previousIndex);
                } else {
                    list.m0(i);
                }
                // Cleared only on a match. An unmatched date stays pending for the next list
                // update.
                pendingScrollDate = null;
                break;
            }
        }
    }

    /**
     * Scrolls to the divider of the given month, smoothly or not as asked. If the month has no
     * divider, it does nothing.
     */
    public final void scrollToMonth(YearMonth yearMonth, boolean isSmoothScroll) {
        View root = F;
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

        for (int i = 0, count = adapter.itemCount; i < count; i++) {
            final ListItem item = adapter.getItem(i);
            if (item instanceof MoodMonthDividerItem && Intrinsics.areEqual(((MoodMonthDividerItem) item).yearMonth, yearMonth)) {
                if (isSmoothScroll) list.m0(i);
                else list.j0(i);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Context context = view.getContext();

        // Each lookup updates missingId first. The first absent view stops the chain and is named
        // in the exception at the end.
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
                                                final HomeBinding binding = new HomeBinding((ConstraintLayout) view,
                                                        btnCalendar, btnChangeMoodView, btnClose, btnSave,
                                                        layoutContent, layoutHint, list, listMood, textHint,
                                                        textMoodMonth);
                                                ConstraintLayout bindingRoot = binding.getRoot();
                                                MoodListInsetsListener insetsListener = new MoodListInsetsListener(this);
                                                WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.viewAnimators;
                                                ViewCompat.insetsImpl.setOnApplyWindowInsetsListener(bindingRoot, insetsListener);

                                                final OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().onBackPressedDispatcher;
                                                Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
                                                // Created disabled. ExitCallbackObserver on
                                                // editingState switches it on and off, so the exit
                                                // dialog only appears while there are edits to lose.
                                                OnBackPressedCallback closeConfirmCallback = new OnBackPressedCallback(false) {
                                                    @Override
                                                    public void handleOnBackPressed() {
                                                        ConfirmDialog dialog = new ConfirmDialog(context, 1);
                                                        ConfirmDialog.show(dialog, R.string.mood_exit_title, null,
                                                                R.string.mood_exit_desp, 0, 0, null, () -> {
                                                                    // Disabled before back handling continues, so this
                                                                    // callback no longer intercepts back presses and the
                                                                    // dialog does not reopen.
                                                                    this.enabled = false;
                                                                    onBackPressedDispatcher.b();
                                                                    return Unit.INSTANCE;
                                                                }, 58);
                                                    }
                                                };
                                                onBackPressedDispatcher.addCallback(E(), closeConfirmCallback);
                                                btnClose.setOnClickListener(new DispatchingClickListener(onBackPressedDispatcher, binding, this));
                                                int listOrder = 0;
                                                btnCalendar.setOnClickListener(new MoodClickHandler(this, binding, 0));
                                                btnSave.setOnClickListener(new MoodClickHandler(this, binding, 1));

                                                ItemAdapter moodPickerItems = new ItemAdapter<>();
                                                final FastAdapter moodPickerAdapter = new FastAdapter<>();
                                                moodPickerAdapter.adapters.add(0, moodPickerItems);
                                                moodPickerItems.setAdapter(moodPickerAdapter);
                                                // Give each sub-adapter its position within the adapter.
                                                Iterator iterator = moodPickerAdapter.adapters.iterator();
                                                int order = 0;
                                                while (iterator.hasNext()) {
                                                    Object subAdapter = iterator.next();
                                                    int nextOrder = order + 1;
                                                    if (order < 0) {
                                                        CollectionsKt.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    ((IAdapter) subAdapter).setOrder(order);
                                                    order = nextOrder;
                                                }
                                                moodPickerAdapter.cacheSizes();
                                                listMood.setAdapter(moodPickerAdapter);
                                                textMoodMonth.setOnClickListener(new MoodClickHandler(this, binding, 2));
                                                // The picker adapter holds a single item at position
                                                // 0, so each update goes out as a payload on that
                                                // position instead of rebuilding it. The mood list
                                                // also scrolls smoothly to the divider of the
                                                // selected month.
                                                LiveDataObserverKt.observe(this, getCalendarViewModel().selectedMonth, value -> {
                                                    LocalDate date = (LocalDate) value;
                                                    TextView monthText = (TextView) binding.textMoodMonth;
                                                    Month month = date.getMonth();
                                                    monthText.setText(WeekdayFormatter.format(month));
                                                    moodPickerAdapter.notifyItemChanged(0, new MoodPickerPayload.MonthChanged(date));
                                                    MoodListFragment.this.scrollToMonth(DateConverters.toYearMonth(date), true);
                                                    return Unit.INSTANCE;
                                                });
                                                btnChangeMoodView.setOnClickListener(new MoodClickHandler(this, binding, 3));

                                                // 14dp and 167dp are converted here once and passed
                                                // to LoadingObserver.
                                                final float paddingTopDp = AppUtilsKt.dpToFloat(context, 14);
                                                final float yDesiredForMini = AppUtilsKt.dpToFloat(context, 167);
                                                getCalendarViewModel().isLoading.observe(E(),
                                                        new LoadingObserver(binding, moodPickerItems, this, moodPickerAdapter,
                                                                yDesiredForMini, paddingTopDp));
                                                LiveDataObserverKt.observeEvent(this, getCalendarViewModel().selectDateEvent, value -> {
                                                    LocalDate date = (LocalDate) value;
                                                    moodPickerAdapter.notifyItemChanged(0, new MoodPickerPayload.DateSelected(date));
                                                    return Unit.INSTANCE;
                                                });
                                                LiveDataObserverKt.observeEvent(this, getCalendarViewModel().refreshEvent, value -> {
                                                    moodPickerAdapter.notifyItemChanged(0, MoodPickerPayload.Refresh.INSTANCE);
                                                    return Unit.INSTANCE;
                                                });

                                                final ItemAdapter listItems = new ItemAdapter<>();
                                                final FastAdapter listAdapter = new FastAdapter<>();
                                                listAdapter.adapters.add(0, listItems);
                                                listItems.setAdapter(listAdapter);
                                                // Same ordering step as for the picker adapter, and
                                                // listOrder also starts at 0.
                                                for (Object subAdapter : listAdapter.adapters) {
                                                    int nextOrder = listOrder + 1;
                                                    if (listOrder < 0) {
                                                        CollectionsKt.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    ((IAdapter) subAdapter).setOrder(listOrder);
                                                    listOrder = nextOrder;
                                                }
                                                listAdapter.cacheSizes();

                                                final MoodItem.Callback callback = new MoodItem.Callback() {
                                                    @Override
                                                    public void onEditClick(MoodItem.Holder holder) {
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
                                                        ListItem item;
                                                        if (tagAdapter != null) {
                                                            // -1 means the holder has no adapter position, for
                                                            // example while it is being removed. It maps to
                                                            // null, and the click then does nothing.
                                                            Integer position = holder.f();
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
                                                        // Every path that finds no item leads to the early
                                                        // return below, so a stale or untagged holder opens
                                                        // nothing.
                                                        final MoodItem moodItem = (MoodItem) item;
                                                        if (moodItem == null) {
                                                            return;
                                                        }

                                                        Mood mood = moodItem.mood;
                                                        ChangeMoodFragment changeMoodFragment = new ChangeMoodFragment();
                                                        changeMoodFragment.p0(ChangeMoodFragment.Factory.argumentsOf(ChangeMoodFragment.FACTORY, mood.id, null, 2));
                                                        changeMoodFragment.E0(MoodListFragment.this.i(), null);
                                                    }

                                                    @Override
                                                    public void onDeleteClick(MoodItem.Holder holder) {
                                                        View itemView = holder.itemView;
                                                        ListItem item = null;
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
                                                            Integer position = holder.f();
                                                            if (position.intValue() == -1) {
                                                                position = null;
                                                            }
                                                            if (position != null) {
                                                                item = tagAdapter.getItem(position);
                                                            }
                                                        }
                                                        final MoodItem moodItem = (MoodItem) item;
                                                        if (moodItem == null) {
                                                            return;
                                                        }

                                                        ConfirmDialog dialog = new ConfirmDialog(context, 1);
                                                        ConfirmDialog.show(dialog,
                                                                R.string.mood_delete_confirmation_title, null,
                                                                R.string.mood_delete_confirmation_desp, 0, 0, null,
                                                                () -> {
                                                                    // Deletion runs in the view model's scope, so it is
                                                                    // not tied to this fragment's view lifecycle. The
                                                                    // list refreshes through allMoods rather than here.
                                                                    MoodListViewModel viewModel = getMoodViewModel();
                                                                    long id = moodItem.mood.id;
                                                                    Objects.requireNonNull(viewModel);
                                                                    AppUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                                                                            new DeleteMoodCoroutine(viewModel, id, null), 3, null);
                                                                    return Unit.INSTANCE;
                                                                }, 58);
                                                    }

                                                    @Override
                                                    public void onShareClick(MoodItem.Holder holder) {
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
                                                        ListItem item;
                                                        if (tagAdapter != null) {
                                                            Integer position = holder.f();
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
                                                        final MoodItem moodItem = (MoodItem) item;
                                                        if (moodItem == null) {
                                                            return;
                                                        }
                                                        ShareMoodFragment shareMoodFragment = new ShareMoodFragment();
                                                        Mood mood = moodItem.mood;
                                                        shareMoodFragment.p0(BundleKt.bundleOf(new Pair<>("mood", mood)));
                                                        shareMoodFragment.E0(MoodListFragment.this.i(), null);
                                                    }

                                                    @Override
                                                    public void onTextChanged(int pos, String text) {
                                                        // pos indexes the whole list, dividers included. A
                                                        // divider position is ignored.
                                                        ListItem item = listAdapter.getItem(pos);
                                                        if (!(item instanceof MoodItem)) {
                                                            return;
                                                        }

                                                        MoodItem moodItem = (MoodItem) item;
                                                        MoodListViewModel viewModel = getMoodViewModel();
                                                        // The copy carries the edited text and keeps the
                                                        // rest of the mood.
                                                        Mood mood = Mood.copy$default(moodItem.mood, 0L, text, null, null, null, 29);
                                                        Objects.requireNonNull(viewModel);
                                                        MutableLiveData editedMoods = viewModel.editedMoods;
                                                        List current = (List) editedMoods.getValue();
                                                        // Edits are appended, and a null list counts as
                                                        // empty. Earlier entries for the same mood are not
                                                        // removed here, so one mood edited twice appears
                                                        // twice.
                                                        editedMoods.setValue(CollectionsKt.plus(current == null ? EmptyList.INSTANCE : current, mood));
                                                    }
                                                };
                                                list.setAdapter(listAdapter);

                                                // Only the first load jumps to the current month.
                                                final BooleanRef isFirstLoad = new BooleanRef();
                                                isFirstLoad.element = true;

                                                // Runs once, before the first draw, because the list
                                                // height is only known after layout. The bottom
                                                // padding is the list height minus 237dp, floored at
                                                // 0. For example, an 800px list at density 2 gives
                                                // 800 − 474 = 326px. This padding lets the last
                                                // month's divider scroll up to the top, so the
                                                // scrolls below can land there.
                                                OneShotPreDrawListener.add(list, () -> {
                                                    RecyclerView listView = (RecyclerView) binding.list;
                                                    Intrinsics.checkNotNullExpressionValue(listView, "binding.list");

                                                    final int deltaView = AppUtilsKt.dpToInt(context, 237);
                                                    final int newPaddingBottom = Math.max(((RecyclerView) binding.list).getHeight() - deltaView, 0);
                                                    listView.setPadding(
                                                            listView.getPaddingLeft(),
                                                            listView.getPaddingTop(),
                                                            listView.getPaddingRight(),
                                                            newPaddingBottom
                                                    );

                                                    // Drops any earlier observer on this owner first, so
                                                    // allMoods never feeds two observers that both
                                                    // rebuild the list and scroll.
                                                    getMoodViewModel().allMoods.removeObservers(MoodListFragment.this.E());
                                                    getMoodViewModel().allMoods.observe(MoodListFragment.this.E(), new Observer() {
                                                        @Override
                                                        public void onChanged(Object value) {
                                                            final List moodList = (List) value;
                                                            final ArrayList newMoodList = new ArrayList<>();
                                                            // Groups moods by month and assumes moodList is
                                                            // ordered by date, so that each month's moods sit
                                                            // together. A divider goes before the first mood and
                                                            // before every mood whose year-month differs from
                                                            // the one before it. For example, moods on the 3rd
                                                            // and 9th of one month and the 1st of the next
                                                            // become: divider, mood, mood, divider, mood. As a
                                                            // result, every mood in this list has a divider
                                                            // somewhere above it.
                                                            switch (moodList.size()) {
                                                                case 0:
                                                                    // An empty list clears the items. The diff below
                                                                    // then also applies an empty list, and the hint
                                                                    // becomes visible.
                                                                    listItems.clear();
                                                                    break;
                                                                case 1:
                                                                    final Mood mood = (Mood) CollectionsKt.first(moodList);
                                                                    newMoodList.add(new MoodMonthDividerItem(DateConverters.toYearMonth(mood.date)));
                                                                    newMoodList.add(new MoodItem(mood, callback));
                                                                    break;
                                                                default:
                                                                    final Mood firstMood = (Mood) CollectionsKt.first(moodList);
                                                                    newMoodList.add(new MoodMonthDividerItem(DateConverters.toYearMonth(firstMood.date)));
                                                                    newMoodList.add(new MoodItem(firstMood, callback));
                                                                    for (int i = 1, size = moodList.size(); i < size; i++) {
                                                                        final Mood previousMood = (Mood) moodList.get(i - 1);
                                                                        final Mood currentMood = (Mood) moodList.get(i);
                                                                        if (!DateConverters.toYearMonth(previousMood.date).equals(DateConverters.toYearMonth(currentMood.date))) {
                                                                            newMoodList.add(new MoodMonthDividerItem(DateConverters.toYearMonth(currentMood.date)));
                                                                        }
                                                                        newMoodList.add(new MoodItem(currentMood, callback));
                                                                    }
                                                                    break;
                                                            }

                                                            FastAdapterDiffUtil.set(listItems, newMoodList);
                                                            ((View) binding.layoutHint).setVisibility(moodList.isEmpty() ? View.VISIBLE : View.GONE);

                                                            // Only the first emission jumps, without animation,
                                                            // to the current month. If no mood exists in that
                                                            // month there is no divider for it, and nothing
                                                            // scrolls. Later emissions instead retry any scroll
                                                            // left pending by onMoodSaved.
                                                            if (isFirstLoad.element) {
                                                                MoodListFragment.this.scrollToMonth(YearMonth.now(), false);
                                                                isFirstLoad.element = false;
                                                            } else {
                                                                MoodListFragment.this.scrollToPendingMood();
                                                            }
                                                        }
                                                    });
                                                });
                                                // Keeps closeConfirmCallback's enabled state in step
                                                // with the editing state.
                                                getMoodViewModel().editingState.observe(E(), new ExitCallbackObserver(binding, closeConfirmCallback));
                                                // 256 matches the flag onMoodRemoved sets.
                                                LiveDataObserverKt.observeEvent(this, getMoodViewModel().savedEvent, value -> {
                                                    ((MainViewModel) mainViewModel.getValue()).addFlag(256);
                                                    return Unit.INSTANCE;
                                                });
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides a window inset type through the root's controller and clears focus from the decor
     * view. Each step is skipped when its target is null.
     */
    public static final void clearInputFocus(final HomeBinding binding, final MoodListFragment this_) {
        WindowInsetsControllerCompat controller = ViewCompat.getInsetsController(binding.getRoot());
        if (controller != null) {
            controller.impl.hide(8);
        }

        FragmentHost host = this_.g();
        Activity activity;
        if (host != null) {
            activity = host;
        } else {
            activity = null;
        }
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
     * Marks the month as loaded before starting the load, so the key is present while the
     * coroutine runs. Every day of a month maps to the same YearMonth key.
     */
    public static final void loadMonthMoods(final MoodListFragment moodListFragment, final Mood mood) {
        MoodCalendarViewModel calendarViewModel = moodListFragment.getCalendarViewModel();
        LocalDate day = mood.date;
        Objects.requireNonNull(calendarViewModel);

        Intrinsics.checkNotNullParameter(day, "localDate");
        YearMonth date = YearMonth.of(day.getYear(), day.getMonth());
        calendarViewModel.loadedMonths.put(date, Boolean.TRUE);
        AppUtilsKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), null, 0, new LoadDayMoodsCoroutine(calendarViewModel, date, day, null), 3, null);
    }
}
