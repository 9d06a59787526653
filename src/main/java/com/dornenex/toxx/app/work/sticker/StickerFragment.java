/*
 * Shows the stickers of one category in a five-column grid and handles taps on them, sharing a
 * WorkViewModel with the hosting activity. onViewCreated binds the views, passes the category id
 * from the arguments to the view model, wires the buttons, and starts a loader once the view is
 * started. A sticker tap cancels any running selection job, starts a new one and moves the sticker
 * to the front of the recent list, which is then saved on the IO dispatcher. The busy trigger from
 * the view model drives the layer buttons.
 */
package com.dornenex.toxx.app.work.sticker;

import kotlinx.coroutines.Dispatchers;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.GridLayoutManager;
import kotlinx.coroutines.Job;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppUtilsKt;
import unnamed.BaseScreen;
import com.dornenex.toxx.app.work.databinding.FragmentStickerBinding;
import unnamed.GridSpacingDecoration;
import unnamed.LiveDataObserverKt;
import unnamed.SameStickerPredicate;
import unnamed.SaveRecentStickersTask;
import unnamed.SelectStickerTask;
import unnamed.StickerCard;
import unnamed.StickerClickListener;
import unnamed.StickerEntity;
import unnamed.WorkViewModel;

public final class StickerFragment extends BaseScreen {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds the arguments for this screen; the id is stored under "category_id", the key
     * onViewCreated reads back.
     */
    public static final Bundle newInstance(long categoryId) {
        return BundleKt.bundleOf(new Pair<>("category_id", Long.valueOf(categoryId)));
    }

    /**
     * Must be injected before the view model is first requested, because the factory producer
     * reads this field only at that time.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Resolved on first getValue using the activity's store, so the WorkViewModel instance is
     * shared with other fragments of the same activity.
     */
    public final Lazy viewModelLazy;

    public StickerFragment() {
        super(com.dornenex.toxx.R.layout.fragment_sticker);
        // Reads the injected factory when the lazy value is first built, not when the fragment is
        // constructed.
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = viewModelFactory;
                return factory == null ? null : factory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WorkViewModel.class), new ActivityViewModelStoreProvider(this), new FactoryProducer());
    }

    public final WorkViewModel getStickerViewModel() {
        return (WorkViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Holds the id of the view being looked up, so the exception at the end can name whichever
        // required view was missing.
        int missingId = com.dornenex.toxx.R.id.btnStickerClose;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.btnStickerClose);
        if (closeButton != null) {
            missingId = com.dornenex.toxx.R.id.btnStickerLayerDown;
            ImageView layerDownButton = (ImageView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.btnStickerLayerDown);
            if (layerDownButton != null) {
                missingId = com.dornenex.toxx.R.id.btnStickerLayerUp;
                ImageView layerUpButton = (ImageView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.btnStickerLayerUp);
                if (layerUpButton != null) {
                    missingId = com.dornenex.toxx.R.id.btnStickerYes;
                    ImageView confirmButton = (ImageView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.btnStickerYes);
                    if (confirmButton != null) {
                        missingId = com.dornenex.toxx.R.id.listSticker;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.dornenex.toxx.R.id.listSticker);
                        if (recyclerView != null) {
                            // The root view of the layout must itself be a ConstraintLayout, or
                            // this cast throws.
                            ConstraintLayout root = (ConstraintLayout) view;
                            FragmentStickerBinding binding = new FragmentStickerBinding(root, closeButton, layerDownButton, layerUpButton, confirmButton, recyclerView);
                            // Bundle.getLong returns 0 when the key is absent, and
                            // requireArguments throws if the fragment has no arguments at all.
                            long categoryId = requireArguments().getLong("category_id");
                            // Setting the trigger lets the view model load the stickers for this
                            // category before the loader observes them.
                            getStickerViewModel().getStickerCategoryTrigger().setValue(categoryId);
                            closeButton.setOnClickListener(new StickerClickListener(this, 0));
                            confirmButton.setOnClickListener(new StickerClickListener(this, 1));
                            final ItemAdapter<StickerCard> items = new ItemAdapter<>();
                            // FastAdapter.with registers the item adapter and orders it.
                            final FastAdapter adapter = FastAdapter.with(items);
                            // Handles a tap on a sticker card; the view and position are not used.
                            final class OnStickerClick extends Lambda implements Function4 {
                                @Override
                                public Object invoke(Object clickedView, Object itemAdapter, Object item, Object position) {
                                    IAdapter itemDelegate = (IAdapter) itemAdapter;
                                    StickerCard stickerCard = (StickerCard) item;
                                    Intrinsics.checkNotNullParameter(itemDelegate, "$noName_1");
                                    Intrinsics.checkNotNullParameter(stickerCard, "item");
                                    // Loading is raised before the job starts.
                                    StickerFragment.this.getStickerViewModel().setLoading(true);
                                    final StickerEntity sticker = stickerCard.sticker;
                                    WorkViewModel viewModel = StickerFragment.this.getStickerViewModel();
                                    Job previousJob = viewModel.getStickerTask();
                                    if (previousJob != null) {
                                        // Cancelling the earlier job means only the latest tapped
                                        // sticker's selection keeps running.
                                        previousJob.cancel(null);
                                    }
                                    viewModel.setStickerTask(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SelectStickerTask(viewModel, sticker).invoke(scope, continuation)));
                                    WorkViewModel recentViewModel = StickerFragment.this.getStickerViewModel();
                                    // Keep at most 50 recent stickers, newest first
                                    int size = recentViewModel.getHistoryStickers().size();
                                    // Only an exact size of 50 drops the oldest entry. With 50
                                    // entries, index 49 goes, the duplicate check may remove one
                                    // more, and the insert brings the count back to 50 or 49.
                                    if (size == 50) {
                                        List<StickerEntity> recentStickers = recentViewModel.getHistoryStickers();
                                        size--;
                                        recentStickers.remove(size);
                                    }
                                    // Removing any earlier copy of the same sticker moves it to
                                    // the front instead of listing it twice.
                                    CollectionsKt.removeAll(recentViewModel.getHistoryStickers(), new SameStickerPredicate(sticker));
                                    recentViewModel.getHistoryStickers().add(0, sticker);
                                    // Saving runs on the IO dispatcher and is not stored as a job,
                                    // so a later tap does not cancel it.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(recentViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SaveRecentStickersTask(recentViewModel).invoke(scope, continuation));
                                    // Returning true tells FastAdapter the click was consumed.
                                    return Boolean.TRUE;
                                }

                                public OnStickerClick() {
                                    super(4);
                                }
                            }
                            adapter.setOnClickListener(new OnStickerClick());
                            recyclerView.setAdapter(adapter);
                            Context context = recyclerView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            // The spacing is 6 dp both horizontally and vertically, converted to
                            // pixels for the decoration.
                            int horizontalSpacing = AppUtilsKt.dpToPx(context, 6);
                            Context context2 = recyclerView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "context");
                            int verticalSpacing = AppUtilsKt.dpToPx(context2, 6);
                            // The span count comes from StickerSpanCountProvider, so the grid is
                            // five columns wide.
                            GridLayoutManager grid = new GridLayoutManager(context, new StickerSpanCountProvider().getSpanSize());
                            recyclerView.setLayoutManager(grid);
                            // The decoration gets the layout manager so it can place spacing by
                            // column.
                            recyclerView.addItemDecoration(new GridSpacingDecoration(horizontalSpacing, verticalSpacing, grid, null));
                            // With no item animator, replacing or updating items shows at once
                            // without change animations.
                            recyclerView.setItemAnimator(null);
                            LifecycleOwner owner = getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                            // The loader is scoped to the view lifecycle and runs only once that
                            // lifecycle reaches STARTED.
                            LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(new StickerLoader(categoryId, items, this, recyclerView, null));
                            layerDownButton.setOnClickListener(new StickerClickListener(this, 2));
                            layerUpButton.setOnClickListener(new StickerClickListener(this, 3));
                            // The view model's busy trigger is passed to LayerButtonsUpdater,
                            // which enables and shows the layer buttons or disables and hides
                            // them.
                            LiveDataObserverKt.observe(this, getStickerViewModel().isBusyTrigger(), new LayerButtonsUpdater(binding));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // recorded id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
