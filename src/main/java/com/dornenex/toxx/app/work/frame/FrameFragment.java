/*
 * Frame-picker screen with a category list and a frame list, both fed by paged lists from a
 * WorkViewModel kept in the activity's ViewModelStore. onViewCreated finds the required views,
 * sets up single selection on categories so a chosen category reaches the view model, and builds
 * frame rows whose unlock state comes from the injected AdLoader. Tapping an unlocked frame
 * selects it in the view model; a locked one opens the purchase screen or asks for a rewarded ad.
 * Once the view lifecycle starts, a coroutine subscribes to the frame list, frame detail results
 * and frame events to keep rows current.
 */
package com.dornenex.toxx.app.work.frame;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AdLoader;
import unnamed.FastAdapterUtilsKt;
import unnamed.FeatureFlags;
import unnamed.AppUtilsKt;
import unnamed.BaseFrameItem;
import unnamed.BaseScreen;
import unnamed.CompositeFrameItem;
import unnamed.FrameAdapter;
import unnamed.Frame;
import unnamed.FrameCategoryEntity;
import unnamed.ConfigValues;
import unnamed.IntentFactory;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import unnamed.LiveDataObserverKt;
import unnamed.RecyclerViewUtilsKt;
import unnamed.SelectCategoryAction;
import unnamed.SpacingItemDecoration;
import unnamed.ClickHandler2;
import unnamed.WorkViewModel;

public final class FrameFragment extends BaseScreen {
    public static final int FIRST_POSITION;
    public static final int RESULT_NONE = 0;
    @Inject
    public dagger.Lazy<AdLoader> frameStateRef;
    @Inject
    public IntentFactory noteRouter;
    /**
     * Created on the first getViewModel() call from the activity's ViewModelStore and
     * viewModelFactory, so this fragment shares its WorkViewModel with the hosting activity.
     */
    public final Lazy viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ConfigValues injectedService;

    static {
        FIRST_POSITION = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // missingId is set before each lookup, so when one fails the error below names the first
        // missing view; for example, if imageFrameSticker is absent, the guideline check passes,
        // missingId holds imageFrameSticker's id, and the message ends with that resource name.
        // Views after the failing one are not looked up.
        int missingId = com.dornenex.toxx.R.id.guideline;
        if ((Guideline) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.guideline) != null) {
            missingId = com.dornenex.toxx.R.id.imageFrameSticker;
            if ((ImageView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.imageFrameSticker) != null) {
                missingId = com.dornenex.toxx.R.id.listFrame;
                RecyclerView listFrame = (RecyclerView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.listFrame);
                if (listFrame != null) {
                    missingId = com.dornenex.toxx.R.id.listFrameCategory;
                    RecyclerView listFrameCategory = (RecyclerView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.listFrameCategory);
                    if (listFrameCategory != null) {
                        missingId = com.dornenex.toxx.R.id.viewFrameStickerClickArea;
                        View stickerClickArea = ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.viewFrameStickerClickArea);
                        if (stickerClickArea != null) {
                            // The root must be a ConstraintLayout; any other root type throws
                            // ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            stickerClickArea.setOnClickListener(new ClickHandler2(this));
                            FrameDiffCallback categoryDiffCallback = new FrameDiffCallback();
                            // The differ compares categories with FrameDiffCallback, by id then by
                            // equality, on DiffUtil's default background executor.
                            androidx.recyclerview.widget.AsyncDifferConfig categoryDifferConfig = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(categoryDiffCallback).build();
                            // Maps each FrameCategoryEntity to a CategoryItem row.
                            FrameItemMapper categoryMapper = FrameItemMapper.INSTANCE;
                            // Paged lists without placeholders: a placeholder is never asked for (FastAdapter's default).
                            PagedModelAdapter timerstylebinding = new PagedModelAdapter<>(categoryDifferConfig, position -> {
                                throw new IllegalStateException("No item placeholder defined");
                            }, categoryMapper);
                            // FastAdapter.with registers the category adapter and orders it.
                            FastAdapter fastadapterref = FastAdapter.with(timerstylebinding);
                            // Single selection: choosing a row deselects the previous one, and
                            // FrameItemClickListener forwards the newly selected category to the
                            // view model.
                            SelectExtension selectExtension = com.mikepenz.fastadapter.select.SelectExtensionKt.getSelectExtension(fastadapterref);
                            selectExtension.setSelectable(true);
                            selectExtension.setMultiSelect(false);
                            selectExtension.setSelectionListener(new FrameItemClickListener(listFrameCategory, this));
                            listFrameCategory.setAdapter(fastadapterref);
                            // No item animator, so rows swap without move or change animations
                            // when a new paged list is committed.
                            listFrameCategory.setItemAnimator(null);
                            Context categoryContext = listFrameCategory.getContext();
                            Intrinsics.checkNotNullExpressionValue(categoryContext, "context");
                            // Both spacings go through AppUtilsKt.dpToPx with the list's own context:
                            // 9 for the edge value and 25 for the item value.
                            int edgeSpacing = AppUtilsKt.dpToPx(categoryContext, 9);
                            Context categoryContext2 = listFrameCategory.getContext();
                            Intrinsics.checkNotNullExpressionValue(categoryContext2, "context");
                            int itemSpacing = AppUtilsKt.dpToPx(categoryContext2, 25);
                            listFrameCategory.addItemDecoration(new SpacingItemDecoration(edgeSpacing, itemSpacing, 0));
                            // Each new paged category list goes to FrameStateObserver, which
                            // submits it to the category adapter and runs DispatchRunnable after
                            // the diff is committed.
                            LiveDataObserverKt.observe(this, getViewModel().getFrameCategorySource().getPagedList(), new FrameStateObserver(timerstylebinding, this, listFrameCategory));
                            // Runs when the view model's selected category changes, passing its
                            // id, this fragment and the category list to SelectCategoryAction
                            // through the list's FastAdapter.
                            final class SelectedCategoryObserver extends Lambda implements Function1 {
                                @Override
                                public Object invoke(Object o1) {
                                    FrameCategoryEntity category = (FrameCategoryEntity) o1;
                                    Intrinsics.checkNotNullParameter(category, "it");
                                    FrameFragment fragment = FrameFragment.this;
                                    RecyclerView categoryList = listFrameCategory;
                                    Intrinsics.checkNotNullExpressionValue(categoryList, "");
                                    long categoryId = category.id;
                                    int firstPosition = FrameFragment.FIRST_POSITION;
                                    Objects.requireNonNull(fragment);
                                    FastAdapterUtilsKt.getFastAdapter(categoryList, new SelectCategoryAction(categoryId, fragment, categoryList));
                                    return Unit.INSTANCE;
                                }

                                public SelectedCategoryObserver() {
                                    super(1);
                                }
                            }
                            LiveDataObserverKt.observe(this, getViewModel().getSelectedCategory(), new SelectedCategoryObserver());
                            FrameItemDiffCallback frameDiffCallback = new FrameItemDiffCallback();
                            // Frames are diffed with FrameItemDiffCallback, by id then by
                            // equality.
                            androidx.recyclerview.widget.AsyncDifferConfig frameDifferConfig = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(frameDiffCallback).build();
                            // Builds one row per Frame for the frame adapter, choosing the row
                            // type by display mode and then setting its unlocked flag.
                            final class FrameItemFactory extends Lambda implements Function1 {
                                @Override
                                public Object invoke(Object o) {
                                    Frame frame = (Frame) o;
                                    Intrinsics.checkNotNullParameter(frame, "it");
                                    // Display mode ordinal 0 (Composite) maps to CompositeFrameItem
                                    // and 1 (Single) to FrameAdapter. Any other constant throws, so a new type
                                    // needs a branch here.
                                    int ordinal = frame.getDisplayMode().ordinal();
                                    BaseFrameItem item;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        item = new FrameAdapter(frame);
                                    } else {
                                        item = new CompositeFrameItem(frame);
                                    }
                                    // The loader is fetched anew for every row built, so ids added
                                    // to unlockedIds later affect rows built after that.
                                    AdLoader adLoader = (AdLoader) FrameFragment.this.getFrameStateRef().get();
                                    List<Long> list;
                                    if (adLoader == null) {
                                        list = null;
                                    } else {
                                        list = adLoader.unlockedIds;
                                    }
                                    // When the loader or its id list is null an empty list is
                                    // used, so unlocked is false; for example, unlockedIds [4, 9]
                                    // unlocks the row for frame 9 but not for frame 5.
                                    item.unlocked = (list == null ? EmptyList.INSTANCE : list).contains(frame.getId());
                                    return item;
                                }

                                public FrameItemFactory() {
                                    super(1);
                                }
                            }
                            FrameItemFactory frameItemFactory = new FrameItemFactory();
                            PagedModelAdapter frameBinding = new PagedModelAdapter<>(frameDifferConfig, position -> {
                                throw new IllegalStateException("No item placeholder defined");
                            }, frameItemFactory);
                            // Same registration as for the category adapter.
                            FastAdapter itemAdapter = FastAdapter.with(frameBinding);
                            // FastAdapter click callback for frame rows; it returns true in every
                            // branch, so each click counts as consumed.
                            final class FrameClickHandler extends Lambda implements Function4 {
                                @Override
                                public Object invoke(Object o1, Object o2, Object o3, Object o4) {
                                    View itemView = (View) o1;
                                    IAdapter adapter = (IAdapter) o2;
                                    BaseFrameItem item = (BaseFrameItem) o3;
                                    int position = ((Number) o4).intValue();
                                    Intrinsics.checkNotNullParameter(adapter, "$noName_1");
                                    Intrinsics.checkNotNullParameter(item, "item");
                                    // Rows that are not available go through the purchase or ad
                                    // path and are not selected here.
                                    if (!item.isAvailable()) {
                                        // A locked frame opens the purchase page, or is unlocked by an ad where allowed
                                        if (!item.getModel().getProduct().unlockByAds) {
                                            ComponentActivity activity = FrameFragment.this.requireActivity();
                                            IntentFactory router = FrameFragment.this.noteRouter;
                                            IntentFactory routerOrNull = router == null ? null : router;
                                            Context itemContext = context;
                                            Intrinsics.checkNotNullExpressionValue(itemContext, "context");
                                            // Request code 301 is the code the activity gets back
                                            // with the purchase screen's result.
                                            activity.startActivityForResult(routerOrNull.createProIntent(itemContext, "note", false),
                                                    301);
                                        } else {
                                            AdLoader adLoader = (AdLoader) FrameFragment.this.getFrameStateRef().get();
                                            // Without a loader nothing happens, but the click is
                                            // still consumed.
                                            if (adLoader != null) {
                                                // FrameItemSelectionHandler gets the row, its
                                                // position and the frame list so that, when called
                                                // back, it can unlock the row and select it as a tap
                                                // would.
                                                AdLoader.requestRewardedAd$default(adLoader, FrameFragment.this.requireActivity(), FeatureFlags.isShowAdConfirm, 0, null,
                                                        new FrameItemSelectionHandler(FrameFragment.this,
                                                        item, itemAdapter, position, listFrame), 12, null);
                                            }
                                        }
                                    } else {
                                        FrameFragment fragment = FrameFragment.this;
                                        int firstPosition = FrameFragment.FIRST_POSITION;
                                        // The flag is set before selectFrame, so it is already
                                        // true when the view model handles the selection;
                                        // FrameItemSelectionHandler keeps the same order.
                                        fragment.getViewModel().frameSelectedByUser = true;
                                        FrameFragment.this.getViewModel().selectFrame(item.getModel());
                                        RecyclerView frameList = listFrame;
                                        Intrinsics.checkNotNullExpressionValue(frameList, "");
                                        // postItem gets the frame list and the tapped row, as in
                                        // the category selection listener.
                                        RecyclerViewUtilsKt.postItem(frameList, item);
                                    }
                                    return Boolean.TRUE;
                                }

                                public FrameClickHandler() {
                                    super(4);
                                }
                            }
                            itemAdapter.setOnClickListener(new FrameClickHandler());
                            // The click listener is set before the adapter is attached to the
                            // list.
                            listFrame.setAdapter(itemAdapter);
                            listFrame.setItemAnimator(null);
                            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                            final RecyclerView frameListView = listFrame;
                            // Body runs when the view lifecycle reaches STARTED; it registers
                            // three subscriptions and returns without suspending.
                            @DebugMetadata(c = "com.dornenex.toxx.app.work.frame.FrameFragment$onViewCreated$3$2", f = "FrameFragment.kt", l = {}, m = "invokeSuspend")
                            final class FrameCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                                @Override
                                public Object invoke(Object o1, Object o2) {
                                    CoroutineScope queryParams = (CoroutineScope) o1;
                                    Continuation continuation = (Continuation) o2;
                                    // Fresh instance per call, run immediately with Unit as its
                                    // resume value.
                                    FrameCollectorCoroutine coroutine = new FrameCollectorCoroutine(continuation);
                                    Unit unit = Unit.INSTANCE;
                                    coroutine.invokeSuspend(unit);
                                    return unit;
                                }

                                @Override
                                public final Object invokeSuspend(Object o1) {
                                    AppUtilsKt.rethrowFailure(o1);
                                    FrameFragment fragment = FrameFragment.this;
                                    int firstPosition = FrameFragment.FIRST_POSITION;
                                    // New paged frame lists go to ItemChangeCollector, which
                                    // submits them to the frame adapter and runs
                                    // AdapterActionRunnable after the commit.
                                    LiveDataObserverKt.observe(fragment, fragment.getViewModel().getFrameSourceState(), new ItemChangeCollector(frameBinding, FrameFragment.this, itemAdapter, frameListView));
                                    FrameFragment fragment1 = FrameFragment.this;
                                    // Frame detail outcomes go to SignalHandler, which updates
                                    // rows while a request is processing and again when it
                                    // succeeds.
                                    LiveDataObserverKt.observe(fragment1, fragment1.getViewModel().getFrameDetailResult(), new SignalHandler(itemAdapter));
                                    FrameFragment fragment2 = FrameFragment.this;
                                    // Frame events go to SelectedFrameHandler, which updates the
                                    // checked rows for the event frame's id.
                                    LiveDataObserverKt.observeEvent(fragment2, fragment2.getViewModel().getFrameEvents(), new SelectedFrameHandler(itemAdapter, frameListView));
                                    return Unit.INSTANCE;
                                }

                                public FrameCollectorCoroutine(Continuation<? super FrameCollectorCoroutine> continuation) {
                                    super(2, (Continuation) continuation);
                                }

                                @Override
                                public final Continuation<Unit> create(Object o1, Continuation<?> continuation) {
                                    return (Continuation<Unit>) (Continuation) new FrameCollectorCoroutine((Continuation) continuation);
                                }
                            }
                            // Scoped to the view lifecycle owner, so the block is cancelled when
                            // the view is destroyed and a recreated view launches its own.
                            LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenStarted(new FrameCollectorCoroutine(null));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns missingId into the resource
        // name shown in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public FrameFragment() {
        super(com.dornenex.toxx.R.layout.fragment_frame);
        // Factory supplier for the view model lazy; it reads viewModelFactory only when invoked,
        // not when this constructor runs.
        final class OwnerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = FrameFragment.this.viewModelFactory;
                return factory == null ? null : factory;
            }

            public OwnerProvider() {
                super(0);
            }
        }
        OwnerProvider ownerProvider = new OwnerProvider();
        // ViewModelStoreProvider points at the activity's store, so the view model outlives this
        // fragment.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkViewModel.class), new ViewModelStoreProvider(this), ownerProvider);
    }

    /**
     * Returns the injected field, or null before injection.
     */
    public final dagger.Lazy<AdLoader> getFrameStateRef() {
        dagger.Lazy<AdLoader> stateRef = frameStateRef;
        if (stateRef != null)
        {
            return stateRef;
        } else
        {
            return null;
        }
    }

    /**
     * The first call needs requireActivity through ViewModelStoreProvider, so it throws if the
     * fragment is not attached.
     */
    public final WorkViewModel getViewModel() {
        return (WorkViewModel)viewModel.getValue();
    }

    /** Whether the fragment's view still stands (the lists' commit callbacks run after it may be gone). */
    public final boolean isViewAvailable() {
        return getView() != null;
    }
}
