/*
 * Holds the launch screen's views, built elsewhere and passed in: the ScrollView root, which
 * getRoot returns, and its single TextView.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_launch: the scroll view and its tagline text.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView textLaunch;

    public ActivityLaunchBinding(ScrollView rootView, TextView textLaunch) {
        this.rootView = rootView;
        this.textLaunch = textLaunch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
