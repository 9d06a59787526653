package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The work toolbar's font list (WorkToolbarListener, AdapterActionRunnable kind 2): a row is checked when its font
 * is the given one (null: the system font, which has no url); the checked row is brought into view.
 */
public final class FontMatchLambda extends Lambda<Boolean> implements Function1<FontListItem, Boolean> {
    public final String fontUrl;
    public final RecyclerView recyclerView;

    public FontMatchLambda(String fontUrl, RecyclerView recyclerView) {
        super(1);
        this.fontUrl = fontUrl;
        this.recyclerView = recyclerView;
    }

    @Override
    public Boolean invoke(FontListItem item) {
        boolean checked = Intrinsics.areEqual(item.item.fontUrl, fontUrl);
        if (checked) {
            RecyclerViewUtilsKt.postItem(recyclerView, item);
        }
        return checked;
    }
}
