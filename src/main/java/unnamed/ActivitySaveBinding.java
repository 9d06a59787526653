/*
 * Holds the save screen's views, all passed in already found: the ConstraintLayout root, the image
 * and text views, and four plain views used as click areas. It does no inflating or lookups of its
 * own, so the caller decides how each view is found and whether any is null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_save: back and favourite buttons, the two preview images, the delete, edit,
 * move and save icons with their click areas, the move label and the date.
 */
public final class ActivitySaveBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnSaveBack;
    public final ImageView btnSaveFavorite;
    public final ImageView imageSaveContent;
    public final ImageView imageSaveContentScrollable;
    public final ImageView imageSaveDelete;
    public final ImageView imageSaveEdit;
    public final ImageView imageSaveMove;
    public final ImageView imageSaveSave;
    public final TextView textSaveMove;
    public final TextView textSaveTime;
    /**
     * These are plain Views kept apart from the icons, so each action has a separate view of its
     * own for clicks.
     */
    public final View viewWorkDeleteClickArea;
    public final View viewWorkEditClickArea;
    public final View viewWorkMoveClickArea;
    public final View viewWorkSaveClickArea;

    /**
     * Arguments go into the fields of the same name in the declared order. Because many parameters
     * are ImageViews, a swapped pair still compiles, so callers must follow this order.
     */
    public ActivitySaveBinding(ConstraintLayout root, ImageView btnSaveBack, ImageView btnSaveFavorite,
                               ImageView imageSaveContent, ImageView imageSaveContentScrollable, ImageView imageSaveDelete,
                               ImageView imageSaveEdit, ImageView imageSaveMove, ImageView imageSaveSave,
                               TextView textSaveMove, TextView textSaveTime, View viewWorkDeleteClickArea,
                               View viewWorkEditClickArea, View viewWorkMoveClickArea, View viewWorkSaveClickArea) {
        this.root = root;
        this.btnSaveBack = btnSaveBack;
        this.btnSaveFavorite = btnSaveFavorite;
        this.imageSaveContent = imageSaveContent;
        this.imageSaveContentScrollable = imageSaveContentScrollable;
        this.imageSaveDelete = imageSaveDelete;
        this.imageSaveEdit = imageSaveEdit;
        this.imageSaveMove = imageSaveMove;
        this.imageSaveSave = imageSaveSave;
        this.textSaveMove = textSaveMove;
        this.textSaveTime = textSaveTime;
        this.viewWorkDeleteClickArea = viewWorkDeleteClickArea;
        this.viewWorkEditClickArea = viewWorkEditClickArea;
        this.viewWorkMoveClickArea = viewWorkMoveClickArea;
        this.viewWorkSaveClickArea = viewWorkSaveClickArea;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
