/*
 * Binds a fragment layout whose root is a ConstraintLayout. bind looks up five child views by id
 * and stops with a NullPointerException that names the first id it cannot find. It then casts the
 * root and the first two views it found to their widget types and passes all six views to the
 * constructor, which only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.toxx.R;

/** Binding of fragment_timer_detail: the timers' pager, its position label and the edit, style and share buttons. */
public final class NoteDrawBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final TextView textPosition;
    public final View btnEdit;
    public final View btnStyle;
    public final View btnShare;

    public NoteDrawBinding(ConstraintLayout root, ViewPager2 viewPager, TextView textPosition, View btnEdit,
            View btnStyle, View btnShare) {
        this.root = root;
        this.viewPager = viewPager;
        this.textPosition = textPosition;
        this.btnEdit = btnEdit;
        this.btnStyle = btnStyle;
        this.btnShare = btnShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NoteDrawBinding bind(View view) {
        // The order of this array is the order of the constructor's view arguments: index 0 is
        // cast to ViewPager2, index 1 to TextView, and indexes 2 to 4 stay plain Views.
        int[] ids = {R.id.viewPager, R.id.textPosition, R.id.btnTimerDetailEdit, R.id.btnTimerDetailStyle,
                R.id.btnTimerDetailShare};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new NoteDrawBinding((ConstraintLayout) view, (ViewPager2) views[0], (TextView) views[1], views[2],
                views[3], views[4]);
    }
}
