/*
 * A dialog for moving one diary, whose id arrives in the arguments under "diary_id", into another
 * category. The view model is created lazily through the injected factory and is scoped to this
 * fragment's own store. After inflation, b0 looks up three required views and builds a
 * single-select list. It then attaches observers: a successful category signal starts observing
 * the category list, the confirm button passes the current selection and diary id to an action
 * listener, and a successful change result calls y0.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import java.util.Iterator;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChangeDiaryCategoryFragment extends BaseDialogFragment {
    public static final int INIT_MARKER;
    /**
     * This must be set before getViewModel is first called, because the factory producer reads
     * this field only at that moment.
     */
    public ViewModelFactory viewModelFactory;
    public final Lazy viewModel;

    static {
        INIT_MARKER = 0;
    }

    public ChangeDiaryCategoryFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelFactory factory = ChangeDiaryCategoryFragment.this.viewModelFactory;
                return factory == null ? null : factory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Nothing is created here. On the first getViewModel call, the lazy takes this fragment's
        // ViewModelStore through FragmentProvider and ViewModelStoreProvider, and it fetches or
        // builds the instance keyed by the view model class.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangeDiaryCategoryViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProducer);
    }

    public final ChangeDiaryCategoryViewModel getViewModel() {
        return (ChangeDiaryCategoryViewModel) this.viewModel.getValue();
    }

    @Override
    public View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_change_diary_category, viewGroup, false);
    }

    @Override
    public void b0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // Tracks which view is being looked up, for the error below.
        int missingId = R.id.btnChangeDiaryCategoryClose;
        // Each lookup is preceded by setting missingId, so when a lookup returns null the error
        // below names that exact view. For example, a missing confirm button reports
        // btnChangeDiaryCategoryConfirm.
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnChangeDiaryCategoryClose);
        if (btnClose != null) {
            missingId = R.id.btnChangeDiaryCategoryConfirm;
            ImageView btnConfirm = (ImageView) ViewBindings.findChildViewById(view, R.id.btnChangeDiaryCategoryConfirm);
            if (btnConfirm != null) {
                missingId = R.id.listChangeDiaryCategory;
                RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listChangeDiaryCategory);
                if (categoryList != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // Bundle.getLong returns 0 when the key is absent. The value is pushed into
                    // the view model before any observer is attached.
                    long j = j0().getLong("diary_id");
                    getViewModel().diaryId.setValue(j);
                    btnClose.setOnClickListener(new CloseClickListener(this));
                    // This item adapter is the only adapter inside the FastAdapter.
                    // CategoryListObserver later fills it with the categories.
                    final ItemAdapter diffList = new ItemAdapter<>();
                    Intrinsics.checkNotNullParameter(diffList, "adapter");
                    FastAdapter fastAdapter = new FastAdapter<>();
                    Intrinsics.checkNotNullParameter(diffList, "adapter");
                    // The item adapter is inserted at position 0 and attached. The loop then gives
                    // each adapter an order equal to its position, so the single adapter gets
                    // order 0.
                    fastAdapter.adapters.add(0, diffList);
                    diffList.attach(fastAdapter);
                    Iterator iterator = fastAdapter.adapters.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // The index can only go negative if the int counter overflows, and in that
                        // case the Kotlin helper throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((IAdapter) item).setOrder(index);
                        index = nextIndex;
                    }
                    // Sizes are recomputed after the orders are set, so that positions are mapped
                    // across the adapter list.
                    fastAdapter.refreshSizes();
                    DownloadTypeCounter orCreateExtension = DownloadUtils.getOrCreateExtension(fastAdapter);
                    // These settings allow one selected row at a time, and tapping the selected
                    // row clears the selection.
                    orCreateExtension.selectable = true;
                    orCreateExtension.multiSelect = false;
                    orCreateExtension.allowDeselection = true;
                    categoryList.setAdapter(fastAdapter);
                    final class CategorySignalObserver extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object obj) {
                            Outcome categorySignal = (Outcome) obj;
                            Intrinsics.checkNotNullParameter(categorySignal, "categorySignal");
                            if (categorySignal instanceof Outcome.Success) {
                                ChangeDiaryCategoryFragment fragment = ChangeDiaryCategoryFragment.this;
                                int marker = ChangeDiaryCategoryFragment.INIT_MARKER;
                                // Any earlier category observer tied to the view lifecycle is
                                // removed before a new one is attached. Repeated Success signals
                                // therefore never stack observers that fill the same adapter.
                                // Signals that are not Success are ignored.
                                fragment.getViewModel().categories.removeObservers(ChangeDiaryCategoryFragment.this.getViewLifecycleOwner());
                                ChangeDiaryCategoryFragment changeDiaryCategoryFragment = ChangeDiaryCategoryFragment.this;
                                LiveDataObserverKt.observe(changeDiaryCategoryFragment, changeDiaryCategoryFragment.getViewModel().categories, new CategoryListObserver(ChangeDiaryCategoryFragment.this, context, diffList, categorySignal));
                            }
                            return Unit.INSTANCE;
                        }

                        public CategorySignalObserver() {
                            super(1);
                        }
                    }
                    LiveDataObserverKt.observe(this, getViewModel().categorySignal, new CategorySignalObserver());
                    // The listener gets the FastAdapter so it can read the current selection, and
                    // it gets the diary id j read above.
                    btnConfirm.setOnClickListener(new ActionClickListener(fastAdapter, this, j));
                    final class ChangeResultObserver extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object obj) {
                            Outcome it = (Outcome) obj;
                            Intrinsics.checkNotNullParameter(it, "it");
                            // Only a Success result calls y0; any other outcome leaves the
                            // fragment unchanged.
                            if (it instanceof Outcome.Success) {
                                ChangeDiaryCategoryFragment.this.y0();
                            }
                            return Unit.INSTANCE;
                        }

                        public ChangeResultObserver() {
                            super(1);
                        }
                    }
                    LiveDataObserverKt.observe(this, getViewModel().changeResult, new ChangeResultObserver());
                    return;
                }
            }
        }
        // This is reached when any lookup failed. missingId holds the id of the view that was
        // absent, and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
