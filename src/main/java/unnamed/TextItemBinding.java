/*
 * Wraps an inflated category row whose root view is itself the TextView, so getRoot and
 * getRootTextView both return that one view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;

/**
 * The binding of list_item_note_brush_category (SelectableListAdapter's row): the row is one TextView,
 * selected when its item is.
 */
public final class TextItemBinding implements ViewBinding {
    private final TextView rootView;

    public TextItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the layout's root view to be a TextView; the parent and attachToParent
        // arguments go straight to LayoutInflater.
        return new TextItemBinding((TextView) inflater.inflate(R.layout.list_item_note_brush_category, parent, attachToParent));
    }

    public TextView getRootTextView() {
        return rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
