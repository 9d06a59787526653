/*
 * Inflates view_timer_widget with no parent and binds its rounded card and timer view. inflate
 * looks up both children by id and fails with a NullPointerException naming the first missing one.
 * getRoot then returns the inflated top view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.TimerDelegateView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of view_timer_widget, the timer as a home-screen widget draws it off screen: its rounded card and the
 * timer view. getRoot returns the FrameLayout passed first.
 */
public final class TimerWidgetBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialCardView roundCorner;
    public final TimerDelegateView timerView;

    public TimerWidgetBinding(FrameLayout rootView, MaterialCardView roundCorner, TimerDelegateView timerView) {
        this.rootView = rootView;
        this.roundCorner = roundCorner;
        this.timerView = timerView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static TimerWidgetBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned view is detached from any
        // hierarchy.
        View view = inflater.inflate(R.layout.view_timer_widget, null, false);
        // The id order matches the casts below: index 0 is the card and index 1 the timer view.
        int[] ids = {R.id.roundCorner, R.id.timerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName puts the package-qualified id name in the message, so the
                // missing view can be found in the layout.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The inflated top view is cast to FrameLayout, so the layout's root must be one or this
        // throws ClassCastException.
        return new TimerWidgetBinding((FrameLayout) view, (MaterialCardView) views[0], (TimerDelegateView) views[1]);
    }
}
