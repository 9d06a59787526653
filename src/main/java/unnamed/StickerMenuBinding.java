/*
 * Holds the layer menu's root layout and its four text buttons, each with an image, in final
 * public fields that the constructor sets once. Callers read the fields directly; getRoot hands
 * back the same root layout given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of view_note_sticker_menu, the handled sticker's layer menu (NoteMenuBinder, StickerMenuClickListener). */
public final class StickerMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Each of the four buttons (bottom, lower, top, upper) has an ImageView field with the same
     * prefix below.
     */
    public final TextView bottomButton;
    public final TextView lowerButton;
    public final TextView topButton;
    public final TextView upperButton;
    public final ImageView bottomImage;
    public final ImageView lowerImage;
    public final ImageView topImage;
    public final ImageView upperImage;

    /**
     * Every argument is stored as given, with no null check, so a view passed as null stays null
     * in its field.
     */
    public StickerMenuBinding(ConstraintLayout root, TextView bottomButton, TextView lowerButton, TextView topButton,
            TextView upperButton, ImageView bottomImage, ImageView lowerImage, ImageView topImage, ImageView upperImage) {
        this.root = root;
        this.bottomButton = bottomButton;
        this.lowerButton = lowerButton;
        this.topButton = topButton;
        this.upperButton = upperButton;
        this.bottomImage = bottomImage;
        this.lowerImage = lowerImage;
        this.topImage = topImage;
        this.upperImage = upperImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
