package unnamed;

import com.dornenex.toxx.app.work.WorkActivity;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after an ad unlocked a font of the work toolbar's list: the font id is recorded in the ad loader's ids (rows
 * rebuilt later stay unlocked), the row shows it, and the font is applied as on a click of an unlocked row.
 */
public final class FontSelectionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final WorkActivity activity;
    public final FontListItem item;
    public final FastAdapter<FontListItem> adapter;
    public final int position;

    public FontSelectionCallback(WorkActivity activity, FontListItem item, FastAdapter<FontListItem> adapter, int position) {
        super(0);
        this.activity = activity;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        AdLoader adLoader = activity.getAppServices().get();
        if (adLoader != null) {
            adLoader.ids.add(item.item.id);
        }
        item.unlocked = true;
        adapter.notifyItemChanged(position);
        activity.getViewModel().fontDetailTrigger.setValue(item.item);
        return Unit.INSTANCE;
    }
}
