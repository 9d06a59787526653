/*
 * View binding for the work toolbar, holding typed references to its root ConstraintLayout and
 * sixteen child views. The constructor stores each argument unchanged in the field of the same
 * name. getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of view_work_toolbar (WorkToolbar's text toolbar, merged into the toolbar itself): the tool buttons,
 * the options list, the text size with its two click areas and the two strip backgrounds.
 */
public final class ToolbarBinding implements ViewBinding {
    /**
     * The root view, which getRoot returns.
     */
    public final ConstraintLayout root;
    /**
     * Ten ImageView tool buttons follow, one field per button.
     */
    public final ImageView btnWorkToolbarAlignment;
    public final ImageView btnWorkToolbarBold;
    public final ImageView btnWorkToolbarComplete;
    public final ImageView btnWorkToolbarImage;
    public final ImageView btnWorkToolbarOrderedList;
    public final ImageView btnWorkToolbarTextColor;
    public final ImageView btnWorkToolbarTextFont;
    public final ImageView btnWorkToolbarTextOptions;
    public final ImageView btnWorkToolbarTime;
    public final ImageView btnWorkToolbarUnorderedList;
    /**
     * The list of options.
     */
    public final RecyclerView listWorkToolbarOptions;
    /**
     * The text that shows the text size.
     */
    public final TextView textWorkToolbarTextSize;
    /**
     * Four plain Views follow: two backgrounds and the two click areas that make the text size
     * smaller or larger.
     */
    public final View viewWorkToolbarOptionBackground;
    public final View viewWorkToolbarTextOptionsBackground;
    public final View viewWorkToolbarTextSizeDecreaseClickArea;
    public final View viewWorkToolbarTextSizeIncreaseClickArea;

    /**
     * Most parameters share the types ImageView or View, so arguments passed in the wrong order
     * still compile and bind the wrong view to a field; the order must match the parameter list
     * exactly.
     */
    public ToolbarBinding(ConstraintLayout root, ImageView btnWorkToolbarAlignment, ImageView btnWorkToolbarBold,
            ImageView btnWorkToolbarComplete, ImageView btnWorkToolbarImage, ImageView btnWorkToolbarOrderedList,
            ImageView btnWorkToolbarTextColor, ImageView btnWorkToolbarTextFont, ImageView btnWorkToolbarTextOptions,
            ImageView btnWorkToolbarTime, ImageView btnWorkToolbarUnorderedList, RecyclerView listWorkToolbarOptions,
            TextView textWorkToolbarTextSize, View viewWorkToolbarOptionBackground,
            View viewWorkToolbarTextOptionsBackground, View viewWorkToolbarTextSizeDecreaseClickArea,
            View viewWorkToolbarTextSizeIncreaseClickArea) {
        this.root = root;
        this.btnWorkToolbarAlignment = btnWorkToolbarAlignment;
        this.btnWorkToolbarBold = btnWorkToolbarBold;
        this.btnWorkToolbarComplete = btnWorkToolbarComplete;
        this.btnWorkToolbarImage = btnWorkToolbarImage;
        this.btnWorkToolbarOrderedList = btnWorkToolbarOrderedList;
        this.btnWorkToolbarTextColor = btnWorkToolbarTextColor;
        this.btnWorkToolbarTextFont = btnWorkToolbarTextFont;
        this.btnWorkToolbarTextOptions = btnWorkToolbarTextOptions;
        this.btnWorkToolbarTime = btnWorkToolbarTime;
        this.btnWorkToolbarUnorderedList = btnWorkToolbarUnorderedList;
        this.listWorkToolbarOptions = listWorkToolbarOptions;
        this.textWorkToolbarTextSize = textWorkToolbarTextSize;
        this.viewWorkToolbarOptionBackground = viewWorkToolbarOptionBackground;
        this.viewWorkToolbarTextOptionsBackground = viewWorkToolbarTextOptionsBackground;
        this.viewWorkToolbarTextSizeDecreaseClickArea = viewWorkToolbarTextSizeDecreaseClickArea;
        this.viewWorkToolbarTextSizeIncreaseClickArea = viewWorkToolbarTextSizeIncreaseClickArea;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor.
        return root;
    }
}
