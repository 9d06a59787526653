/*
 * FastAdapter row that shows one TimerStyleCategory's name in a single TextView; createBinding
 * inflates the row, bindView fills in the text, and the identifier starts as the category id but
 * can be overwritten by the adapter through setIdentifier.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornenex.toxx.R;

import java.util.List;
import java.util.Objects;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;
public final class StickerRow extends AbstractBindingItem<TextViewBinding> {
    public final TimerStyleCategory category;
    public long itemId;
    /**
     * Doubles as the view type, so every row of this class shares one RecyclerView view type.
     */
    public final int layoutRes = R.layout.list_item_timer_style_category;

    public StickerRow(TimerStyleCategory category) {
        this.category = category;
        this.itemId = category.id;
    }

    @Override
    public void bindView(TextViewBinding holder, List payloads) {
        final TextViewBinding binding = (TextViewBinding) holder;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The base binding runs first; the category name is then written over the recycled view.
        super.bindView(binding, payloads);
        binding.text.setText(category.name);
    }

    @Override
    public TextViewBinding createBinding(
            LayoutInflater inflater,
            ViewGroup viewGroup
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the RecyclerView attaches the row itself; the root is then
        // cast to TextView, so the layout's root must be a TextView.
        View view = inflater.inflate(R.layout.list_item_timer_style_category, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        return new TextViewBinding((TextView) view);
    }

    @Override
    public int getType() {
        return layoutRes;
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public void setIdentifier(long itemId) {
        this.itemId = itemId;
    }
}
