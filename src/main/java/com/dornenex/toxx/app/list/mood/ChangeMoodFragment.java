/*
 * Runs a bottom-sheet dialog for creating or editing a mood, driven by a ChangeMoodViewModel that
 * viewModelLazy creates on first use. onCreateView only inflates the layout. onViewCreated then
 * finds each required child view, builds the binding and fixes the sheet's behaviour. It also
 * wires the back and save buttons, and registers observers on the view model's moodState,
 * selectedCategory, categorySource.pagedList and moodItems. Two paged FastAdapter lists are built,
 * one of MoodCategory rows and one of MoodItem rows, and each is diffed by id and by equality. The
 * "id" and "date" arguments decide between creating and editing and give the start date.
 */
package com.dornenex.toxx.app.list.mood;

import kotlin.Lazy;
import unnamed.LiveDataObserverKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment;
import com.dornenex.toxx.app.list.R;
import com.dornenex.toxx.app.list.databinding.FragmentChangeMoodBinding;
import com.dornenex.toxx.presentation.mood.ChangeMoodViewModel;

import java.time.LocalDate;

import unnamed.AdapterFunction;
import unnamed.BindingObserver;
import unnamed.CategoryClickListener;
import unnamed.ChangeMoodCompanion;
import unnamed.CheckableClickListener;
import unnamed.ContextMessageHandler;
import unnamed.ExtrasProducer;
import unnamed.FactoryProducer;
import unnamed.FragmentLambda;
import unnamed.ItemClickListener;
import unnamed.ItemInterceptors;
import unnamed.LazyUtils;
import unnamed.MoodCategory;
import unnamed.MoodFormatter;
import unnamed.MoodItem;
import unnamed.ObserverAdapter;
import unnamed.ProducerLambda;
import unnamed.SaveClickListener;
import unnamed.SaveResultHandler;
import unnamed.ShareHost;
import unnamed.ViewModelOwnerProvider;

/**
 * Needs an arguments Bundle, because requireArguments throws IllegalStateException without one; it
 * reads a long "id" and an optional "date" string from it.
 */
public final class ChangeMoodFragment extends BaseInjectableBottomSheetDialogFragment {

    public static final int DEFAULT_REQUEST_CODE = 0;

    static {
        new ChangeMoodCompanion();
    }

    public MoodFormatter moodFormatter;
    public ViewModelProvider.Factory viewModelFactory;
    public ShareHost moodRepository;
    /**
     * Holds the androidx view-model lazy, so the view model is resolved on the first getValue()
     * and the same instance is returned after that.
     */
    public final Lazy viewModelLazy;

    public ChangeMoodFragment() {
        super();
        final FactoryProducer factoryProducer = new FactoryProducer(this);
        final FragmentLambda ownerProducer = new FragmentLambda(this, 9);
        // The store owner comes from ownerProducer, wrapped in a kotlin lazy so it is computed
        // once and shared by the store producer and the extras producer below.
        final Lazy lazyUtils = LazyKt.lazy(new ProducerLambda(ownerProducer, 7));
        // The arguments follow the androidx order: fragment, view-model class, store producer,
        // extras producer and factory producer.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ChangeMoodViewModel.class),
                new ViewModelOwnerProvider(lazyUtils, 9),
                new ExtrasProducer(lazyUtils),
                factoryProducer
        );
    }

    /**
     * Every call returns the instance cached by viewModelLazy, so the observers below all attach
     * to one view model.
     */
    public final ChangeMoodViewModel getViewModel() {
        return (ChangeMoodViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup layoutContainer, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layoutView = inflater.inflate(R.layout.fragment_change_mood, layoutContainer, false);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Context context = view.getContext();
        // Bind the layout's views by hand; the first missing one is reported below.
        int missingId = 2131296829;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131296829);
        if (backButton != null) {
            missingId = 2131296832;
            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(view, 2131296832);
            if (saveButton != null) {
                missingId = 2131296901;
                // This view is only checked for presence and is not passed to the binding.
                if (ViewBindings.findChildViewById(view, 2131296901) != null) {
                    missingId = 2131297067;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131297067);
                    if (image != null) {
                        missingId = 2131297838;
                        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131297838);
                        if (itemList != null) {
                            missingId = 2131297839;
                            RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(view, 2131297839);
                            if (categoryList != null) {
                                missingId = 2131298222;
                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, 2131298222);
                                if (firstLabel != null) {
                                    missingId = 2131298239;
                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, 2131298239);
                                    if (secondLabel != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        FragmentChangeMoodBinding binding = new FragmentChangeMoodBinding(
                                                (ConstraintLayout) view, backButton, saveButton, image, itemList,
                                                categoryList, firstLabel, secondLabel);
                                        Dialog dialog = this.getDialog();
                                        // getDialog() is null when the fragment is not shown as a
                                        // dialog, and the instanceof test also rejects other
                                        // dialog types, so in those cases the sheet settings are
                                        // skipped.
                                        BottomSheetDialog bottomSheet = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
                                        if (bottomSheet != null) {
                                            BottomSheetBehavior bottomSheetBehavior = bottomSheet.getBehavior();
                                            if (bottomSheetBehavior != null) {
                                                // Skipping the collapsed state and turning off
                                                // dragging makes the sheet open fully expanded and
                                                // stops a swipe from moving or dismissing it.
                                                bottomSheetBehavior.setSkipCollapsed(true);
                                            }
                                            if (bottomSheetBehavior != null) {
                                                bottomSheetBehavior.setDraggable(false);
                                            }
                                        }
                                        // Bundle.getLong returns 0 when "id" is absent, so a
                                        // missing id and an explicit 0 both mean a new mood; for
                                        // example, id 42 edits and id 0 creates.
                                        long moodId = this.requireArguments().getLong("id");
                                        final boolean createNewMood = moodId == 0L;
                                        String dateString = this.requireArguments().getString("date");
                                        // A missing "date" gives a null startDate; a present one
                                        // must be in ISO form such as 2024-03-05, or
                                        // LocalDate.parse throws DateTimeParseException.
                                        final LocalDate startDate = dateString != null ? LocalDate.parse(dateString) : null;
                                        backButton.setOnClickListener(new CheckableClickListener(this, 6));
                                        // The create flag, start date and id are captured here, so
                                        // they stay fixed for the life of this view.
                                        saveButton.setOnClickListener(
                                                new SaveClickListener(
                                                        createNewMood,
                                                        startDate,
                                                        this,
                                                        moodId
                                                )
                                        );
                                        LiveData moodSaveStatus = this.getViewModel().moodState;
                                        // Observers are bound to the view lifecycle rather than
                                        // the fragment, so they are removed when the view is
                                        // destroyed and are not stacked up when it is recreated.
                                        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                        BindingObserver scrollObserver = new BindingObserver(10, binding, context);
                                        moodSaveStatus.observe(viewLifecycleOwner, new ObserverAdapter(7, scrollObserver));
                                        // Two categories count as the same item when their ids
                                        // match and as unchanged when equals() holds; the differ
                                        // uses this pair to tell a moved or changed row from one
                                        // that needs no rebind.
                                        AsyncDifferConfig config = (new AsyncDifferConfig.Builder(
                                                new DiffUtil.ItemCallback() {
                                                    @Override
                                                    public boolean areItemsTheSame(Object p0, Object p1) {
                                                        MoodCategory oldItem = (MoodCategory) p0;
                                                        MoodCategory newItem = (MoodCategory) p1;
                                                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                                                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                                                        return oldItem.id == newItem.id;
                                                    }

                                                    @Override
                                                    public boolean areContentsTheSame(Object p0, Object p1) {
                                                        MoodCategory oldItem = (MoodCategory) p0;
                                                        MoodCategory newItem = (MoodCategory) p1;
                                                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                                                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                                                        return Intrinsics.areEqual(oldItem, newItem);
                                                    }
                                                }
                                        )).build();
                                        // Kotlin's null check on the built config; it throws only
                                        // if build() returned null.
                                        Intrinsics.checkNotNullExpressionValue(config, "Builder(\n               \u2026  }\n            ).build()");
                                        AdapterFunction function1 = new AdapterFunction(this, 8);
                                        // The second argument fills the same slot that takes
                                        // ItemInterceptors.DEFAULT for the item list further down.
                                        PagedModelAdapter modelAdapter = new PagedModelAdapter(config, function1);
                                        FastAdapter fastAdapter = FastAdapter.with(modelAdapter);
                                        fastAdapter.j = new CategoryClickListener(this, context, binding, fastAdapter, 0);
                                        categoryList.setAdapter(fastAdapter);
                                        LiveData selectedMoodData = this.getViewModel().selectedCategory;
                                        LifecycleOwner viewLifecycleOwner1 = this.getViewLifecycleOwner();
                                        // This observer captures fastAdapter while it still holds
                                        // the category adapter, before the variable is reassigned
                                        // for the item list.
                                        BindingObserver scrollOnReplace = new BindingObserver(11, this, fastAdapter);
                                        selectedMoodData.observe(viewLifecycleOwner1, new ObserverAdapter(7, scrollOnReplace));
                                        LiveData moodImages = this.getViewModel().categorySource.pagedList;
                                        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
                                        // modelAdapter is still the category adapter here, so the
                                        // paged category list is delivered to categoryList's
                                        // adapter.
                                        BindingObserver selectTodayOnCreate = new BindingObserver(12, modelAdapter, this);
                                        moodImages.observe(viewLifecycleOwner2, new ObserverAdapter(7, selectTodayOnCreate));
                                        // Items use the same rule as categories: same id means the
                                        // same row, and equals() decides whether its content
                                        // changed.
                                        config = (new AsyncDifferConfig.Builder(
                                                new DiffUtil.ItemCallback() {
                                                    @Override
                                                    public boolean areItemsTheSame(Object p0, Object p1) {
                                                        MoodItem oldItem = (MoodItem) p0;
                                                        MoodItem newItem = (MoodItem) p1;
                                                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                                                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                                                        return oldItem.id == newItem.id;
                                                    }

                                                    @Override
                                                    public boolean areContentsTheSame(Object p0, Object p1) {
                                                        MoodItem oldItem = (MoodItem) p0;
                                                        MoodItem newItem = (MoodItem) p1;
                                                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                                                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                                                        return Intrinsics.areEqual(oldItem, newItem);
                                                    }
                                                }
                                        )).build();
                                        Intrinsics.checkNotNullExpressionValue(config, "Builder(\n               \u2026  }\n            ).build()");
                                        ItemInterceptors itemInterceptor = ItemInterceptors.DEFAULT;
                                        // The modelAdapter and fastAdapter variables are reused
                                        // for the item list; the observers above keep the category
                                        // instances, because they were given the values rather
                                        // than the variables.
                                        modelAdapter = new PagedModelAdapter(config, itemInterceptor);
                                        fastAdapter = FastAdapter.with(modelAdapter);
                                        fastAdapter.j = new ItemClickListener(this, 4);
                                        itemList.setAdapter(fastAdapter);
                                        LiveData moodImageItems = this.getViewModel().moodItems;
                                        LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
                                        // This function holds the item modelAdapter, so each
                                        // moodItems update reaches itemList's adapter.
                                        AdapterFunction addFastAdapter = new AdapterFunction(modelAdapter, 7);
                                        moodImageItems.observe(viewLifecycleOwner3, new ObserverAdapter(7, addFastAdapter));
                                        // The save handler receives the same createNewMood flag,
                                        // derived from the id argument, that the save button uses.
                                        LiveDataObserverKt.observeEvent(this, this.getViewModel().saveEvent, new SaveResultHandler(createNewMood, this));
                                        LazyUtils.observeMessages(this, this.getViewModel().messageEvent, new ContextMessageHandler(context, 4));
                                        // This return is the only normal exit; reaching the throw
                                        // below means one of the lookups returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName gives the full package:type/entry name for missingId and
        // throws Resources.NotFoundException if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
