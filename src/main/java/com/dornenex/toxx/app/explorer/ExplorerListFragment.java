package com.dornenex.toxx.app.explorer;

import androidx.fragment.app.FragmentActivity;
import unnamed.AppUtilsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import com.mikepenz.fastadapter.utils.DefaultItemList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import java.util.Iterator;

import unnamed.AdapterUtils;
import unnamed.Analytics;
import unnamed.BaseScreen;
import unnamed.DateConverters;
import unnamed.ExplorerEntriesObserver;
import unnamed.ExplorerEntryEntity;
import unnamed.ExplorerEntryItem;
import unnamed.ExplorerListDiff;
import unnamed.ExplorerViewModel;
import unnamed.FastItemAdapter;
import unnamed.ItemDelegate;
import unnamed.ItemList;
import unnamed.ListScreenDependency;
import unnamed.RootHost;
import unnamed.SpacingItemDecoration;

/**
 * Lists the explorer entries. Its view model lives in the ViewModelStore of the dest_explorer
 * back-stack entry, so it outlives this fragment's view for as long as that entry stays on the
 * stack.
 */
public final class ExplorerListFragment extends BaseScreen {
    public static final int initialIndex = 0;
    public ViewModelProvider.Factory listAdapter;
    public ListScreenDependency dependency;
    public final Lazy viewModel;

    public ExplorerListFragment() {
        super(R.layout.fragment_explorer_list);
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A null field here makes ViewModelFactoryLookup fall back to the back-stack
                // entry's default factory, so any factory must be set before viewModel is first
                // read.
                ViewModelProvider.Factory factory = listAdapter;
                if(factory == null) {
                    return null;
                }
                return factory;
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }
        final ViewModelFactoryProvider fragmentScopeProvider = new ViewModelFactoryProvider();
        // Deferred because the nav controller can only be found once the fragment sits in a
        // hierarchy; the lookup runs on the first view-model access.
        Lazy navEntry = LazyKt.lazy(new NavEntryLookup(this, R.id.dest_explorer));
        // The store and the factory share one lazy entry, so both always refer to the same
        // back-stack entry.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExplorerViewModel.class), new BackStackEntryLookup(navEntry, null), new ViewModelFactoryLookup(fragmentScopeProvider, navEntry, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // The layout root must be the RecyclerView itself, or this cast throws.
        RecyclerView listView = (RecyclerView) view;

        final ExplorerListDiff explorerListDiff = new ExplorerListDiff();
        final FastItemAdapter fastItemAdapter = new FastItemAdapter();
        // Index 0 makes this the first delegate, so it gets order 0 below.
        fastItemAdapter.adapters.add(0, explorerListDiff);
        ItemList itemList = explorerListDiff.itemList;
        // Points the item list back at the adapter that owns it.
        if(itemList instanceof DefaultItemList) {
            ((DefaultItemList) itemList).fastAdapter = fastItemAdapter;
        }
        explorerListDiff.fastAdapter = fastItemAdapter;
        // Each delegate's order becomes its index in the list. With only the diff delegate
        // present, it gets order 0.
        int id = 0;
        Iterator iterator = fastItemAdapter.adapters.iterator();
        while (iterator.hasNext()) {
            ItemDelegate delegate = (ItemDelegate)iterator.next();
            int nextIndex = id + 1;
            // The index goes negative only after int overflow, which throws here rather than
            // assigning a wrapped order.
            if(id < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            delegate.setOrder(id);
            id = nextIndex;
        }
        // Called only after every delegate has its order.
        fastItemAdapter.cacheSizes();
        // Every click records the generic "explore" event first. Available entries with id 1 or 3
        // also record their own event and navigate. Other available ids do nothing more.
        // Unavailable entries show a toast instead.
        final class EntryClickHandler extends Lambda implements Function4 {
            @Override
            public Object invoke(Object clicked, Object adapter, Object item, Object index) {
                View clickedView = (View)clicked;
                ItemDelegate itemAdapter = (ItemDelegate)adapter;
                ExplorerEntryItem entryItem = (ExplorerEntryItem)item;
                int position = ((Number)index).intValue();
                Intrinsics.checkNotNullParameter(itemAdapter, "$noName_1");
                Intrinsics.checkNotNullParameter(entryItem, "item");
                int initialValue = Analytics.INITIAL_VALUE;
                Analytics.Tracker tracker = Analytics.Tracker.INSTANCE;
                tracker.track("function_click", "explore");
                ExplorerEntryEntity entity = entryItem.entity;
                if(entity.available) {
                    switch(entity.id) {
                        case 1: {
                            tracker.track("function_click", "sentence");
                            AdapterUtils.navigate(NavHostFragment.findNavController(ExplorerListFragment.this), R.id.dest_explorer_words);
                            break;
                        }
                        case 3: {
                            tracker.track("function_click", "answerbook");
                            AdapterUtils.navigate(NavHostFragment.findNavController(ExplorerListFragment.this), R.id.dest_explorer_answer);
                            break;
                        }
                    }
                }
                else {
                    Context toastContext = context;
                    Intrinsics.checkNotNullExpressionValue(toastContext, "context");
                    DateConverters.showToast(toastContext, R.string.explorer_under_construction);
                }
                ExplorerViewModel explorerViewModel = (ExplorerViewModel)viewModel.getValue();
                // Available entries clear the selection; unavailable ones remember the clicked position
                int selected = entryItem.entity.available ? -1 : position;
                explorerViewModel.selectedIndex.setValue(selected);
                // TRUE marks the click as handled.
                return Boolean.TRUE;
            }

            public EntryClickHandler() {
                super(4);
            }
        }
        fastItemAdapter.onClickListener = new EntryClickHandler();

        listView.setAdapter(fastItemAdapter);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // 8 dp in pixels, e.g. 16 px at density 2.0.
        int padding = AppUtilsKt.dpToPx(context, 8);
        listView.addItemDecoration(new SpacingItemDecoration(padding, 0, 2, 1));

        // The first host that implements RootHost wins, in this order: parent fragment, then
        // context, then activity.
        Fragment parentFragment = this.mParentFragment;
        RootHost rootHost = parentFragment instanceof RootHost ? (RootHost) parentFragment : null;
        if(rootHost == null) {
            Context hostContext = getContext();
            rootHost = hostContext instanceof RootHost ? (RootHost) hostContext : null;
            if(rootHost == null) {
                FragmentActivity activity = getActivity();
                rootHost = activity instanceof RootHost ? (RootHost) activity : null;
            }
        }

        // With no host found, the bottom inset is 0.
        int bottomInset;
        if(rootHost != null) {
            bottomInset = rootHost.getBottomInset();
        }
        else {
            bottomInset = 0;
        }

        // Only the bottom padding is replaced; the other three sides keep their layout values.
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), bottomInset);

        ((ExplorerViewModel)viewModel.getValue()).entries.observe(getViewLifecycleOwner(), new ExplorerEntriesObserver(this, explorerListDiff, context));
    }

}
