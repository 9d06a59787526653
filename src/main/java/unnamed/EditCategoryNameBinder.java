/*
 * One-argument callback that writes a category name into the info layout and shows a placeholder
 * icon only while that name is empty.
 */
package unnamed;

import android.view.View;
import com.dornenex.toxx.app.list.databinding.LayoutEditCategoryInfoBinding;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCategoryNameBinder extends Lambda<Unit> implements Function1<String, Unit> {
    public final LayoutEditCategoryInfoBinding binding;

    public EditCategoryNameBinder(LayoutEditCategoryInfoBinding binding) {
        // Arity 1 matches the single String argument.
        super(1);
        this.binding = binding;
    }

    public Unit invoke(String name) {
        LayoutEditCategoryInfoBinding binding = this.binding;

        ((TextView) binding.textEditCategoryName).setText(name);

        // The name icon shows only while the name is empty
        ImageView imageEditCategoryName = (ImageView) binding.imageEditCategoryName;
        // name must not be null. Any non-empty name hides the icon with GONE, so the icon takes no
        // layout space.
        imageEditCategoryName.setVisibility(name.length() == 0 ? View.VISIBLE : View.GONE);

        return Unit.INSTANCE;
    }
}
