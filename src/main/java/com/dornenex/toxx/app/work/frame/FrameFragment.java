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

import unnamed.AdLoader;
import unnamed.AdScene;
import unnamed.AlternateFrameItem;
import unnamed.AppUtilsKt;
import unnamed.BaseFrameItem;
import unnamed.BaseScreen;
import unnamed.DefaultFrameItem;
import unnamed.DimenUtils;
import unnamed.DownloadUtils;
import unnamed.FastAdapterUtilsKt;
import unnamed.Frame;
import unnamed.FrameCategoryEntity;
import unnamed.InjectedService;
import unnamed.IntentFactory;
import unnamed.ItemDelegate;
import unnamed.LifecycleFlowKt;
import unnamed.LiveDataObserverKt;
import unnamed.RecyclerViewUtilsKt;
import unnamed.SelectCategoryAction;
import unnamed.SpacingItemDecoration;
import unnamed.StickerAreaClickListener;
import unnamed.TimerStyleBinding;
import unnamed.WorkViewModel;

/**
 * Screen with a category list and a frame list. Picking a category asks the view model for its
 * frames, and locked frames lead to the purchase page or an ad.
 */
public final class FrameFragment extends BaseScreen {
    public static final int FIRST_POSITION;
    /**
     * The holder may be null; a null AdLoader inside it is read as "nothing unlocked" and "no ad
     * can be shown".
     */
    public dagger.Lazy<AdLoader> frameStateRef;
    /**
     * Builds the intent for the "note" page opened when a locked frame is tapped.
     */
    public IntentFactory noteRouter;
    public final Lazy viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public InjectedService injectedService;

    static {
        FIRST_POSITION = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // missingId always holds the ID being checked next, so the exception below names the first
        // absent child.
        int missingId = com.dornenex.toxx.R.id.guideline;
        // Every child looked up here is required; checking stops at the first one missing.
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
                            // The root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            stickerClickArea.setOnClickListener(new StickerAreaClickListener(this));
                            // Category list: items differ by id and by equality, and each entity
                            // is wrapped by FrameItemMapper.
                            FrameDiffCallback categoryDiffCallback = new FrameDiffCallback();
                            androidx.recyclerview.widget.AsyncDifferConfig categoryDifferConfig = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(categoryDiffCallback).build();
                            FrameItemMapper categoryMapper = FrameItemMapper.INSTANCE;
                            TimerStyleBinding timerstylebinding = new TimerStyleBinding<>(categoryDifferConfig, null, categoryMapper, 2);
                            FastAdapter fastadapterref = new FastAdapter<>();
                            ArrayList adapters = fastadapterref.adapters;
                            int frameOrder = 0;
                            adapters.add(0, timerstylebinding);
                            timerstylebinding.setFastAdapter(fastadapterref);
                            // Gives every registered adapter its position as order
                            Iterator iterator = fastadapterref.adapters.iterator();
                            int categoryOrder = 0;
                            while (iterator.hasNext()) {
                                Object o = iterator.next();
                                int nextOrder = categoryOrder + 1;
                                // Only int overflow makes the counter negative; an error is thrown
                                // then instead of setting a negative order.
                                if (categoryOrder < 0) {
                                    AppUtilsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ((ItemDelegate) o).setOrder(categoryOrder);
                                categoryOrder = nextOrder;
                            }
                            // Sizes are cached only after every adapter has been given its order.
                            fastadapterref.cacheSizes();
                            SelectExtension selectExtension = DownloadUtils.getOrCreateExtension(fastadapterref);
                            // At most one category can be selected at a time.
                            selectExtension.isSelectable = true;
                            selectExtension.multiSelect = false;
                            selectExtension.selectionListener = new FrameItemClickListener(listFrameCategory, this);
                            listFrameCategory.setAdapter(fastadapterref);
                            // Without an item animator, list changes are shown without animation.
                            listFrameCategory.setItemAnimator(null);
                            Context categoryContext = listFrameCategory.getContext();
                            Intrinsics.checkNotNullExpressionValue(categoryContext, "context");
                            // Both spacings go through DimenUtils.dp with the list's own context:
                            // 9 for the edge value and 25 for the item value.
                            int edgeSpacing = DimenUtils.dp(categoryContext, 9);
                            Context categoryContext2 = listFrameCategory.getContext();
                            Intrinsics.checkNotNullExpressionValue(categoryContext2, "context");
                            int itemSpacing = DimenUtils.dp(categoryContext2, 25);
                            listFrameCategory.addItemDecoration(new SpacingItemDecoration(edgeSpacing, itemSpacing, 0));
                            // Each new category list goes to the async differ. Follow-up work runs
                            // only after that list is committed.
                            LiveDataObserverKt.collectLatest(this, getViewModel().categories.list, new FrameStateObserver(timerstylebinding, this, listFrameCategory));
                            // When the view model's current category changes, the list selects the
                            // category with the same id.
                            final class SelectedCategoryObserver extends Lambda implements Function1 {
                                @Override
                                public Object invoke(Object o1) {
                                    FrameCategoryEntity category = (FrameCategoryEntity) o1;
                                    Intrinsics.checkNotNullParameter(category, "it");
                                    FrameFragment fragment = FrameFragment.this;
                                    RecyclerView categoryList = listFrameCategory;
                                    Intrinsics.checkNotNullExpressionValue(categoryList, "");
                                    Long categoryId = category.id;
                                    int firstPosition = FrameFragment.FIRST_POSITION;
                                    Objects.requireNonNull(fragment);
                                    FastAdapterUtilsKt.runOnRecyclerView(categoryList, new SelectCategoryAction(categoryId, fragment, categoryList));
                                    return Unit.INSTANCE;
                                }

                                public SelectedCategoryObserver() {
                                    super(1);
                                }
                            }
                            LiveDataObserverKt.collect(this, getViewModel().currentCategory, new SelectedCategoryObserver());
                            FrameItemDiffCallback frameDiffCallback = new FrameItemDiffCallback();
                            androidx.recyclerview.widget.AsyncDifferConfig frameDifferConfig = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<>(frameDiffCallback).build();
                            final class FrameItemFactory extends Lambda implements Function1 {
                                @Override
                                public Object invoke(Object o) {
                                    Frame frame = (Frame) o;
                                    Intrinsics.checkNotNullParameter(frame, "it");
                                    // Frame type ordinal 0 maps to DefaultFrameItem and 1 to
                                    // AlternateFrameItem. Any other constant throws, so a new type
                                    // needs a branch here.
                                    int ordinal = frame.type.ordinal();
                                    BaseFrameItem item;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        item = new AlternateFrameItem(frame);
                                    } else {
                                        item = new DefaultFrameItem(frame);
                                    }
                                    // A frame counts as unlocked only if the loader exists and its
                                    // unlockedIds contains the frame id. A missing loader or list
                                    // means locked.
                                    AdLoader adLoader = (AdLoader) FrameFragment.this.getFrameStateRef().get();
                                    List<Long> list;
                                    if (adLoader == null) {
                                        list = null;
                                    } else {
                                        list = adLoader.unlockedIds;
                                    }
                                    item.unlocked = (list == null ? EmptyList.INSTANCE : list).contains(frame.id);
                                    return item;
                                }

                                public FrameItemFactory() {
                                    super(1);
                                }
                            }
                            FrameItemFactory frameItemFactory = new FrameItemFactory();
                            TimerStyleBinding frameBinding = new TimerStyleBinding<>(frameDifferConfig, null, frameItemFactory, 2);
                            FastAdapter itemAdapter = new FastAdapter<>();
                            itemAdapter.adapters.add(0, frameBinding);
                            frameBinding.setFastAdapter(itemAdapter);
                            // Same ordering pass as for the category adapter; frameOrder was set
                            // to 0 above.
                            for (Object o : itemAdapter.adapters) {
                                int nextOrder = frameOrder + 1;
                                if (frameOrder < 0) {
                                    AppUtilsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ((ItemDelegate) o).setOrder(frameOrder);
                                frameOrder = nextOrder;
                            }
                            itemAdapter.cacheSizes();
                            // Click handler for frames. It always returns true, so every click
                            // counts as handled.
                            final class FrameClickHandler extends Lambda implements Function4 {
                                @Override
                                public Object invoke(Object o1, Object o2, Object o3, Object o4) {
                                    View itemView = (View) o1;
                                    ItemDelegate adapter = (ItemDelegate) o2;
                                    BaseFrameItem item = (BaseFrameItem) o3;
                                    int position = ((Number) o4).intValue();
                                    Intrinsics.checkNotNullParameter(adapter, "$noName_1");
                                    Intrinsics.checkNotNullParameter(item, "item");
                                    if (!item.isAvailable()) {
                                        // A locked frame opens the purchase page, or is unlocked by an ad where allowed
                                        if (!item.getModel().unlock.byAd) {
                                            ComponentActivity activity = FrameFragment.this.requireActivity();
                                            IntentFactory router = FrameFragment.this.noteRouter;
                                            IntentFactory routerOrNull = router == null ? null : router;
                                            Context itemContext = context;
                                            Intrinsics.checkNotNullExpressionValue(itemContext, "context");
                                            // Request code 301 must match the code checked when
                                            // the activity receives the result.
                                            activity.startActivityForResult(IntentFactory.DefaultImpls.createIntent(routerOrNull, itemContext, "note", false, 4, null),
                                                    301);
                                        } else {
                                            // With no loader the tap on an ad-unlockable frame
                                            // does nothing.
                                            AdLoader adLoader = (AdLoader) FrameFragment.this.getFrameStateRef().get();
                                            if (adLoader != null) {
                                                AdLoader.showAd(adLoader, FrameFragment.this.requireActivity(), AdScene.FRAME_UNLOCK, 0, null,
                                                        new FrameItemSelectionHandler(FrameFragment.this,
                                                        item, itemAdapter, position, listFrame), 12, null);
                                            }
                                        }
                                    } else {
                                        // An available frame is flagged as chosen by the user
                                        // before it is selected, the same order as in the ad
                                        // unlock path.
                                        FrameFragment fragment = FrameFragment.this;
                                        int firstPosition = FrameFragment.FIRST_POSITION;
                                        fragment.getViewModel().frameSelectedByUser = true;
                                        FrameFragment.this.getViewModel().selectFrame(item.getModel());
                                        RecyclerView frameList = listFrame;
                                        Intrinsics.checkNotNullExpressionValue(frameList, "");
                                        RecyclerViewUtilsKt.postItem(frameList, item);
                                    }
                                    // Returned for locked and available frames alike.
                                    return Boolean.TRUE;
                                }

                                public FrameClickHandler() {
                                    super(4);
                                }
                            }
                            // The click handler is set before the adapter is attached to the list.
                            itemAdapter.onClickListener = new FrameClickHandler();
                            listFrame.setAdapter(itemAdapter);
                            listFrame.setItemAnimator(null);
                            // The frame collectors use the view lifecycle, so they stop with the
                            // view, not the fragment.
                            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                            final RecyclerView frameListView = listFrame;
                            // Coroutine body that only registers the three frame collectors, then
                            // returns.
                            @DebugMetadata(c = "com.dornenex.toxx.app.work.frame.FrameFragment$onViewCreated$3$2", f = "FrameFragment.kt", l = {}, m = "invokeSuspend")
                            final class FrameCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                                @Override
                                public Object invoke(Object o1, Object o2) {
                                    CoroutineScope queryParams = (CoroutineScope) o1;
                                    Continuation continuation = (Continuation) o2;
                                    FrameCollectorCoroutine coroutine = new FrameCollectorCoroutine(continuation);
                                    Unit unit = Unit.INSTANCE;
                                    coroutine.invokeSuspend(unit);
                                    return unit;
                                }

                                @Override
                                public final Object invokeSuspend(Object o1) {
                                    // A failed resume result is thrown here before any collector
                                    // is registered.
                                    AppUtilsKt.rethrowFailure(o1);
                                    FrameFragment fragment = FrameFragment.this;
                                    int firstPosition = FrameFragment.FIRST_POSITION;
                                    LiveDataObserverKt.collectLatest(fragment, fragment.getViewModel().frames, new ItemChangeCollector(frameBinding, FrameFragment.this, itemAdapter, frameListView));
                                    FrameFragment fragment1 = FrameFragment.this;
                                    LiveDataObserverKt.collect(fragment1, fragment1.getViewModel().frameDetailSignal, new SignalHandler(itemAdapter));
                                    FrameFragment fragment2 = FrameFragment.this;
                                    LifecycleFlowKt.collectNullable(fragment2, fragment2.getViewModel().selectedFrame, new SelectedFrameHandler(itemAdapter, frameListView));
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
                            // launchWhenStarted holds the body until the view lifecycle reaches
                            // STARTED.
                            LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenStarted(new FrameCollectorCoroutine(null));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message holds that view's resource
        // name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public FrameFragment() {
        super(com.dornenex.toxx.R.layout.fragment_frame);
        // Read when the view model is first created, so viewModelFactory must be set by then.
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
        // The view model comes from the activity's store, so every fragment of that activity
        // shares it.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkViewModel.class), new ViewModelStoreProvider(this), ownerProvider);
    }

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
     * The view model is created on first call; later calls return the same instance.
     */
    public final WorkViewModel getViewModel() {
        return (WorkViewModel)viewModel.getValue();
    }
}
