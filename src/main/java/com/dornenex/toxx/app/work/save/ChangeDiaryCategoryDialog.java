package com.dornenex.toxx.app.work.save;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment;
import com.dornenex.toxx.presentation.work.ChangeDiaryCategoryViewModel;

import java.util.ArrayList;

import kotlin.Lazy;

import unnamed.AdapterExtensions;
import unnamed.AdapterItemBase;
import unnamed.CategoriesObserver;
import unnamed.ChangeCategoryClickListener;
import unnamed.CheckableClickListener;
import unnamed.CommonUtils;
import unnamed.DialogFactoryProvider;
import unnamed.FragmentOwnerProducer;
import unnamed.LazyOwnerProducer;
import unnamed.ObserverAction;
import unnamed.PermissionHelper;
import unnamed.SelectionItem;
import unnamed.ViewModelFactoryProvider;
import unnamed.ViewModelOwnerProvider;

/**
 * Bottom sheet for choosing exactly one category for the diary whose id arrives under the
 * "diary_id" argument.
 */
public final class ChangeDiaryCategoryDialog extends BaseInjectableBottomSheetDialogFragment
{
    public static final int DEFAULT_INDEX = 0;
    public ViewModelProvider.Factory viewModelFactory;
    public final Lazy viewModelLazy;
    
    public ChangeDiaryCategoryDialog() {
        DialogFactoryProvider factoryProducer = new DialogFactoryProvider(this);
        FragmentOwnerProducer fragmentProducer = new FragmentOwnerProducer(this, 26);
        Lazy ownerLazy = LazyKt.lazy(new LazyOwnerProducer(fragmentProducer, 19));
        // The owner is resolved once through ownerLazy and shared by the owner and factory
        // providers, so both refer to the same store.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangeDiaryCategoryViewModel.class), new ViewModelOwnerProvider(ownerLazy, 22), new ViewModelFactoryProvider(ownerLazy), factoryProducer);
    }
    
    public final ChangeDiaryCategoryViewModel getViewModel() {
        return (ChangeDiaryCategoryViewModel)this.viewModelLazy.getValue();
    }
    
    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter((Object)inflater, "inflater");
        // Passing attachToRoot false returns the inflated layout itself, which the cast to
        // ConstraintLayout in onViewCreated relies on.
        return inflater.inflate(2131493066, container, false);
    }
    
    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter((Object)view, "view");
        final Context context = view.getContext();
        // The id variable always holds the lookup in progress, so if one fails, the exception
        // after the nested checks names that view.
        int id = 2131296675;
        final ImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = 2131296676;
            final ImageView saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton != null) {
                id = 2131297840;
                final RecyclerView categoryList = ViewBindings.findChildViewById(view, id);
                if (categoryList != null) {
                    final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    // requireArguments throws when no arguments were set, and getLong yields 0
                    // when "diary_id" is absent.
                    final BaseBundle arguments = requireArguments();
                    final long diaryId = arguments.getLong("diary_id");
                    // The diary id is set before observing categories, and the same value is
                    // captured by the save listener below.
                    this.getViewModel().diaryIdTrigger.setValue(diaryId);
                    closeButton.setOnClickListener(new CheckableClickListener(this, 24));
                    final IItem itemAdapter = new SelectionItem();
                    final FastAdapter fastAdapter = new FastAdapter<>();
                    final ArrayList adapters = fastAdapter.adapters;
                    // The selection adapter goes in at index 0, then every adapter's position is
                    // renumbered to match its place in the list.
                    adapters.add(0, itemAdapter);
                    itemAdapter.setFastAdapter(fastAdapter);
                    // each adapter gets its position in the list
                    int index = 0;
                    for (Object item : adapters) {
                        final int nextIndex = index + 1;
                        if (index < 0) {
                            // The index goes negative only after int overflow, which takes more
                            // than Integer.MAX_VALUE adapters.
                            CollectionsKt.throwIndexOverflow();
                        }
                        ((AdapterItemBase)item).position = index;
                        index = nextIndex;
                    }
                    // Sizes are cached after positions are assigned, because the cached offsets
                    // depend on adapter order.
                    fastAdapter.cacheSizes();
                    final SelectExtension selectExtension = AdapterExtensions.getSelectExtension(fastAdapter);
                    selectExtension.selectable = true;
                    // With one selection allowed and select-on-click on, tapping a category
                    // replaces the previous choice.
                    selectExtension.multiSelect = false;
                    selectExtension.selectOnClick = true;
                    categoryList.setAdapter(fastAdapter);
                    PermissionHelper.observe(this, this.getViewModel().categories, new CategoriesObserver(this, context, itemAdapter, 18));
                    saveButton.setOnClickListener(new ChangeCategoryClickListener(fastAdapter, this, diaryId));
                    PermissionHelper.observe(this, this.getViewModel().changeCategoryResult, new ObserverAction(this, 1));
                    return;
                }
            }
        }
        // This point is reached only when a lookup above returned null.
        final String missingId = view.getResources().getResourceName(id);
        final NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat((String)missingId));
        throw throwable;
    }
}
