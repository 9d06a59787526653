/*
 * A FastAdapter row for one frame category. Its layout's root is itself the title TextView.
 * Binding shows the category name and copies the item's selected state onto that view. The
 * identifier starts as the category id and can be reassigned later. The type is the layout
 * resource, so all rows of this class share one view type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.databinding.ListItemFrameCategoryBinding;

import java.util.List;
import java.util.Objects;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem extends AbstractBindingItem<ListItemFrameCategoryBinding> {
    public final FrameCategoryEntity category;
    public long itemId;
    public final int layoutRes;

    public CategoryItem(FrameCategoryEntity frameCategoryEntity) {
        this.category = frameCategoryEntity;
        this.layoutRes = R.layout.list_item_frame_category;
        this.itemId = frameCategoryEntity.id;
    }

    @Override
    public void bindView(ListItemFrameCategoryBinding viewBinding, List list) {
        ListItemFrameCategoryBinding binding = viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The super call runs first, and then the title and selection are set on every bind. This
        // means a recycled view never keeps an older category's text or selected state.
        super.bindView(binding, list);
        binding.titleView.setText(this.category.name);
        binding.titleView.setSelected(isSelected());
    }

    @Override
    public long getIdentifier() {
        return this.itemId;
    }

    @Override
    public int getType() {
        return this.layoutRes;
    }

    @Override
    public void setIdentifier(long j) {
        this.itemId = j;
    }

    @Override
    public ListItemFrameCategoryBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false keeps the view out of the parent here; the parent only supplies layout
        // params, and the adapter attaches the view itself.
        View inflate = layoutInflater.inflate(R.layout.list_item_frame_category, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        // The root view is cast straight to TextView, so a layout with any other root type throws
        // ClassCastException. The same view is passed as both the binding root and the title view.
        TextView textView = (TextView) inflate;
        return new ListItemFrameCategoryBinding(textView, textView);
    }
}
