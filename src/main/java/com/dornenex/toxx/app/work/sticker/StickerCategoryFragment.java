/*
 * Shows a list of sticker categories under a fixed shop header and handles taps on both.
 * onViewCreated binds three views, puts a one-item header adapter above a paged category adapter
 * in a ConcatAdapter, and, once the view lifecycle is started, feeds each paged list from
 * WorkViewModel into the paged adapter through CollectItemsAction. Tapping the header opens the
 * shop with request code 203, and onActivityResult turns that result into an activity result and
 * an optional jump to a category. Tapping a category opens it if the item reports isSelected;
 * otherwise it asks for a rewarded ad or opens the pro screen, depending on the category's
 * product.
 */
package com.dornenex.toxx.app.work.sticker;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import unnamed.AdLoader;
import unnamed.AppUtilsKt;
import unnamed.BaseScreen;
import unnamed.ConfigValues;
import unnamed.FeatureFlags;
import unnamed.IntentFactory;
import com.mikepenz.fastadapter.IAdapter;
import unnamed.LiveDataObserverKt;
import unnamed.PreferenceUtils;
import unnamed.SpacingItemDecoration;
import unnamed.StickerCategory;
import unnamed.StickerCategoryClickListener;
import unnamed.StickerCategoryHeaderItem;
import unnamed.StickerCategoryItem;
import unnamed.WorkViewModel;

public final class StickerCategoryFragment extends BaseScreen {

    /**
     * Resolved on the first getValue call, which happens in onViewCreated. Because of
     * ViewModelStoreProducer it lives in the host activity's store, not in the fragment's own
     * store.
     */
    public final Lazy viewModel;

    /**
     * A dagger.Lazy, so the AdLoader is only obtained when a category item is built or clicked.
     */
    @Inject
    public dagger.Lazy<AdLoader> purchaseState;

    @Inject
    public ConfigValues shopConfig;

    @Inject
    public IntentFactory vipManager;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public static final int RESULT_NONE = 0;

    /**
     * Passes the layout to BaseScreen and builds the view model lazily. Injected fields are still
     * empty while the constructor runs, so both producers are only called when the view model is
     * first used.
     */
    public StickerCategoryFragment() {
        super(R.layout.fragment_sticker_category);
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            ViewModelFactoryProducer() {
                super(0);
            }

            /**
             * Reads the injected factory at call time rather than at construction time, because
             * the field is filled in after the constructor has finished.
             */
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory = StickerCategoryFragment.this.viewModelFactory;
                return factory == null ? null : factory;
            }
        }
        ViewModelFactoryProducer viewModelFactoryProducer = new ViewModelFactoryProducer();
        ViewModelStoreProducer viewModelStoreProducer = new ViewModelStoreProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkViewModel.class), viewModelStoreProducer, viewModelFactoryProducer);
    }

    /**
     * Returns the injected field as is; it is null only if injection has not yet happened.
     */
    public final dagger.Lazy<AdLoader> getPurchaseState() {
        dagger.Lazy<AdLoader> purchaseState = this.purchaseState;
        if (purchaseState != null) {
            return purchaseState;
        }
        return null;
    }

    /**
     * Only request code 203, which the header click uses to start the shop, is handled here; every
     * other code goes to the superclass.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i != 203) {
            super.onActivityResult(i, i2, intent);
            return;
        }
        // A null intent or a missing has_payment extra counts as false and leaves the activity
        // result untouched.
        boolean has_payment = intent == null ? false : intent.getBooleanExtra("has_payment", false);
        if (has_payment) {
            requireActivity().setResult(Activity.RESULT_OK);
        }
        if (intent != null) {
            intent.getLongExtra("sticker_category_id", 0L);
            // The id is used only when the extra is present. For example, an extra of 42 navigates
            // to stickerFragment with category_id = 42, while no extra means no navigation.
            Long section = intent.hasExtra("sticker_category_id") ? intent.getLongExtra("sticker_category_id", 0L) : null;
            if (section != null) {
                long longValue = section.longValue();
                NavController navController = NavHostFragment.findNavController(this);
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("category_id", longValue);
                navController.navigate(R.id.stickerFragment, BundleKt.bundleOf(pairs), null);
            }
        }
    }

    /**
     * Each required view is checked first, then the adapters and listeners are wired. The paged
     * list is only observed once the view lifecycle reaches STARTED.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // A missing view fails immediately with a NullPointerException naming the resource, before
        // any listener or adapter is set.
        View historyButton = ViewBindings.findChildViewById(view, R.id.btnHistory);
        ImageView imageView = (ImageView) historyButton;
        if (historyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnHistory)));
        }
        View closeButton = ViewBindings.findChildViewById(view, R.id.btnStickerClose);
        ImageView imageView2 = (ImageView) closeButton;
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnStickerClose)));
        }
        View categoryList = ViewBindings.findChildViewById(view, R.id.listStickerCategory);
        RecyclerView recyclerView = (RecyclerView) categoryList;
        if (categoryList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.listStickerCategory)));
        }
        // Both buttons share one listener class: index 0 is given to the close button and index 1
        // to the history button.
        imageView2.setOnClickListener(new StickerCategoryClickListener(this, 0));
        imageView.setOnClickListener(new StickerCategoryClickListener(this, 1));
        // The header adapter always holds exactly this one item; it is never re-submitted.
        final List singletonListOf = CollectionsKt.listOf(new StickerCategoryHeaderItem());
        ItemAdapter diffList = new ItemAdapter();
        diffList.set(singletonListOf);
        // FastAdapter.with registers the header adapter and orders it.
        FastAdapter refAdapter = FastAdapter.with(diffList);

        // Opens the sticker shop and clears its "new" badge.
        final class HeaderClickAction extends Lambda implements Function4 {

            HeaderClickAction() {
                super(4);
            }

            /**
             * Receives the clicked view, its adapter, the header item and the position. The
             * position is not used.
             */
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                View view2 = (View) obj;
                IAdapter delegate = (IAdapter) obj2;
                StickerCategoryHeaderItem headerItem = (StickerCategoryHeaderItem) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(delegate, "$noName_1");
                Intrinsics.checkNotNullParameter(headerItem, "$noName_2");
                // Request code 203 is what routes the shop's result back to onActivityResult
                // above.
                StickerCategoryFragment.this.startActivityForResult(new Intent(context, WorkStickerShopActivity.class), 203);
                // The clicked view may be null, and then hiding the badge is skipped, but the
                // preference is still written.
                if (view2 != null) {
                    View imageNew = view2.findViewById(R.id.imageNew);
                    if (imageNew != null) {
                        imageNew.setVisibility(View.GONE);
                    }
                }
                // Uses the outer fragment view's context, not the clicked view's, to reach the
                // default preferences.
                Context viewContext = view.getContext();
                Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
                SharedPreferences preferences = PreferenceUtils.getDefaultPreferences(viewContext);
                Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                // Writes false under a key made by appending FeatureFlags.noteStickerStoreNewTs to
                // "sticker_shop_new". apply saves it asynchronously, and returning TRUE marks the
                // click as handled.
                editor.putBoolean(Intrinsics.stringPlus("sticker_shop_new", FeatureFlags.noteStickerStoreNewTs), false);
                editor.apply();
                return Boolean.TRUE;
            }
        }
        refAdapter.setOnClickListener(new HeaderClickAction());

        // Wraps each category in a list item, marking the ones already unlocked.
        final class ItemFactory extends Lambda implements Function1 {

            ItemFactory() {
                super(1);
            }

            /**
             * Decides each item's unlocked flag when it is created. For example, with unlockedIds
             * [3, 7], category 7 is marked unlocked and category 4 is not. A null AdLoader or a
             * null list is treated as empty, so every item is locked.
             */
            @Override
            public final Object invoke(Object obj) {
                StickerCategory category = (StickerCategory) obj;
                Intrinsics.checkNotNullParameter(category, "it");
                AdLoader adLoader = (AdLoader) StickerCategoryFragment.this.getPurchaseState().get();
                List unlockedIds = adLoader == null ? null : adLoader.unlockedIds;
                return new StickerCategoryItem(category, (unlockedIds == null ? EmptyList.INSTANCE : unlockedIds).contains(category.id));
            }
        }
        ItemFactory itemFactory = new ItemFactory();
        // The differ config runs ItemDiffCallback on AsyncDiffer's background executor, so diffs
        // are computed off the main thread.
        DiffUtil.ItemCallback diffCallback = new ItemDiffCallback();
        AsyncDifferConfig asyncDifferConfig = new AsyncDifferConfig.Builder<>(diffCallback).build();
        // Paged lists without placeholders: a placeholder is never asked for (FastAdapter's default).
        final PagedModelAdapter pagedAdapter = new PagedModelAdapter<>(asyncDifferConfig, position -> {
            throw new IllegalStateException("No item placeholder defined");
        }, itemFactory);
        final FastAdapter fastAdapterRef = FastAdapter.with(pagedAdapter);
        final class ItemClickAction extends Lambda implements Function4 {

            ItemClickAction() {
                super(4);
            }

            /**
             * Receives the view, adapter, item and position. The position and item are passed on
             * to OpenStickerCategory so that the row can be updated after a rewarded ad.
             */
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                View itemView = (View) obj;
                IAdapter delegate2 = (IAdapter) obj2;
                IItem item = (IItem) obj3;
                int intValue = ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(delegate2, "$noName_1");
                Intrinsics.checkNotNullParameter(item, "item");
                // Clicks on items that are not StickerCategoryItem do nothing but are still reported as
                // handled.
                if (item instanceof StickerCategoryItem) {
                    StickerCategoryItem stickerItem = (StickerCategoryItem) item;
                    long categoryId = stickerItem.category.id;
                    // Three outcomes: a selected item navigates straight to the category; a locked
                    // item whose product unlocks by ads asks for a rewarded ad; any other locked
                    // item opens the pro screen.
                    if (!stickerItem.isSelected()) {
                        if (stickerItem.category.product.unlockByAds) {
                            AdLoader adLoader = (AdLoader) StickerCategoryFragment.this.getPurchaseState().get();
                            // When the AdLoader is null the click does nothing, yet it is still
                            // reported as handled.
                            if (adLoader != null) {
                                AdLoader.requestRewardedAd$default(adLoader, StickerCategoryFragment.this.requireActivity(), FeatureFlags.isShowAdConfirm, 0, null, new OpenStickerCategory(StickerCategoryFragment.this, categoryId, fastAdapterRef, intValue, item), 12, null);
                            }
                        } else {
                            ComponentActivity activity = StickerCategoryFragment.this.requireActivity();
                            IntentFactory intentFactory = StickerCategoryFragment.this.vipManager;
                            if (intentFactory == null) {
                                intentFactory = null;
                            }
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            // Started on the activity rather than the fragment with request code
                            // 301, so onActivityResult here only handles 203.
                            activity.startActivityForResult(intentFactory.createProIntent(context, "sticker", false), 301);
                        }
                    } else {
                        NavController findNavController = NavHostFragment.findNavController(StickerCategoryFragment.this);
                        // The value from StickerFragment.newInstance is used as the navigation
                        // arguments for the category screen.
                        findNavController.navigate(R.id.stickerFragment, StickerFragment.newInstance(categoryId), null);
                    }
                }
                return Boolean.TRUE;
            }
        }
        fastAdapterRef.setOnClickListener(new ItemClickAction());

        // The header comes first, then the categories. Isolated view types keep the two adapters'
        // view types from clashing, and SHARED_STABLE_IDS requires stable ids to be unique across
        // both adapters.
        ConcatAdapter concatAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS).build(), new RecyclerView.Adapter[]{refAdapter, fastAdapterRef});
        recyclerView.setAdapter(concatAdapter);
        Context context2 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        int spacing = AppUtilsKt.dpToPx(context2, 10);
        SpacingItemDecoration decor = new SpacingItemDecoration(spacing, 0, 1);
        recyclerView.addItemDecoration(decor);
        // With no item animator, rows change without animation when a new paged list is diffed in.
        recyclerView.setItemAnimator(null);
        // The view's lifecycle, not the fragment's, drives when the collector below starts.
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        @DebugMetadata(c = "com.dornenex.toxx.app.work.sticker.StickerCategoryFragment$onViewCreated$3$3", f = "StickerCategoryFragment.kt", l = {}, m = "invokeSuspend")
        final class CategoryCollector extends SuspendLambda implements Function2<Object, Object, Object> {

            CategoryCollector(Continuation continuation) {
                super(2, continuation);
            }

            // Each call builds a new instance and runs its body straight away with Unit.
            @Override
            public final Object invoke(Object p, Object obj2) {
                return new CategoryCollector((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
            }

            // Runs once the view lifecycle reaches STARTED. It registers CollectItemsAction on the
            // view model's paged list with the fragment as the first argument, so each later list
            // reaches pagedAdapter.
            @Override
            public final Object invokeSuspend(Object obj) {
                AppUtilsKt.throwOnFailure(obj);
                LiveDataObserverKt.observe(StickerCategoryFragment.this, ((WorkViewModel) viewModel.getValue()).getStickerCategorySource().getPagedList(), new CollectItemsAction(pagedAdapter, StickerCategoryFragment.this));
                return Unit.INSTANCE;
            }

            // The incoming value is ignored; only the continuation is kept.
            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new CategoryCollector(completion);
            }
        }
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new CategoryCollector(null));
        // The history button shows only when the view model holds at least one history sticker.
        // This is checked once per view creation, so the button does not change afterwards.
        imageView.setVisibility(((WorkViewModel) viewModel.getValue()).getHistoryStickers().size() > 0 ? View.VISIBLE : View.GONE);
    }
}
