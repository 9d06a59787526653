/*
 * ViewBinding implementation with a getRoot that returns null, exposing no view.
 */
package sdks.tools.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetSwitchBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
