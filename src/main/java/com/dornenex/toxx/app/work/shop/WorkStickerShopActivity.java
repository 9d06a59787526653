package com.dornenex.toxx.app.work.shop;

import kotlinx.coroutines.Dispatchers;
import unnamed.LiveDataObserverKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.utils.DefaultItemList;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.dornenex.toxx.R;

import java.util.Objects;

import unnamed.ActivityBinding;
import unnamed.ActivityIntents;
import unnamed.AdLoader;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.FastItemAdapter;
import unnamed.FunctionClickListener;
import unnamed.ItemDelegate;
import unnamed.ItemList;
import unnamed.LiveDataObserver;
import unnamed.ProductInfo;
import unnamed.RecordUsageCoroutine;
import unnamed.ShopCategory;
import unnamed.ShopCategoryItem;
import unnamed.ShopDataObserver;
import unnamed.ShopResultHandler;
import unnamed.StickerCategoryEntity;
import unnamed.StickerShopAdapter;
import unnamed.StickerShopItemDecoration;
import unnamed.WorkStickerShopViewModel;

/**
 * Sticker shop screen. It lists categories and stickers from WorkStickerShopViewModel, and it
 * finishes with RESULT_OK carrying has_payment and sticker_category_id when a sticker is returned
 * to the caller.
 */
public final class WorkStickerShopActivity extends BaseActivity {
    public final static int defaultCategoryIndex = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public ActivityIntents navigationHelper;
    public ActivityBinding binding;
    public AdLoader dialogHelper;

    /**
     * Reads viewModelFactory only when the view model is first requested. The field must therefore
     * be assigned before the first getViewModel call.
     */
    private final class FactoryProducer extends Lambda implements Function0 {
        FactoryProducer() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory scope = WorkStickerShopActivity.this.viewModelFactory;
            return scope == null ? null : scope;
        }
    }

    /**
     * Resolved on the first getValue, using the activity's ViewModelStore and the factory from
     * FactoryProducer.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WorkStickerShopViewModel.class),
            new ActivityViewModelStoreProvider(this), new FactoryProducer());

    public final ActivityIntents getNavigationHelper() {
        ActivityIntents helper = navigationHelper;
        if (helper != null) {
            return helper;
        }
        return null;
    }

    public final WorkStickerShopViewModel getViewModel() {
        return (WorkStickerShopViewModel) viewModel.getValue();
    }

    /**
     * Registered as field initialisers, so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShopResultHandler(this, 0));
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShopResultHandler(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent. The root gets its layout params when setContentView attaches
        // it.
        View root = layoutInflater.inflate(R.layout.activity_work_sticker_shop, null, false);
        ActivityBinding binding = null;
        // tracks the view being looked up, for the error message if it is missing
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(root, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.imageBanner;
            ShapeableImageView imageBanner = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.imageBanner);
            if (imageBanner != null) {
                missingId = R.id.imageTop;
                ImageView imageTop = (ImageView) ViewBindings.findChildViewById(root, R.id.imageTop);
                if (imageTop != null) {
                    missingId = R.id.list;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                    if (list != null) {
                        missingId = R.id.listCategory;
                        RecyclerView listCategory = (RecyclerView) ViewBindings.findChildViewById(root, R.id.listCategory);
                        if (listCategory != null) {
                            binding = new ActivityBinding((ConstraintLayout) root, btnBack, imageBanner, imageTop, list,
                                    listCategory, 1);
                        }
                    }
                }
            }
        }
        // A null binding means a lookup failed. missingId holds the id of the first view not
        // found, so the message names that view.
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = binding;
        setContentView(binding.getRoot());

        (binding == null ? null : binding).btnBack.setOnClickListener(new ClickHandler2(this));

        /// CATEGORY LIST

        ItemAdapter categoryDelegate = new ItemAdapter<>();

        FastItemAdapter adapter = new FastItemAdapter<>();
        // The category delegate must be in the adapter before it is linked and the delegates are
        // numbered below.
        adapter.adapters.add(0, categoryDelegate);
        ItemList categoryItems = categoryDelegate.itemList;
        if (categoryItems instanceof DefaultItemList) {
            ((DefaultItemList) categoryItems).fastAdapter = adapter;
        }
        categoryDelegate.fastAdapter = adapter;
        // numbers every delegate by its position in the adapter
        int order = 0;
        for (Object delegate : adapter.adapters) {
            int next = order + 1;
            // order can only turn negative after int overflow, which takes more than
            // Integer.MAX_VALUE delegates.
            if (order < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ItemDelegate) delegate).setOrder(order);
            order = next;
        }
        // Sizes are cached only after every delegate is added and ordered.
        adapter.cacheSizes();

        binding = this.binding;
        RecyclerView itemList = (binding == null ? null : binding).listCategory;
        // Tapping a category stores it in selectedCategory. It returns true so the click counts as
        // handled.
        final class CategoryClickHandler extends Lambda implements Function4 {
            CategoryClickHandler() {
                super(4);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                View view = (View) obj;
                ItemDelegate kz = (ItemDelegate) obj2;
                ShopCategoryItem pa = (ShopCategoryItem) obj3;
                ((Number) obj4).intValue();

                Intrinsics.checkNotNullParameter(kz, "$noName_1");
                Intrinsics.checkNotNullParameter(pa, "item");

                WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                WorkStickerShopViewModel vm = activity.getViewModel();
                ShopCategory checked = pa.category;
                Objects.requireNonNull(vm);

                Intrinsics.checkNotNullParameter(checked, "value");
                vm.selectedCategory.setValue(checked);

                return true;
            }
        }
        adapter.onClickListener = new CategoryClickHandler();
        itemList.setAdapter(adapter);

        /// STICKER LIST

        getViewModel().categories.observe(this, new ShopDataObserver(this, categoryDelegate, adapter));

        // Handles a use event. It marks the sticker selected, queues its id in pendingUsedIds,
        // records the usage on the background dispatcher, then rebinds every sticker row.
        final class UseItemHandler extends Lambda implements Function1 {
            UseItemHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                StickerCategoryEntity entity = (StickerCategoryEntity) value;
                Intrinsics.checkNotNullParameter(entity, "entity");

                WorkStickerShopActivity.this.getViewModel().selectEntity(entity);

                WorkStickerShopViewModel viewModel = WorkStickerShopActivity.this.getViewModel();
                long stickerId = entity.id;
                viewModel.pendingUsedIds.add(stickerId);
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0,
                        new RecordUsageCoroutine(viewModel, null), 2, null);

                ActivityBinding binding = WorkStickerShopActivity.this.binding;
                RecyclerView.Adapter adapter = (binding == null ? null : binding).list.getAdapter();
                // The list may have no adapter yet. In that case the refresh is skipped.
                if (adapter != null) {
                    int count = adapter.getItemCount();
                    StickerShopAdapter.RefreshPayload payload = StickerShopAdapter.RefreshPayload.INSTANCE;
                    // The payload lets rows update in place instead of running a full rebind, e.g.
                    // 12 rows get positions 0 to 11 with RefreshPayload.
                    adapter.notifyItemRangeChanged(0, count, payload);
                }

                return Unit.INSTANCE;
            }
        }
        UseItemHandler onUseItem = new UseItemHandler();

        // Returns the chosen sticker category to the caller and closes the shop.
        final class ReturnResultHandler extends Lambda implements Function1 {
            ReturnResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                StickerCategoryEntity entity = (StickerCategoryEntity) value;
                Intrinsics.checkNotNullParameter(entity, "entity");

                Activity activity = WorkStickerShopActivity.this;
                Intent intent = new Intent();
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1,
                        intent.putExtra("has_payment", WorkStickerShopActivity.this.getViewModel().hasPayment)
                                .putExtra("sticker_category_id", entity.id));
                WorkStickerShopActivity.this.finish();

                return Unit.INSTANCE;
            }
        }
        ReturnResultHandler onReturnResult = new ReturnResultHandler();

        // There are three paths. An unlocked sticker is selected directly. A locked sticker with
        // unlockByAds shows an ad, with StickerPurchaseAction as the callback. Any other locked
        // sticker opens the payment screen tagged "note_sticker_store".
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                StickerCategoryEntity entity = (StickerCategoryEntity) value;
                Intrinsics.checkNotNullParameter(entity, "entity");

                ProductInfo info = entity.product;
                if (!info.locked) {
                    WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                    WorkStickerShopViewModel vm = activity.getViewModel();
                    vm.clickedEntity.setValue(entity);
                    vm.selectEntity(entity);

                } else {
                    if (info.unlockByAds) {
                        WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                        AdLoader dialogHelper = activity.dialogHelper;
                        AdLoader.showAd$default(dialogHelper != null ? dialogHelper : null, activity, false, 0, null,
                                new StickerPurchaseAction(entity, activity), 12, null);
                    } else {
                        WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                        activity.paymentLauncher.launch(ActivityIntents.DefaultImpls.createPaymentIntent$default(
                                activity.getNavigationHelper(), activity, "note_sticker_store", false, 4, null), null);
                    }
                }

                return Unit.INSTANCE;
            }
        }
        ItemClickHandler onItemClick = new ItemClickHandler();

        // True when the sticker id is already in usedIds. It is passed to the adapter as its
        // second function.
        final class UsedCheck extends Lambda implements Function1 {
            UsedCheck() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                StickerCategoryEntity item = (StickerCategoryEntity) value;
                Intrinsics.checkNotNullParameter(item, "it");

                WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                WorkStickerShopViewModel vm = activity.getViewModel();
                return vm.usedIds.contains(item.id);
            }
        }
        UsedCheck onPurchase = new UsedCheck();

        StickerShopAdapter adapterRef = new StickerShopAdapter(onItemClick, onPurchase);
        binding = this.binding;
        (binding == null ? null : binding).list.setAdapter(adapterRef);
        binding = this.binding;
        (binding == null ? null : binding).list.addItemDecoration(new StickerShopItemDecoration(this));
        // stickers feeds the sticker adapter. useEvents are dispatched to onUseItem or
        // onReturnResult.
        getViewModel().stickers.observe(this, new LiveDataObserver(adapterRef));

        getViewModel().useEvents.observe(this, new ShopDataObserver(this, onUseItem, onReturnResult));

        /// ERROR HANDLING

        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            /**
             * Every error event shows a network error snackbar. Its retry action runs
             * BackClickListener, which reloads the shop.
             */
            @Override
            public Object invoke(Object value) {
                Throwable it = (Throwable) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ActivityBinding binding = WorkStickerShopActivity.this.binding;
                View view = (binding == null ? null : binding).getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                BackClickListener listener = new BackClickListener(WorkStickerShopActivity.this);
                // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the user retries or
                // it is dismissed.
                Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.error_network), -2);
                snackbar.setAction(R.string.retry, new FunctionClickListener(listener, 7));
                snackbar.show();
                return Unit.INSTANCE;
            }
        }
        ErrorHandler onError = new ErrorHandler();
        // Errors are collected against this activity's lifecycle.
        LiveDataObserverKt.observeEvent(this, getViewModel().errors, onError);
    }
}
