/*
 * Screen with a category list and a frame list, driven by a TimerListViewModel2 scoped to this
 * fragment. onViewCreated binds the views, wires both adapters to the view model's LiveData and
 * collects its state flow; frame taps go to EntityClickHandler, and the outcome of applying a
 * frame goes to EditResultHandler. Both handlers share one MutableState holding the loading
 * dialog, which lets the result handler dismiss the dialog the click handler showed. The injected
 * fields must be populated before getNoteViewModel is first called, because the view model's
 * factory is read lazily.
 */
package com.dornenex.toxx.app.note;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import javax.inject.Inject;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import unnamed.AdLoader;
import unnamed.AdapterUpdateListener;
import unnamed.BaseScreen;
import unnamed.ClickHandler2;
import unnamed.DispatchConsumer;
import unnamed.DispatchRunnable2;
import unnamed.LiveDataObserverKt;
import unnamed.IntentFactory;
import unnamed.MutableState;
import unnamed.NoteCategoryAdapter;
import unnamed.NoteCategoryEntity;
import unnamed.RecyclerViewUtilsKt;
import unnamed.TimerListViewModel2;
import kotlin.jvm.functions.Function2;

public final class NoteFrameListFragment extends BaseScreen {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read only when the view model lazy is first resolved, through ViewModelFactoryProducer.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Resolving this Lazy creates or reuses the view model in this fragment's own ViewModelStore.
     */
    public final Lazy viewModel;

    /**
     * Builds the note editor and pro screen intents started by the two handlers.
     */
    @Inject
    public IntentFactory navigator;

    /**
     * Used by EntityClickHandler to request rewarded ads for frames unlockable by ads.
     */
    @Inject
    public AdLoader adManager;

    public NoteFrameListFragment() {
        super(R.layout.fragment_note_frame_list);

        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = NoteFrameListFragment.this.viewModelFactory;
                return factory == null ? null : factory;
            }
        }
        // The store comes from the fragment itself via FragmentProvider and
        // ViewModelStoreProvider, so the view model is scoped to this fragment rather than to its
        // activity.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(NoteFrameListFragment.this, Reflection.getOrCreateKotlinClass(TimerListViewModel2.class), new ViewModelStoreProvider(new FragmentProvider(NoteFrameListFragment.this)), new ViewModelFactoryProducer());
    }

    /**
     * Resolves the lazy on first call, so it must not run before injection.
     */
    public final TimerListViewModel2 getNoteViewModel() {
        return (TimerListViewModel2) viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context;
        Intrinsics.checkNotNullParameter(view, "view");
        context = view.getContext();
        // missingId is advanced before each lookup, so when a view is absent the exception at the
        // end names exactly that view's ID.
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                missingId = R.id.listCategory;
                final RecyclerView listCategory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listCategory);
                if (listCategory != null) {
                    missingId = R.id.textTitle;
                    // textTitle is only checked for presence; the layout is rejected without it.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;

                        Long categoryId = null;
                        Bundle arguments = getArguments();
                        if (arguments != null) {
                            // -1 means no category: missing arguments or a -1 value both leave
                            // categoryId null, and EditResultHandler turns null back into -1L.
                            long arg = arguments.getLong("category_id", -1L);
                            categoryId = Long.valueOf(arg);
                            if (arg == -1L) {
                                categoryId = null;
                            }
                        }

                        btnBack.setOnClickListener(new ClickHandler2(this));

                        // Category tap: records the entity as selectedFrame and scrolls the
                        // category list to the tapped position through
                        // RecyclerViewUtilsKt.postPosition.
                        final class OnCategoryClick implements Function2 {
                            @Override
                            public Object invoke(Object o1, Object o2) {
                                NoteCategoryEntity noteCategoryEntity2 = (NoteCategoryEntity) o1;
                                final int intValue = ((Number) o2).intValue();
                                Intrinsics.checkNotNullParameter(noteCategoryEntity2, "entity");
                                final int i = NoteFrameListFragment.DEFAULT_INDEX;
                                getNoteViewModel().selectedFrame.setValue(noteCategoryEntity2);
                                final RecyclerView recyclerView = listCategory;
                                Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
                                RecyclerViewUtilsKt.postPosition(recyclerView, intValue);
                                return Unit.INSTANCE;
                            }
                        }

                        // Selects the first bound category while nothing is selected yet
                        final class OnCategoryBound extends Lambda implements Function1 {
                            public OnCategoryBound() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object obj) {
                                NoteCategoryEntity noteCategoryEntity = (NoteCategoryEntity) obj;
                                Intrinsics.checkNotNullParameter(noteCategoryEntity, "it");
                                final int i = NoteFrameListFragment.DEFAULT_INDEX;
                                // The check reads selectedTimer at bind time; the selection itself
                                // is posted to listCategory so it runs later on the UI thread
                                // instead of inside the adapter's bind callback.
                                if (getNoteViewModel().selectedTimer.getValue() == null) {
                                    listCategory.post(new DispatchRunnable2(NoteFrameListFragment.this, noteCategoryEntity));
                                }
                                return Unit.INSTANCE;
                            }
                        }

                        // The first callback handles user taps, the second the initial selection
                        // while items bind.
                        NoteCategoryAdapter noteCategoryAdapter = new NoteCategoryAdapter(new OnCategoryClick(), new OnCategoryBound());
                        listCategory.setAdapter(noteCategoryAdapter);
                        // timers and selectedTimer each feed an AdapterUpdateListener on the same
                        // adapter, differing only in their int argument; observing with the view
                        // lifecycle owner stops both when the view is destroyed.
                        getNoteViewModel().timers.observe(getViewLifecycleOwner(), new AdapterUpdateListener(noteCategoryAdapter, 0));
                        getNoteViewModel().selectedTimer.observe(getViewLifecycleOwner(), new AdapterUpdateListener(noteCategoryAdapter, 1));

                        // One slot shared by EntityClickHandler, which stores the loading dialog,
                        // and EditResultHandler, which dismisses and clears it.
                        final MutableState<DialogFragment> mutableState = new MutableState<>();
                        NoteFrameAdapter noteFrameAdapter = new NoteFrameAdapter(new EntityClickHandler(mutableState, this, context));
                        list.setAdapter(noteFrameAdapter);
                        // The frames shown follow selectedResult, while state results go to
                        // EditResultHandler together with categoryId for the editor intent.
                        getNoteViewModel().selectedResult.observe(getViewLifecycleOwner(), new DispatchConsumer(noteFrameAdapter));
                        LiveDataObserverKt.observeFlow(this, getNoteViewModel().state, new EditResultHandler(mutableState, this, categoryId, context));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups failed; getResourceName turns the ID into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
