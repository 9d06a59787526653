/*
 * View binding for the timer style screen, holding typed references to its root ConstraintLayout
 * and eight child views. bind looks up each child by id under the given view and fails with a
 * NullPointerException naming the first missing id. It then casts the views and passes them to the
 * constructor in a fixed order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.TimerDelegateView;

/**
 * Binding of fragment_timer_style: the preview (content, holding zoomLayout with the advanced and simple timer views),
 * the text colour selectors, the category and style lists and the save button.
 */
public final class TimerStyleListBinding implements ViewBinding {
    /**
     * Each field is final and set once by the constructor, from views found under the bound root.
     */
    public final ConstraintLayout root;
    public final View content;
    public final TimerDelegateView viewTimerStyleView;
    public final TimerDelegateView viewTimerStyleViewSimple;
    public final ImageView whiteSelector;
    public final ImageView blackSelector;
    public final RecyclerView listCategories;
    public final RecyclerView listStyles;
    public final View btnSave;

    public TimerStyleListBinding(ConstraintLayout root, View content, TimerDelegateView viewTimerStyleView,
            TimerDelegateView viewTimerStyleViewSimple, ImageView whiteSelector, ImageView blackSelector,
            RecyclerView listCategories, RecyclerView listStyles, View btnSave) {
        this.root = root;
        this.content = content;
        this.viewTimerStyleView = viewTimerStyleView;
        this.viewTimerStyleViewSimple = viewTimerStyleViewSimple;
        this.whiteSelector = whiteSelector;
        this.blackSelector = blackSelector;
        this.listCategories = listCategories;
        this.listStyles = listStyles;
        this.btnSave = btnSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind.
        return root;
    }

    public static TimerStyleListBinding bind(View view) {
        // The id order must match the constructor's parameters and the casts below: index 0 is the
        // content view, 1 and 2 the timer views, 3 and 4 the colour selectors, 5 and 6 the
        // category and style lists, and 7 the save button.
        int[] ids = {R.id.layoutTimerStyleContent, R.id.viewTimerStyleView, R.id.viewTimerStyleViewSimple,
                R.id.whiteSelector, R.id.blackSelector, R.id.listTimerStyleCategories, R.id.listTimerStyles,
                R.id.btnTimerStyleSave};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of the view, so an id may sit at any
            // depth below the root.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName puts the package-qualified id name in the message, so the
                // missing view can be found in the layout.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast to ConstraintLayout and each child to its field's type, so a layout
        // with a different view type throws ClassCastException here.
        return new TimerStyleListBinding((ConstraintLayout) view, views[0], (TimerDelegateView) views[1],
                (TimerDelegateView) views[2], (ImageView) views[3], (ImageView) views[4], (RecyclerView) views[5],
                (RecyclerView) views[6], views[7]);
    }
}
