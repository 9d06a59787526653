/*
 * Category screen: binds its layout by hand, puts the category id from its arguments into
 * CategoryViewModel, wires the header clicks, and lists the category's items in a RecyclerView
 * through a FastAdapter. Three LiveData drive it: category sets the name, the header color and the
 * status bar color, or navigates up when the category is null; updateResult re-emits
 * refreshTrigger, as do qualifying activity results; categoryItems goes to CategoryListObserver.
 * CategoryViewModel is scoped to this fragment and MainViewModel to its activity. Both come from
 * the injected factory, which is read only when each lazy is first resolved, so neither may be
 * used before injection.
 */
package com.dornenex.toxx.app.list.category;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import javax.inject.Inject;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import unnamed.BaseScreen;
import unnamed.CategoryClickListener;
import unnamed.CategoryEntity;
import unnamed.CategoryItemClickHandler;
import unnamed.CategoryListObserver;
import unnamed.CategoryViewModel;
import unnamed.ClickHandler;
import unnamed.FragmentCategoryBinding;
import unnamed.IntentFactory;
import unnamed.LiveDataObserverKt;
import unnamed.MainViewModel;
import unnamed.Outcome;

public final class CategoryFragment extends BaseScreen {

    /**
     * CategoryViewModel from this fragment's own ViewModelStore, built in the constructor through
     * OwnerProvider and OwnerViewModelStoreProvider.
     */
    public final Lazy categoryViewModel;
    /**
     * MainViewModel from the activity's store, so a change made here, such as addFlag(1), is
     * visible to everything else sharing that store.
     */
    public final Lazy editViewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public IntentFactory categoryRouter;

    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    /**
     * Packs the id under "category_id" as a long, the key and type that onViewCreated reads;
     * createArguments(42) yields a bundle holding category_id = 42.
     */
    public static final Bundle createArguments(long categoryId) {
        Bundle arguments = BundleKt.bundleOf(new Pair[] {new Pair<>("category_id", categoryId)});
        return arguments;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Only request codes 200 and 201 with that result trigger a
        // refresh; anything else, cancellation included, is ignored.
        if ((requestCode == 200 || requestCode == 201) && resultCode == -1) {
            MutableLiveData refreshTrigger = this.getCategoryViewModel().refreshTrigger;
            // Setting the trigger to its own value still dispatches to observers, since
            // MutableLiveData notifies on every setValue; this re-runs whatever observes
            // refreshTrigger without changing the value.
            refreshTrigger.setValue(refreshTrigger.getValue());
            ((MainViewModel) this.editViewModel.getValue()).addFlag(1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null while the fragment is detached, so the status bar reset is skipped
        // then; color 0 is fully transparent.
        Activity activity = this.getActivity();
        Window window;
        if (activity == null) {
            window = null;
        } else {
            window = activity.getWindow();
        }
        if (window != null) {
            window.setStatusBarColor(0);
        }
    }

    /**
     * Each lookup sets id first, so when a view is missing, the nesting falls through to the throw
     * with that view's id; if listCategory were absent, the message would name listCategory's
     * resource.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        int id = R.id.btnCategoryBack;
        ImageView btnCategoryBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCategoryBack);
        if (btnCategoryBack != null) {
            id = R.id.btnCategoryCreate;
            ImageView btnCategoryCreate = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCategoryCreate);
            if (btnCategoryCreate != null) {
                id = R.id.listCategory;
                RecyclerView listCategory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listCategory);
                if (listCategory != null) {
                    id = R.id.textCategoryEdit;
                    TextView textCategoryEdit = (TextView) ViewBindings.findChildViewById(view, R.id.textCategoryEdit);
                    if (textCategoryEdit != null) {
                        id = R.id.textCategoryName;
                        TextView textCategoryName = (TextView) ViewBindings.findChildViewById(view, R.id.textCategoryName);
                        if (textCategoryName != null) {
                            id = R.id.textCategoryOrder;
                            TextView textCategoryOrder = (TextView) ViewBindings.findChildViewById(view, R.id.textCategoryOrder);
                            if (textCategoryOrder != null) {
                                id = R.id.viewCategoryEditArea;
                                View viewCategoryEditArea = ViewBindings.findChildViewById(view, R.id.viewCategoryEditArea);
                                if (viewCategoryEditArea != null) {
                                    id = R.id.viewCategoryHeader;
                                    View viewCategoryHeader = ViewBindings.findChildViewById(view, R.id.viewCategoryHeader);
                                    if (viewCategoryHeader != null) {
                                        id = R.id.viewCategoryOrderArea;
                                        View viewCategoryOrderArea = ViewBindings.findChildViewById(view, R.id.viewCategoryOrderArea);
                                        if (viewCategoryOrderArea != null) {
                                            // Built only when all nine views exist; the root view
                                            // must be a ConstraintLayout, or the cast throws.
                                            final FragmentCategoryBinding binding = new FragmentCategoryBinding((ConstraintLayout) view,
                                                    btnCategoryBack, btnCategoryCreate, listCategory, textCategoryEdit,
                                                    textCategoryName, textCategoryOrder, viewCategoryEditArea,
                                                    viewCategoryHeader, viewCategoryOrderArea);
                                            CategoryViewModel viewModel = this.getCategoryViewModel();
                                            Bundle arguments = this.requireArguments();
                                            // Bundle.getLong returns 0 when category_id is absent,
                                            // so a fragment created without createArguments sets
                                            // id 0.
                                            long categoryId = arguments.getLong("category_id");
                                            viewModel.categoryId.setValue(categoryId);
                                            // The same listener class is reused for three views;
                                            // the second argument, 0, 1 or 2, tells the back
                                            // button, the order area and the edit area apart.
                                            btnCategoryBack.setOnClickListener(new CategoryClickListener(this, 0));
                                            viewCategoryOrderArea.setOnClickListener(new CategoryClickListener(this, 1));
                                            viewCategoryEditArea.setOnClickListener(new CategoryClickListener(this, 2));
                                            // The create button's handler also receives the view's
                                            // context.
                                            btnCategoryCreate.setOnClickListener(new ClickHandler(this, context));
                                            // Handles category outcomes. Only Success is acted on,
                                            // and a null category navigates up instead of drawing
                                            // the header.
                                            final class CategoryObserver extends Lambda implements Function1 {
                                                @Override
                                                public Object invoke(Object value) {
                                                    Outcome signal = (Outcome) value;
                                                    Intrinsics.checkNotNullParameter(signal, "signal");

                                                    if (signal instanceof Outcome.Success) {
                                                        Outcome.Success result = (Outcome.Success) signal;
                                                        CategoryEntity category = (CategoryEntity) result.getResult();
                                                        if (category == null) {
                                                            NavHostFragment.findNavController(CategoryFragment.this).navigateUp();
                                                        } else {
                                                            binding.textCategoryName.setText(category.name);
                                                            ((View) binding.viewCategoryHeader).setBackgroundColor(category.cover.color);
                                                            // The status bar takes the cover color, the same
                                                            // value as the header background; this is skipped
                                                            // while the fragment is detached.
                                                            Activity activity = CategoryFragment.this.getActivity();
                                                            Window window;
                                                            if (activity == null) {
                                                                window = null;
                                                            } else {
                                                                window = activity.getWindow();
                                                            }

                                                            if (window != null) {
                                                                window.setStatusBarColor(category.cover.color);
                                                            }
                                                        }
                                                    }

                                                    return Unit.INSTANCE;
                                                }

                                                public CategoryObserver() {
                                                    super(1);
                                                }
                                            }
                                            LiveDataObserverKt.observeView(this, this.getCategoryViewModel().category, new CategoryObserver());
                                            // On a successful update, re-sets refreshTrigger to
                                            // its current value, the same nudge onActivityResult
                                            // gives; failures change nothing.
                                            final class RefreshObserver extends Lambda implements Function1 {
                                                @Override
                                                public Object invoke(Object value) {
                                                    Outcome it = (Outcome) value;
                                                    Intrinsics.checkNotNullParameter(it, "it");

                                                    if (it instanceof Outcome.Success) {
                                                        CategoryFragment current = CategoryFragment.this;
                                                        int companion = CategoryFragment.COMPANION;
                                                        MutableLiveData refreshTrigger = current.getCategoryViewModel().refreshTrigger;
                                                        refreshTrigger.setValue(refreshTrigger.getValue());
                                                    }

                                                    return Unit.INSTANCE;
                                                }

                                                public RefreshObserver() {
                                                    super(1);
                                                }
                                            }
                                            LiveDataObserverKt.observeView(this, this.getCategoryViewModel().updateResult, new RefreshObserver());
                                            RecyclerView recyclerView = listCategory;
                                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listCategory");
                                            Context listContext = recyclerView.getContext();
                                            // The item adapter is kept so CategoryListObserver can
                                            // fill it, while the FastAdapter wrapping it is what
                                            // the RecyclerView displays.
                                            ItemAdapter adapter = new ItemAdapter<>();
                                            Intrinsics.checkNotNullParameter(adapter, "adapter");
                                            // FastAdapter.with: the item adapter at position 0,
                                            // attached and ordered, the sizes cached.
                                            FastAdapter adapterRef = FastAdapter.with(adapter);
                                            // Item clicks go to CategoryItemClickHandler with the
                                            // list's context.
                                            adapterRef.setOnClickListener(new CategoryItemClickHandler(this, listContext));
                                            recyclerView.setAdapter(adapterRef);
                                            // Each categoryItems value reaches
                                            // CategoryListObserver, which receives the
                                            // RecyclerView, the item adapter and the context.
                                            LiveDataObserverKt.observeView(this, this.getCategoryViewModel().categoryItems,
                                                    new CategoryListObserver(this, recyclerView, adapter, listContext));
                                            // Returns here on success, so the throw below runs
                                            // only when a lookup failed.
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
        // id holds the first view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates or fetches the CategoryViewModel, and viewModelFactory is read at
     * that moment.
     */
    public final CategoryViewModel getCategoryViewModel() {
        return (CategoryViewModel) this.categoryViewModel.getValue();
    }

    /**
     * Returns the injected categoryRouter, or null before injection.
     */
    public final IntentFactory getNavigator() {
        IntentFactory router = this.categoryRouter;
        if (router == null) {
            router = null;
        }

        return router;
    }

    /**
     * The layout id goes to the base class; the view model lazies are built here but resolve
     * later.
     */
    public CategoryFragment() {
        super(R.layout.fragment_category);
        // Reads viewModelFactory on each invoke rather than capturing it now, since field
        // injection can only fill it after construction.
        final class CategoryViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factoryOwner = CategoryFragment.this.viewModelFactory;
                return (factoryOwner == null) ? null : factoryOwner;
            }

            public CategoryViewModelFactoryProvider() {
                super(0);
            }
        }
        CategoryViewModelFactoryProvider categoryFactoryProvider = new CategoryViewModelFactoryProvider();
        // OwnerProvider returns this fragment, so OwnerViewModelStoreProvider yields the
        // fragment's own store and CategoryViewModel is kept in that store.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.categoryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class),
                new OwnerViewModelStoreProvider(ownerProvider), categoryFactoryProvider);
        // Same deferred factory read, used for MainViewModel.
        final class MainViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factoryOwner = CategoryFragment.this.viewModelFactory;
                return (factoryOwner == null) ? null : factoryOwner;
            }

            public MainViewModelFactoryProvider() {
                super(0);
            }
        }
        MainViewModelFactoryProvider mainFactoryProvider = new MainViewModelFactoryProvider();
        // ActivityViewModelStoreProvider makes MainViewModel come from the activity's store,
        // shared beyond this fragment.
        this.editViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ActivityViewModelStoreProvider(this), mainFactoryProvider);

    }
}
