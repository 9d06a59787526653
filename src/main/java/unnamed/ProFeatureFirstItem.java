/*
 * Creates the view binding for a fixed list row whose layout must contain three TextViews.
 * createBinding inflates the layout without attaching it to parent, then looks up textProFeature1,
 * 2 and 3 in that order. If all three exist, it wraps the root as a FrameLayout; otherwise it
 * throws NullPointerException naming the first missing id. getType returns the same layout id as
 * the view type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornenex.toxx.R;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.dornenex.toxx.app.settings.databinding.ListItemProFeatureFirstBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProFeatureFirstItem
        extends AbstractBindingItem<ListItemProFeatureFirstBinding> {

    @Override
    public ListItemProFeatureFirstBinding createBinding(LayoutInflater layInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layInflater, "inflater");
        View list_item_pro_feature_first = layInflater.inflate(R.layout.list_item_pro_feature_first, parent, false);

        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view. For example, a missing textProFeature2 reports that resource's name.
        int id = R.id.textProFeature1;
        TextView textProFeature1 = (TextView) ViewBindings.findChildViewById(list_item_pro_feature_first, id);
        if (textProFeature1 != null) {
            id = R.id.textProFeature2;
            TextView textProFeature2 = (TextView) ViewBindings.findChildViewById(list_item_pro_feature_first, id);
            if (textProFeature2 != null) {
                id = R.id.textProFeature3;
                TextView textProFeature3 = (TextView) ViewBindings.findChildViewById(list_item_pro_feature_first, id);
                if (textProFeature3 != null) {
                    return new ListItemProFeatureFirstBinding((FrameLayout) list_item_pro_feature_first);
                }
            }
        }

        String resourceName = list_item_pro_feature_first.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getType() {
        return R.layout.list_item_pro_feature_first;
    }
}
