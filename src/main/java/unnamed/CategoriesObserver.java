package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ChangeDiaryCategoryDialog's categories: once they are loaded, the diary's meta data is observed
 * (one observer at a time) and DiaryDataHandler fills the list with them, the diary's category
 * selected.
 */
public final class CategoriesObserver implements Function1<Object, Unit> {
    public final ChangeDiaryCategoryDialog dialog;
    public final Context context;
    public final ItemAdapter<ChangeDiaryCategoryItem> adapter;

    public CategoriesObserver(ChangeDiaryCategoryDialog dialog, Context context, ItemAdapter<ChangeDiaryCategoryItem> adapter) {
        this.dialog = dialog;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Object obj) {
        Outcome categories = (Outcome) obj;
        if (categories instanceof Outcome.Success) {
            dialog.getViewModel().diaryMeta.removeObservers(dialog.getViewLifecycleOwner());
            LiveDataObserverKt.observe(dialog, dialog.getViewModel().diaryMeta, new DiaryDataHandler(dialog, context, adapter, categories));
        }
        return Unit.INSTANCE;
    }
}
