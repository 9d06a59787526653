/*
 * Renders the explorer entries in the RecyclerView that is this fragment's root view and handles
 * taps on them. onViewCreated wraps one ItemAdapter in a FastAdapter, installs the click handler,
 * spacing and bottom padding, then observes the ViewModel's data. Each successful load is filtered
 * by the settings gate, turned into ExplorerItem objects and diffed into the adapter. The
 * ViewModel is created lazily, scoped to the explorer destination's back stack entry rather than
 * to this fragment.
 */
package xyz.meltavan.toxx.app.explorer;

import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.BottomInsetProvider;
import androidx.lifecycle.Observer;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Reflection;
import unnamed.CommonUtils;
import unnamed.ExplorerEntry;
import unnamed.ExplorerItem;
import unnamed.ExplorerItemDiffCallback;
import unnamed.ExplorerViewModel;
import unnamed.Extensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.fragment.app.FragmentActivity;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutIds;
import kotlin.Lazy;
import unnamed.LoadResult;
import com.mikepenz.fastadapter.FastAdapter;
import unnamed.NavExtensions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsGate;
import unnamed.SpaceItemDecoration;
import unnamed.StringIds;
import androidx.fragment.app.Fragment;
import unnamed.ViewIds;
import unnamed.ViewModelFactory;

public final class ExplorerListFragment extends BaseFragment {
    /**
     * Read lazily by FactoryProducer when viewModel is first resolved; it must be assigned before
     * then, and a null value makes the factory provider fall back to the back stack entry's
     * default factory.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Read on every successful data emission, so it must be non-null before the observer first
     * receives a Success.
     */
    public SettingsGate settingsGate;
    /**
     * Lazy handle whose getValue creates or fetches the ExplorerViewModel from the explorer back
     * stack entry's store.
     */
    public final Lazy viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Context context = view.getContext();
        // The root view is cast directly, so the layout's root must be a RecyclerView or this
        // throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        final ItemAdapter<ExplorerItem> adapter = new ItemAdapter<>();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        FastAdapter<ExplorerItem> listAdapter = new FastAdapter<>();
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // Register the item adapter and renumber all child adapters.
        listAdapter.adapters.add(0, adapter);
        adapter.setFastAdapter(listAdapter);
        // Orders start at 0 and follow list position; with only the adapter added here, the item
        // adapter gets order 0.
        Iterator iterator = listAdapter.adapters.iterator();
        int order = 0;
        while (iterator.hasNext()) {
            Object child = iterator.next();
            int nextOrder = order + 1;
            // Guards the running index against int overflow, which would make the order negative.
            if (order < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((IAdapter) child).setOrder(order);
            order = nextOrder;
        }
        // Refreshes FastAdapter's cached adapter sizes, which it uses to map global positions, now
        // that the adapter list has changed.
        listAdapter.cacheSizes();

        // Handles a tap on any row; the "explore" event is logged for every click, whether the
        // entry is enabled or not.
        final class ItemClickListener extends Lambda
                implements Function4<View, IAdapter<ExplorerItem>, ExplorerItem, Integer, Boolean> {
            @Override
            public Boolean invoke(View clickedView, IAdapter<ExplorerItem> childAdapter,
                                  ExplorerItem item, Integer position) {
                // The adapter position of the tapped row, stored below as the selection when the
                // entry is disabled.
                int index = ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(childAdapter, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(item, "item");
                Analytics.INSTANCE.logEvent("function_click", "explore");
                ExplorerEntry entry = item.entry;
                if (entry.enabled) {
                    int type = entry.type;
                    NavController controller;
                    // Type 1 opens the words destination and type 3 the answer destination; an
                    // enabled entry of any other type only logs and updates the selection.
                    if (type != 1) {
                        if (type == 3) {
                            Analytics.INSTANCE.logEvent("function_click", "answerbook");
                            controller = NavHostFragment.findNavController(ExplorerListFragment.this);
                            NavExtensions.navigate(controller, ViewIds.dest_explorer_answer);
                        }
                    } else {
                        Analytics.INSTANCE.logEvent("function_click", "sentence");
                        controller = NavHostFragment.findNavController(ExplorerListFragment.this);
                        NavExtensions.navigate(controller, ViewIds.dest_explorer_words);
                    }
                } else {
                    // Disabled entries never navigate; they only show the under-construction
                    // toast.
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Extensions.showToast(context, StringIds.explorer_under_construction);
                }
                ExplorerViewModel model = (ExplorerViewModel) ExplorerListFragment.this.viewModel.getValue();
                // Enabled entries clear the selection with -1 and disabled ones select their own
                // row; e.g. tapping a disabled entry at position 2 stores 2, and a State whose
                // selectedPosition is 2 marks the item at index 2.
                int selected = item.entry.enabled ? -1 : index;
                model.selection.setValue(selected);
                // Returning true marks the click as consumed for FastAdapter.
                return Boolean.TRUE;
            }

            public ItemClickListener() {
                super(4);
            }
        }
        listAdapter.onClickListener = new ItemClickListener();

        recyclerView.setAdapter(listAdapter);

        Intrinsics.checkNotNullExpressionValue(context, "context");
        // 8 dp converted to pixels for the current display density and passed as the item spacing.
        int spacing = Extensions.dpToPx(context, 8);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing, 0, 2));

        // Look up a bottom inset from the parent fragment, the context or the activity.
        Fragment parent = this.parentFragment;
        BottomInsetProvider insetProvider = parent instanceof BottomInsetProvider ? (BottomInsetProvider) parent : null;
        // The first match wins: parent fragment, then host context, then activity.
        if (insetProvider == null) {
            Context hostContext = getContext();
            insetProvider = hostContext instanceof BottomInsetProvider ? (BottomInsetProvider) hostContext : null;
            if (insetProvider == null) {
                FragmentActivity activity = getActivity();
                insetProvider = activity instanceof BottomInsetProvider ? (BottomInsetProvider) activity : null;
            }
        }
        // With no provider the bottom padding becomes 0, replacing any layout value; the other
        // three sides keep their existing padding.
        int bottomPadding = insetProvider != null ? insetProvider.getBottomInset() : 0;
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                bottomPadding
        );

        ((ExplorerViewModel) viewModel.getValue()).data.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                LoadResult result = (LoadResult) value;
                // A null emission crashes with IllegalArgumentException instead of clearing the
                // list.
                if (result == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // Results that are neither Success nor Failure are ignored, leaving the list as it
                // was.
                if (result instanceof LoadResult.Success) {
                    ExplorerViewModel.State state = (ExplorerViewModel.State) ((LoadResult.Success) result).value;
                    // The gate is read on each emission, not once when the view is created.
                    if (!ExplorerListFragment.this.settingsGate.isExperimentalEnabled()) {
                        // Without experimental features only the answer book entries are shown.
                        Iterable allEntries = state.entries;
                        ArrayList filtered = new ArrayList<>();
                        for (Object candidate : allEntries) {
                            if (((ExplorerEntry) candidate).type == 3) {
                                filtered.add(candidate);
                            }
                        }
                        // The rebuilt State keeps the original selectedPosition, which from here
                        // on is compared with indices in the filtered list.
                        int selectedPosition = state.selectedPosition;
                        Intrinsics.checkNotNullParameter(filtered, "entries");
                        state = new ExplorerViewModel.State(filtered, selectedPosition);
                    }
                    Iterable shownEntries = state.entries;
                    // Initial capacity is the collection size when known, otherwise 10.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownEntries, 10));
                    int index = 0;
                    for (Object candidate : shownEntries) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ExplorerEntry explorerEntry = (ExplorerEntry) candidate;
                        // At most one item is selected, the one whose index equals
                        // selectedPosition; a value of -1 selects none.
                        items.add(new ExplorerItem(explorerEntry, index == state.selectedPosition));
                        index = nextIndex;
                    }
                    // Diffs the new items against the current ones with ExplorerItemDiffCallback
                    // and applies only the changes instead of replacing the whole list.
                    FastAdapterDiffUtil.set(adapter, items, new ExplorerItemDiffCallback());
                } else if (result instanceof LoadResult.Failure) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The failure's error is turned into displayable text; the 0 is
                    // Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(context,
                            CommonUtils.resolveText(context, ((LoadResult.Failure) result).error), 0);
                    toast.show();
                    Intrinsics.checkNotNullExpressionValue(toast, "Toast\n    .makeText(this\u2026ly {\n        show()\n    }");
                }
            }
        });
    }

    /**
     * Sets the layout and builds the lazy ViewModel; the navigation graph is not touched until
     * viewModel is first read.
     */
    public ExplorerListFragment() {
        super(LayoutIds.fragment_explorer_list);
        int destId = ViewIds.dest_explorer;
        // Defers reading viewModelFactory until the ViewModel is created, so the field may be
        // assigned after construction.
        final class FactoryProducer extends Lambda implements Function0<ViewModelFactory> {
            @Override
            public ViewModelFactory invoke() {
                return ExplorerListFragment.this.viewModelFactory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // One lazy back stack entry is shared by the store and factory providers, so both use the
        // same entry and the controller lookup runs at most once.
        Lazy backStackEntry = LazyKt.lazy(new ExplorerBackStackEntryProvider(this, destId));
        // Taking the store from the explorer destination's entry makes the ViewModel live as long
        // as that entry, outliving this fragment's view.
        ExplorerViewModelStoreProvider storeProvider = new ExplorerViewModelStoreProvider(backStackEntry, null);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExplorerViewModel.class), storeProvider,
                new ExplorerViewModelFactoryProvider(factoryProducer, backStackEntry, null));
    }
}
