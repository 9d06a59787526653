/*
 * Shows one diary category as a selectable row in a FastAdapter list. createBinding inflates the
 * row layout and looks up its three child views, failing with the missing view's resource name.
 * bindView fills in the category name, loads the category image file with Glide and shows the
 * selection mark only when the item is selected. getType returns the layout resource id, so this
 * row type is told apart by its layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * One row in the diary category list. The item id starts as the category id, so ids stay stable
 * across list updates unless setIdentifier replaces them.
 */
public final class ChangeDiaryCategoryItem extends AbstractBindingItem<ChangeDiaryCategoryBinding> {

    public final CategoryEntity entity;
    public final int layoutRes;
    public long itemId;

    public ChangeDiaryCategoryItem(CategoryEntity entity1) {
        Intrinsics.checkNotNullParameter(entity1, "entity");
        entity = entity1;
        this.layoutRes = R.layout.list_item_change_diary_category;
        this.itemId = entity1.id;
    }

    @Override public void bindView(ChangeDiaryCategoryBinding holder, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(holder, payloads);
        holder.nameText.setText(entity.name);
        // The file's last-modified time is part of Glide's cache key, so an image rewritten at the
        // same path loads fresh instead of coming from the cache.
        Glide.with(holder.root.getContext()).load(entity.imageFile).signature(new ObjectKey(entity.imageFile.lastModified())).transition(DrawableTransitionOptions.withCrossFade()).into(holder.image);
        ImageView imageView = holder.selectImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageChangeDiaryCategorySelect");
        // GONE rather than INVISIBLE, so an unselected row gives up the mark's space.
        imageView.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override public ChangeDiaryCategoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: parent only supplies layout params, and the adapter adds the view
        // itself.
        View view = inflater.inflate(R.layout.list_item_change_diary_category, parent, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.imageChangeDiaryCategory;
        // Views are looked up in order, and id is moved forward before each lookup so the
        // exception below names the first one missing.
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imageChangeDiaryCategory);
        if (image != null) {
            id = R.id.imageChangeDiaryCategorySelect;
            ImageView selectImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageChangeDiaryCategorySelect);
            if (selectImage != null) {
                id = R.id.textChangeDiaryCategoryName;
                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.textChangeDiaryCategoryName);
                if (nameText != null) {
                    // The layout's root view must be a LinearLayout for this cast.
                    return new ChangeDiaryCategoryBinding((LinearLayout) view, image, selectImage, nameText);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public int getType() {
        return layoutRes;
    }

    @Override public long getIdentifier() {
        return itemId;
    }

    @Override
    public void setIdentifier(long itemId) {
        this.itemId = itemId;
    }
}
