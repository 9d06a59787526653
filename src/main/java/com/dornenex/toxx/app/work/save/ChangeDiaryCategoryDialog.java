/*
 * A bottom sheet for moving one diary into a different category. It reads the diary id from its
 * arguments, feeds it to the view model, shows the categories the view model publishes in a
 * single-choice list, and gives the list's adapter to the save button's listener. When the view
 * model reports a successful change the sheet closes itself.
 */
package com.dornenex.toxx.app.work.save;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.Unit;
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

import javax.inject.Inject;

import kotlin.Lazy;

import unnamed.ActionClickListener;
import unnamed.CategoriesObserver;
import unnamed.CommonUtils;
import unnamed.FragmentOwnerProvider;
import unnamed.LiveDataObserverKt;
import unnamed.Outcome;

public final class ChangeDiaryCategoryDialog extends BaseInjectableBottomSheetDialogFragment
{
    public static final int DEFAULT_INDEX = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in the constructor but resolved on the first getViewModel call; the factory lambda
     * reads viewModelFactory only then, so injection must fill that field before anything calls
     * getViewModel.
     */
    public final Lazy viewModelLazy;
    
    public ChangeDiaryCategoryDialog() {
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangeDiaryCategoryViewModel.class), new com.dornenex.toxx.app.settings.ViewModelStoreProvider(new FragmentOwnerProvider(this)), () -> viewModelFactory);
    }
    
    public final ChangeDiaryCategoryViewModel getViewModel() {
        return (ChangeDiaryCategoryViewModel)this.viewModelLazy.getValue();
    }
    
    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter((Object)inflater, "inflater");
        // Passing false keeps the inflated layout detached; the fragment attaches the returned
        // view itself.
        return inflater.inflate(2131493066, container, false);
    }
    
    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        CommonUtils.checkNotNullParameter((Object)view, "view");
        final Context context = view.getContext();
        // id always holds the resource being looked up, so when a lookup returns null the code
        // falls through to the end and names exactly that view in the exception.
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
                    final BaseBundle arguments = requireArguments();
                    // requireArguments throws if the dialog has no arguments, and getLong yields 0
                    // when the key is absent.
                    final long diaryId = arguments.getLong("diary_id");
                    this.getViewModel().diaryIdTrigger.setValue(diaryId);
                    closeButton.setOnClickListener(v -> dismiss());
                    final ItemAdapter itemAdapter = new ItemAdapter();
                    final FastAdapter fastAdapter = new FastAdapter<>();
                    // The selection adapter goes in at index 0; addAdapter renumbers every
                    // adapter's order and caches the sizes.
                    fastAdapter.addAdapter(0, itemAdapter);
                    final SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
                    selectExtension.setSelectable(true);
                    // With single selection and no long-press selection, at most one category is
                    // selected at a time, picked by a plain tap.
                    selectExtension.setMultiSelect(false);
                    selectExtension.setSelectOnLongClick(false);
                    categoryList.setAdapter(fastAdapter);
                    LiveDataObserverKt.observe(this, this.getViewModel().categories, new CategoriesObserver(this, context, itemAdapter));
                    // The save listener gets the same fastAdapter that carries the selection
                    // extension, together with this dialog and the diary id.
                    saveButton.setOnClickListener(new ActionClickListener(fastAdapter, this, diaryId));
                    LiveDataObserverKt.observe(this, this.getViewModel().changeCategoryResult, it -> {
                        // Only a success closes the sheet; any other outcome leaves it open.
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // when the result arrives after the fragment's state has been saved.
                        if (it instanceof Outcome.Success) dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    });
                    return;
                }
            }
        }
        // getResourceName turns the failing id back into its resource name for the message.
        final String missingId = view.getResources().getResourceName(id);
        final NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat((String)missingId));
        throw throwable;
    }
}
