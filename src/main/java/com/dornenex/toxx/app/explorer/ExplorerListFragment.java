/*
 * Shows the explorer entries in a RecyclerView with grid margins and sends each tap to the
 * matching sub-screen. The view model is scoped to the dest_explorer back-stack entry: the
 * constructor builds one lazy entry lookup and hands it to both a store lookup and a factory
 * lookup. onViewCreated builds the adapter and installs the click handler. It then pads the list
 * bottom by the host's navigation bar height and observes the view model's entries, which
 * ScreenObserver feeds into the item adapter. If the injected factory is still null when the view
 * model is first read, the entry's default factory is used instead.
 */
package com.dornenex.toxx.app.explorer;

import androidx.fragment.app.FragmentActivity;
import unnamed.AppUtilsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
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

import javax.inject.Inject;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import sdks.tools.utils.decoration.GridMarginDecoration;
import unnamed.AnalyticsEvents;
import unnamed.BaseScreen;
import unnamed.CommonUtils;
import unnamed.ConfigValues;
import unnamed.ScreenObserver;
import unnamed.ExplorerEntryEntity;
import unnamed.ExplorerEntryItem;
import unnamed.ExplorerViewModel;
import unnamed.RootHost;

public final class ExplorerListFragment extends BaseScreen {
    public static final int initialIndex = 0;
    @Inject
    public ViewModelProvider.Factory listAdapter;
    @Inject
    public ConfigValues dependency;
    /**
     * Lazily created ExplorerViewModel kept by the dest_explorer back-stack entry; nothing is
     * created until getValue is first called, in onViewCreated or in a click.
     */
    public final Lazy viewModel;

    public ExplorerListFragment() {
        super(R.layout.fragment_explorer_list);
        // Reads the injected field at call time rather than at construction, because field
        // injection can only fill it after this constructor has finished.
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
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
        // The lazy delays the NavController search until the view model is first read, and the
        // store and factory lookups below share the one resolved entry.
        Lazy navEntry = LazyKt.lazy(new NavEntryLookup(this, R.id.dest_explorer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExplorerViewModel.class), new BackStackEntryLookup(navEntry, null), new ViewModelFactoryLookup(fragmentScopeProvider, navEntry, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // The layout root is itself the RecyclerView, so this cast depends on
        // fragment_explorer_list having no wrapper view.
        RecyclerView listView = (RecyclerView) view;

        final ItemAdapter explorerListDiff = new ItemAdapter();
        final FastAdapter fastItemAdapter = FastAdapter.with(explorerListDiff);
        // Receives the clicked view, adapter, item and position. Entries with hasBadge set
        // navigate only for types 1 and 3; entries of other types only log the clicks. Entries
        // without the badge show an under-construction toast instead.
        final class EntryClickHandler extends Lambda implements Function4 {
            @Override
            public Object invoke(Object clicked, Object adapter, Object item, Object index) {
                View clickedView = (View)clicked;
                IAdapter itemAdapter = (IAdapter)adapter;
                ExplorerEntryItem entryItem = (ExplorerEntryItem)item;
                int position = ((Number)index).intValue();
                Intrinsics.checkNotNullParameter(itemAdapter, "$noName_1");
                Intrinsics.checkNotNullParameter(entryItem, "item");
                int initialValue = AnalyticsEvents.INITIAL_VALUE;
                AnalyticsEvents.Tracker tracker = AnalyticsEvents.Tracker.INSTANCE;
                // Every click logs the generic explore event before any type-specific event.
                tracker.track("function_click", "explore");
                ExplorerEntryEntity entity = entryItem.entity;
                if(entity.hasBadge) {
                    switch(entity.type) {
                        case 1: {
                            tracker.track("function_click", "sentence");
                            NavHostFragment.findNavController(ExplorerListFragment.this).navigate(R.id.dest_explorer_words);
                            break;
                        }
                        case 3: {
                            tracker.track("function_click", "answerbook");
                            NavHostFragment.findNavController(ExplorerListFragment.this).navigate(R.id.dest_explorer_answer);
                            break;
                        }
                    }
                }
                else {
                    Context toastContext = context;
                    Intrinsics.checkNotNullExpressionValue(toastContext, "context");
                    CommonUtils.showToastRes(clickedView, R.string.explorer_under_construction);
                }
                // Example: tapping an unavailable entry at position 4 stores 4, and tapping any
                // available entry afterwards stores -1.
                ExplorerViewModel explorerViewModel = (ExplorerViewModel)viewModel.getValue();
                // Available entries clear the selection; unavailable ones remember the clicked position
                int selected = entryItem.entity.hasBadge ? -1 : position;
                explorerViewModel.getSelectedIndex().setValue(selected);
                // Returning TRUE tells FastAdapter that the click was consumed.
                return Boolean.TRUE;
            }

            public EntryClickHandler() {
                super(4);
            }
        }
        fastItemAdapter.setOnClickListener(new EntryClickHandler());

        listView.setAdapter(fastItemAdapter);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Converts 8 dp to pixels with the view's context, so the grid margins scale with screen
        // density.
        int padding = AppUtilsKt.dpToPx(context, 8);
        listView.addItemDecoration(new GridMarginDecoration(padding));

        // Searches for the host that knows the navigation bar height in order: parent fragment,
        // then context, then activity; the first match wins.
        Fragment parentFragment = getParentFragment();
        RootHost rootHost = parentFragment instanceof RootHost ? (RootHost) parentFragment : null;
        if(rootHost == null) {
            Context hostContext = getContext();
            rootHost = hostContext instanceof RootHost ? (RootHost) hostContext : null;
            if(rootHost == null) {
                FragmentActivity activity = getActivity();
                rootHost = activity instanceof RootHost ? (RootHost) activity : null;
            }
        }

        int bottomInset;
        if(rootHost != null) {
            bottomInset = rootHost.getNavBarHeight();
        }
        else {
            bottomInset = 0;
        }

        // Only the bottom padding changes; left, top and right keep their current values.
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(), bottomInset);

        ((ExplorerViewModel)viewModel.getValue()).getEntries().observe(getViewLifecycleOwner(), new ScreenObserver(this, explorerListDiff, context));
    }

}
