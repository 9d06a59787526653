/*
 * Hosts the notebook sticker shop: it binds a category list and a sticker list, sends user taps to
 * NoteStickerShopViewModel and observes the view model's LiveData streams. A category tap sets the
 * view model's selected item. A sticker tap marks the sticker checked, starts a rewarded ad or
 * opens the pro screen through storeLauncher. StickerPickedHandler returns the chosen sticker's id
 * to the caller and closes the screen. The view model is created lazily from the injected factory,
 * and both result launchers are registered during construction. Error events show a snackbar whose
 * retry launches StickerShopLoader.
 */
package com.dornenex.toxx.app.note.shop;

import javax.inject.Inject;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppUtilsKt;
import unnamed.LiveDataObserverKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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

import unnamed.AdLoader;
import unnamed.ClickHandler2;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import unnamed.NoteStickerCategoryItem;
import unnamed.DispatchConsumer;
import unnamed.IntentFactory;
import unnamed.StickerShopBinding;
import unnamed.NoteStickerShopCategory;
import unnamed.NoteStickerShopViewModel;
import unnamed.NoteShopResultHandler;
import unnamed.NoteStickerShopItem;
import unnamed.ProductInfo;
import unnamed.ScreenObserver;
import unnamed.UseItemCoroutine;

public final class NoteStickerShopActivity extends BaseInjectableActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate after every required view is found; the handlers below read it, so they
     * must not run before that.
     */
    public StickerShopBinding binding;
    @Inject
    public AdLoader unlockDialogHelper;
    @Inject
    public IntentFactory pageRouter;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Creates the view model on the first getValue from this activity's ViewModelStore and the
     * injected factory, then keeps returning that same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Starts the pro screen for locked stickers that can't be unlocked by ads; results go to a
     * NoteShopResultHandler built with 0.
     */
    public final ActivityResultLauncher<Intent> storeLauncher;
    /**
     * Registered like storeLauncher, but its results go to a NoteShopResultHandler built with 1.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher;

    public NoteStickerShopActivity() {
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The field is read when the view model is first requested, not in the
                // constructor, because field injection can only fill it after the object exists.
                return NoteStickerShopActivity.this.viewModelFactory;
            }
        }
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NoteStickerShopViewModel.class),
                new ViewModelStoreProvider(this), new ViewModelFactoryProvider());

        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are registered here in the constructor.
        storeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NoteShopResultHandler(this, 0));

        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NoteShopResultHandler(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; setContentView attaches it once every required child is
        // found.
        View root = layoutInflater.inflate(R.layout.activity_note_sticker_shop, null, false);
        // Tracks the ID of the view being looked up so a missing one can be reported.
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(root, R.id.btnBack);
        // Each lookup sets missingId first. If btnBack and imageBanner are found but imageTop is
        // null, the exception at the end names imageTop.
        if (btnBack != null) {
            missingId = R.id.imageBanner;
            ShapeableImageView imageBanner = (ShapeableImageView) ViewBindings.findChildViewById(root,
                    R.id.imageBanner);
            if (imageBanner != null) {
                missingId = R.id.imageTop;
                ImageView imageTop = (ImageView) ViewBindings.findChildViewById(root, R.id.imageTop);
                if (imageTop != null) {
                    missingId = R.id.list;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                    if (list != null) {
                        missingId = R.id.listCategory;
                        RecyclerView listCategory = (RecyclerView) ViewBindings.findChildViewById(root,
                                R.id.listCategory);
                        if (listCategory != null) {
                            binding = new StickerShopBinding((ConstraintLayout) root, btnBack, imageBanner,
                                    imageTop, list, listCategory);
                            setContentView(binding.getRoot());

                            binding.btnBack.setOnClickListener(new ClickHandler2(this));

                            final ItemAdapter<NoteStickerCategoryItem> categoryItems = new ItemAdapter<>();
                            // categoryItems is the backing store of categoryAdapter. Both are
                            // handed to the ScreenObserver on userProStateResultLive, and nothing
                            // else in this activity adds categories.
                            final FastAdapter<NoteStickerCategoryItem> categoryAdapter = FastAdapter.with(categoryItems);

                            final RecyclerView categoryList = binding.listCategory;
                            final class CategoryClickListener extends Lambda implements Function4 {
                                CategoryClickListener() {
                                    super(4);
                                }

                                @Override
                                public Object invoke(Object view, Object adapter, Object item, Object position) {
                                    NoteStickerCategoryItem categoryItem = (NoteStickerCategoryItem) item;
                                    // Only the adapter and the item are null-checked; the view and
                                    // the position are ignored.
                                    Intrinsics.checkNotNullParameter(adapter, "$noName_1");
                                    Intrinsics.checkNotNullParameter(categoryItem, "item");
                                    // Only the view model's selected item changes here. Returning
                                    // TRUE tells FastAdapter that the click is consumed.
                                    getViewModel().setSelectedItem(categoryItem.entity);
                                    return Boolean.TRUE;
                                }
                            }
                            categoryAdapter.setOnClickListener(new CategoryClickListener());
                            categoryList.setAdapter(categoryAdapter);

                            // Observed with this activity as lifecycle owner, so updates arrive
                            // only while it is started and stop when it is destroyed.
                            getViewModel().userProStateResultLive.observe(this, new ScreenObserver(
                                    this, categoryItems, categoryAdapter
                            ));

                            // Called with an owned sticker. The id goes into itemIds before the
                            // IO coroutine is launched, so the coroutine already sees it. Every
                            // visible item is then rebound with RefreshPayload.
                            final class StickerOwnedHandler extends Lambda implements Function1 {
                                StickerOwnedHandler() {
                                    super(1);
                                }

                                @Override
                                public Object invoke(Object value) {
                                    NoteStickerShopItem entity = (NoteStickerShopItem) value;
                                    Intrinsics.checkNotNullParameter(entity, "entity");
                                    // markAsChecked runs first, and then the id is recorded in
                                    // itemIds, which OwnedStickerPredicate reads.
                                    getViewModel().markAsChecked(entity);
                                    NoteStickerShopViewModel viewModel = getViewModel();
                                    viewModel.itemIds.add(entity.id);
                                    // UseItemCoroutine runs on the IO dispatcher in the view
                                    // model's scope, so it is cancelled when the view model is
                                    // cleared, not when the views go away.
                                    AppUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                                            0, new UseItemCoroutine(viewModel, null), 2, null);
                                    // Rebind every sticker so the item states are refreshed.
                                    RecyclerView.Adapter adapter = binding.list.getAdapter();
                                    if (adapter != null) {
                                        // Uses the current count so every position is refreshed;
                                        // with 12 items the range is 0 to 11, and with none the
                                        // call changes nothing. onBindViewHolder receives
                                        // RefreshPayload in its payload list, so the adapter can
                                        // tell a refresh from a full bind.
                                        int itemCount = adapter.getItemCount();
                                        adapter.notifyItemRangeChanged(0, itemCount,
                                                NoteStickerShopItemAdapter.RefreshPayload.INSTANCE);
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            final StickerOwnedHandler ownedHandler = new StickerOwnedHandler();

                            final class StickerPickedHandler extends Lambda implements Function1 {
                                StickerPickedHandler() {
                                    super(1);
                                }

                                @Override
                                public Object invoke(Object value) {
                                    NoteStickerShopItem entity = (NoteStickerShopItem) value;
                                    Intrinsics.checkNotNullParameter(entity, "entity");
                                    // -1 is Activity.RESULT_OK. has_payment is read from the view
                                    // model at pick time, and the sticker's own id is sent under
                                    // sticker_category_id.
                                    setResult(-1, new Intent()
                                            .putExtra("has_payment", getViewModel().hasPayment)
                                            .putExtra("sticker_category_id", entity.id));
                                    // Finishing right after setResult delivers that result to the
                                    // activity that started this one.
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            }
                            final StickerPickedHandler pickedHandler = new StickerPickedHandler();

                            final class StickerClickHandler extends Lambda implements Function1 {
                                StickerClickHandler() {
                                    super(1);
                                }

                                @Override
                                public Object invoke(Object value) {
                                    NoteStickerShopItem entity = (NoteStickerShopItem) value;
                                    Intrinsics.checkNotNullParameter(entity, "entity");
                                    ProductInfo productInfo = entity.productInfo;
                                    // Same three-way split as ItemClickHandler, but here an
                                    // unlocked sticker is only marked checked: it is pushed into
                                    // checkedItem and passed to markAsChecked.
                                    if (!productInfo.locked) {
                                        NoteStickerShopViewModel viewModel = getViewModel();
                                        viewModel.checkedItem.setValue(entity);
                                        viewModel.markAsChecked(entity);
                                    } else if (productInfo.unlockByAds) {
                                        NoteStickerShopActivity activity = NoteStickerShopActivity.this;
                                        // StickerPurchaseAction adds the id to the helper's
                                        // unlockedIds and then asks the view model to unlock the
                                        // item.
                                        AdLoader.requestRewardedAd$default(activity.unlockDialogHelper, activity, false, 0, null,
                                                new StickerPurchaseAction(entity, activity), 12, null);
                                    } else {
                                        NoteStickerShopActivity activity = NoteStickerShopActivity.this;
                                        // Uses the same source tag as ItemClickHandler, so results
                                        // from both paths come back through storeLauncher's
                                        // handler.
                                        activity.storeLauncher.launch(activity.getPageRouter().createProIntent(
                                                activity, "notebook_sticker_store", false));
                                    }
                                    return Unit.INSTANCE;
                                }
                            }

                            // Marks a sticker as owned when its id is in the view model's
                            // itemIds.
                            final class OwnedStickerPredicate extends Lambda implements Function1 {
                                OwnedStickerPredicate() {
                                    super(1);
                                }

                                @Override
                                public Object invoke(Object value) {
                                    NoteStickerShopItem entity = (NoteStickerShopItem) value;
                                    Intrinsics.checkNotNullParameter(entity, "it");
                                    // Checked each time an item is bound, so after
                                    // StickerOwnedHandler adds an id, the range refresh makes that
                                    // item read true.
                                    return getViewModel().itemIds.contains(entity.id);
                                }
                            }

                            // The argument order matters: the adapter gets the checked-state click
                            // handler, then the ad- and pro-aware ItemClickHandler with
                            // ownedHandler as its unlocked path, then the pick handler, then the
                            // ownership predicate.
                            final NoteStickerShopItemAdapter stickerAdapter = new NoteStickerShopItemAdapter(new StickerClickHandler(),
                                    new ItemClickHandler(ownedHandler, this), pickedHandler,
                                    new OwnedStickerPredicate());
                            binding.list.setAdapter(stickerAdapter);

                            // Each selectedItemPreview value goes to a DispatchConsumer that wraps
                            // stickerAdapter.
                            getViewModel().selectedItemPreview.observe(this, new DispatchConsumer(stickerAdapter));
                            // The observer of checkedItemLive gets the same ownedHandler and
                            // pickedHandler instances that the adapter uses.
                            getViewModel().checkedItemLive.observe(this, new ScreenObserver(this, ownedHandler,
                                    pickedHandler));

                            final class ErrorSnackbarHandler extends Lambda implements Function1 {
                                ErrorSnackbarHandler() {
                                    super(1);
                                }

                                @Override
                                public Object invoke(Object value) {
                                    Intrinsics.checkNotNullParameter((Throwable) value, "it");
                                    View rootView = binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                    BackClickHandler retryAction = new BackClickHandler(NoteStickerShopActivity.this);
                                    // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until
                                    // it is dismissed or retried; each error event builds and
                                    // shows a new snackbar.
                                    Snackbar snackbar = Snackbar.make(rootView,
                                            rootView.getResources().getText(R.string.error_network), -2);
                                    // Retry passes the snackbar's button view to BackClickHandler,
                                    // which launches StickerShopLoader in the lifecycle scope.
                                    snackbar.setAction(R.string.retry, retryAction::invoke);
                                    snackbar.show();
                                    return Unit.INSTANCE;
                                }
                            }
                            LiveDataObserverKt.observeEvent(this, getViewModel().errorEventsLive,
                                    new ErrorSnackbarHandler());
                            // Returning here skips the missing-view error below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name of the first view that is missing.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the injected router. createProIntent is called straight on the result, so injection
     * must have happened before a locked sticker is tapped.
     */
    public final IntentFactory getPageRouter() {
        IntentFactory pageRouter = this.pageRouter;
        if (pageRouter != null) {
            return pageRouter;
        }
        return null;
    }

    /**
     * Every call goes through viewModelLazy, which creates the view model on the first call and
     * returns the cached instance after that; in onCreate the first call comes after
     * super.onCreate.
     */
    public final NoteStickerShopViewModel getViewModel() {
        return (NoteStickerShopViewModel) viewModelLazy.getValue();
    }
}
