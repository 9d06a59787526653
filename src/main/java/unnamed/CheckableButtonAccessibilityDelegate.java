/*
 * Exposes a CheckableImageButton's checked state to accessibility services. The default delegate
 * fills events and node info first, then the button's current checked flag is written on top.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    public final CheckableImageButton button;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton button) {
        this.button = button;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // The default handling runs first, so the checked value set on the next line is the one
        // that stays.
        defaultDelegate.onInitializeAccessibilityEvent(view, event);
        event.setChecked(this.button.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoHolder nodeInfo) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.info.setCheckable(this.button.d);
        nodeInfo.info.setChecked(this.button.isChecked());
    }
}
