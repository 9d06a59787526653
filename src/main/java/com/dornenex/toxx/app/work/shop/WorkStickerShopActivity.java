/*
 * Builds the sticker shop screen and wires it to WorkStickerShopViewModel. onCreate binds the
 * layout by hand, fills the category list through FastAdapter, whose clicks set the selected
 * category, and fills the sticker list through WorkStickerShopItemAdapter from the view model's
 * stickers. A sticker tap selects an unlocked item, or unlocks a locked one through a rewarded ad
 * or the pro purchase screen. Changes to checkedItem reach the use and return handlers, and
 * view-model errors raise a snackbar with a retry. The view model is created on the first
 * getViewModel call, which comes after super.onCreate, using the injected factory.
 */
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
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import javax.inject.Inject;
import kotlin.Lazy;
import kotlin.Unit;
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

import unnamed.StickerShopBinding;
import unnamed.IntentFactory;
import unnamed.AdLoader;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import unnamed.ClickHandler2;
import unnamed.ProductInfo;
import unnamed.ScreenObserver;
import unnamed.RecordUsageCoroutine;
import unnamed.WorkStickerShopItem;
import unnamed.WorkStickerShopCategory;
import unnamed.WorkStickerCategoryItem;
import unnamed.ShopResultHandler;
import unnamed.StickerShopItemDecoration;
import unnamed.WorkStickerShopViewModel;

public final class WorkStickerShopActivity extends BaseInjectableActivity {
    public final static int defaultCategoryIndex = 0;
    public final static int DEFAULT_VALUE = defaultCategoryIndex;

    /**
     * Read by FactoryProducer only when the lazy view model is first resolved, so it must be set
     * by then.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public IntentFactory navigationHelper;
    /**
     * Assigned in onCreate once every required view has been found; the handlers below read it
     * through this field.
     */
    public StickerShopBinding binding;
    /**
     * StickerPurchaseAction also reads this field directly to record unlocked ids.
     */
    @Inject
    public AdLoader dialogHelper;

    /**
     * Hands the factory to ViewModelLazy when the view model is resolved rather than when the lazy
     * holder is built. Field injection can only happen after construction, so the factory is still
     * unset while field initializers run.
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
     * Creates the view model at most once, on the first getValue, from the activity's
     * ViewModelStore and the injected factory. The view model therefore lives as long as that
     * store, across configuration changes.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WorkStickerShopViewModel.class),
            new ActivityViewModelStoreProvider(this), new FactoryProducer());

    public final IntentFactory getNavigationHelper() {
        IntentFactory helper = navigationHelper;
        if (helper != null) {
            return helper;
        }
        return null;
    }

    /**
     * Every call goes through the same lazy holder, so all the handlers below share one view model
     * instance.
     */
    public final WorkStickerShopViewModel getViewModel() {
        return (WorkStickerShopViewModel) viewModelLazy.getValue();
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which field
     * initializers guarantee. The two launchers differ only in the int passed to
     * ShopResultHandler: 0 here and 1 below.
     */
    public final ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShopResultHandler(this, 0));
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShopResultHandler(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; setContentView attaches it further down.
        View root = layoutInflater.inflate(R.layout.activity_work_sticker_shop, null, false);
        StickerShopBinding binding = null;
        // tracks the view being looked up, for the error message if it is missing
        int missingId = R.id.btnBack;
        // missingId is set before each lookup, so the error names the first absent view in the
        // order btnBack, imageBanner, imageTop, list, listCategory.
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
                            // The root is cast to ConstraintLayout, so the layout's top-level view
                            // must be one.
                            binding = new StickerShopBinding((ConstraintLayout) root, btnBack, imageBanner, imageTop, list,
                                    listCategory);
                        }
                    }
                }
            }
        }
        // If, for example, imageTop is absent, missingId still holds R.id.imageTop and the message
        // ends with that resource name, so the screen never opens half bound.
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = binding;
        setContentView(binding.getRoot());

        (binding == null ? null : binding).btnBack.setOnClickListener(new ClickHandler2(this));

        /// CATEGORY LIST

        ItemAdapter<WorkStickerCategoryItem> categoryDelegate = new ItemAdapter<>();

        // FastAdapter.with registers the category delegate and orders it.
        FastAdapter adapter = FastAdapter.with(categoryDelegate);

        binding = this.binding;
        RecyclerView itemList = (binding == null ? null : binding).listCategory;
        // FastAdapter passes the view, adapter, item and position; only the item's category entity
        // is used, and it becomes the view model's selected category.
        final class CategoryClickHandler extends Lambda implements Function4 {
            CategoryClickHandler() {
                super(4);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                View view = (View) obj;
                IAdapter kz = (IAdapter) obj2;
                WorkStickerCategoryItem pa = (WorkStickerCategoryItem) obj3;
                ((Number) obj4).intValue();

                Intrinsics.checkNotNullParameter(kz, "$noName_1");
                Intrinsics.checkNotNullParameter(pa, "item");

                WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                WorkStickerShopViewModel vm = activity.getViewModel();
                WorkStickerShopCategory checked = pa.entity;
                Objects.requireNonNull(vm);

                Intrinsics.checkNotNullParameter(checked, "value");
                vm.setSelectedItem(checked);

                // Returning true tells FastAdapter that the click was consumed.
                return true;
            }
        }
        adapter.setOnClickListener(new CategoryClickHandler());
        itemList.setAdapter(adapter);

        /// STICKER LIST

        getViewModel().topItems.observe(this, new ScreenObserver(this, categoryDelegate, adapter));

        // Handed to ScreenObserver together with onReturnResult for checkedItem changes. It marks
        // the entity as checked, records its use, and redraws the sticker rows.
        final class UseItemHandler extends Lambda implements Function1 {
            UseItemHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                WorkStickerShopItem entity = (WorkStickerShopItem) value;
                Intrinsics.checkNotNullParameter(entity, "entity");

                WorkStickerShopActivity.this.getViewModel().markAsChecked(entity);

                WorkStickerShopViewModel viewModel = WorkStickerShopActivity.this.getViewModel();
                long stickerId = entity.id;
                // usedIds is updated synchronously, so UsedCheck reports the item as used at once,
                // before RecordUsageCoroutine finishes on the IO dispatcher.
                viewModel.usedIds.add(stickerId);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new RecordUsageCoroutine(viewModel).invoke(scope, continuation));

                StickerShopBinding binding = WorkStickerShopActivity.this.binding;
                RecyclerView.Adapter adapter = (binding == null ? null : binding).list.getAdapter();
                if (adapter != null) {
                    int count = adapter.getItemCount();
                    WorkStickerShopItemAdapter.RefreshPayload payload = WorkStickerShopItemAdapter.RefreshPayload.INSTANCE;
                    // With 12 rows this calls notifyItemRangeChanged(0, 12, RefreshPayload), so
                    // each bound row receives the payload in onBindViewHolder instead of a plain
                    // rebind.
                    adapter.notifyItemRangeChanged(0, count, payload);
                }

                return Unit.INSTANCE;
            }
        }
        UseItemHandler onUseItem = new UseItemHandler();

        // Ends the shop with RESULT_OK (-1). The result Intent carries the view model's hasPayment
        // flag and the entity id under sticker_category_id for the caller's result callback.
        final class ReturnResultHandler extends Lambda implements Function1 {
            ReturnResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                WorkStickerShopItem entity = (WorkStickerShopItem) value;
                Intrinsics.checkNotNullParameter(entity, "entity");

                Activity activity = WorkStickerShopActivity.this;
                Intent intent = new Intent();
                activity.setResult(-1,
                        intent.putExtra("has_payment", WorkStickerShopActivity.this.getViewModel().hasPayment)
                                .putExtra("sticker_category_id", entity.id));
                WorkStickerShopActivity.this.finish();

                return Unit.INSTANCE;
            }
        }
        ReturnResultHandler onReturnResult = new ReturnResultHandler();

        // Chooses one of three paths from the item's product info: an unlocked item becomes the
        // checked item; a locked one that unlocks by ads requests a rewarded ad with
        // StickerPurchaseAction as the callback; any other locked item opens the pro purchase
        // screen.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                WorkStickerShopItem entity = (WorkStickerShopItem) value;
                Intrinsics.checkNotNullParameter(entity, "entity");

                ProductInfo info = entity.product;
                if (!info.locked) {
                    WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                    WorkStickerShopViewModel vm = activity.getViewModel();
                    // The item is both posted as the checked value and marked as checked in the
                    // view model.
                    vm.mutableCheckedItem.setValue(entity);
                    vm.markAsChecked(entity);

                } else {
                    if (info.unlockByAds) {
                        WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                        AdLoader dialogHelper = activity.dialogHelper;
                        // In the $default variant, the bit mask marks which arguments take their
                        // Kotlin defaults.
                        AdLoader.requestRewardedAd$default(dialogHelper != null ? dialogHelper : null, activity, false, 0, null,
                                new StickerPurchaseAction(entity, activity), 12, null);
                    } else {
                        WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                        // The purchase result returns through paymentLauncher, whose
                        // ShopResultHandler was built with 0.
                        activity.paymentLauncher.launch(
                                activity.getNavigationHelper().createProIntent(activity, "note_sticker_store", false), null);
                    }
                }

                return Unit.INSTANCE;
            }
        }
        ItemClickHandler onItemClick = new ItemClickHandler();

        // Answers whether an item's id is in usedIds, the same set that UseItemHandler adds to, so
        // the adapter's used state follows every use recorded in this screen.
        final class UsedCheck extends Lambda implements Function1 {
            UsedCheck() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                WorkStickerShopItem item = (WorkStickerShopItem) value;
                Intrinsics.checkNotNullParameter(item, "it");

                WorkStickerShopActivity activity = WorkStickerShopActivity.this;
                WorkStickerShopViewModel vm = activity.getViewModel();
                return vm.usedIds.contains(item.id);
            }
        }
        UsedCheck onPurchase = new UsedCheck();

        // The sticker adapter receives the click handler and the used check; neither refers to the
        // adapter, so the order of construction here does not matter.
        WorkStickerShopItemAdapter adapterRef = new WorkStickerShopItemAdapter(onItemClick, onPurchase);
        binding = this.binding;
        (binding == null ? null : binding).list.setAdapter(adapterRef);
        binding = this.binding;
        (binding == null ? null : binding).list.addItemDecoration(new StickerShopItemDecoration(this));
        // Every list emitted by stickers is handed to submitList while the activity is at least
        // started.
        getViewModel().stickers.observe(this, adapterRef::submitList);

        // ScreenObserver is reused with different arguments here: the use and return handlers,
        // rather than the category adapter pair used for topItems.
        getViewModel().checkedItem.observe(this, new ScreenObserver(this, onUseItem, onReturnResult));

        /// ERROR HANDLING

        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // Shows an indefinite snackbar (-2, LENGTH_INDEFINITE) with the network error
                // text, whatever the Throwable is; its Retry action runs BackClickListener to
                // reload the shop.
                Throwable it = (Throwable) value;
                Intrinsics.checkNotNullParameter(it, "it");
                StickerShopBinding binding = WorkStickerShopActivity.this.binding;
                View view = (binding == null ? null : binding).getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                BackClickListener listener = new BackClickListener(WorkStickerShopActivity.this);
                Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.error_network), -2);
                snackbar.setAction(R.string.retry, listener::invoke);
                snackbar.show();
                return Unit.INSTANCE;
            }
        }
        ErrorHandler onError = new ErrorHandler();
        // Errors are observed through the observeEvent helper rather than with plain observe, and
        // each delivered error reaches onError.
        LiveDataObserverKt.observeEvent(this, getViewModel().errors, onError);
    }
}
