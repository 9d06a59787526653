/*
 * Looks up the note screen's views once, right after activity_note is inflated, and keeps them in
 * final fields. The private constructor resolves each id with findViewById on the inflated root.
 * The page add and delete buttons go into a NotePageOperationsBinding built from the
 * layoutPageOperations view. getRoot hands back the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteDividerView;
import com.xiaopo.flying.note.StickerParentView;

/**
 * Binding of activity_note (NoteActivity): the toolbar (back, layers, undo, redo, save), the page in
 * its scroll view (background top, middle pages and bottom, the page dividers, the sticker canvas),
 * the page add/delete buttons, the panel buttons and the view that blocks clicks while a panel works.
 */
public final class ActivityNoteBinding implements ViewBinding {
    /**
     * The inflated activity_note root; each lookup below searches the tree under it.
     */
    public final View root;
    public final View viewStatusBar;
    public final View viewBlockingClicks;
    public final TextView btnBack;
    public final TextView btnLayers;
    public final TextView btnUndo;
    public final TextView btnRedo;
    public final TextView btnSave;
    public final ScrollView scroll;
    public final FrameLayout layoutWork;
    public final ImageView imageWorkBackgroundTop;
    public final LinearLayout layoutWorkBackgroundMiddle;
    public final ImageView imageWorkBackgroundBottom;
    public final NoteDividerView viewDivider;
    public final StickerParentView viewWorkSticker;
    public final NotePageOperationsBinding layoutPageOperations;
    public final View viewBackground;
    public final View viewImage;
    public final View viewText;
    public final View viewSticker;
    public final View viewBrush;
    public final ImageView btnBackground;
    public final TextView labelBackground;
    public final ImageView btnOtherMenu;
    public final TextView labelOtherMenu;
    public final ImageView btnText;
    public final TextView labelText;
    public final ImageView btnSticker;
    public final TextView labelSticker;
    public final ImageView btnBrush;
    public final TextView labelBrush;
    public final FrameLayout layoutBelowMenu;
    public final FrameLayout layoutAboveMenu;

    /**
     * A field whose id is absent from the inflated tree holds null, since findViewById returns
     * null and nothing here checks the result.
     */
    private ActivityNoteBinding(View root) {
        this.root = root;
        this.viewStatusBar = root.findViewById(R.id.viewStatusBar);
        this.viewBlockingClicks = root.findViewById(R.id.viewBlockingClicks);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnLayers = root.findViewById(R.id.btnLayers);
        this.btnUndo = root.findViewById(R.id.btnUndo);
        this.btnRedo = root.findViewById(R.id.btnRedo);
        this.btnSave = root.findViewById(R.id.btnSave);
        this.scroll = root.findViewById(R.id.scroll);
        this.layoutWork = root.findViewById(R.id.layoutWork);
        this.imageWorkBackgroundTop = root.findViewById(R.id.imageWorkBackgroundTop);
        this.layoutWorkBackgroundMiddle = root.findViewById(R.id.layoutWorkBackgroundMiddle);
        this.imageWorkBackgroundBottom = root.findViewById(R.id.imageWorkBackgroundBottom);
        // findViewById's generic result is cast to each field's type, so a view of another class
        // under one of these ids throws ClassCastException while binding.
        this.viewDivider = root.findViewById(R.id.viewDivider);
        this.viewWorkSticker = root.findViewById(R.id.viewWorkSticker);
        // The nested binding receives the included layout's root and resolves its own buttons
        // there, so those ids are looked up only inside that view.
        this.layoutPageOperations = new NotePageOperationsBinding(root.findViewById(R.id.layoutPageOperations));
        this.viewBackground = root.findViewById(R.id.viewBackground);
        this.viewImage = root.findViewById(R.id.viewImage);
        this.viewText = root.findViewById(R.id.viewText);
        this.viewSticker = root.findViewById(R.id.viewSticker);
        this.viewBrush = root.findViewById(R.id.viewBrush);
        this.btnBackground = root.findViewById(R.id.btnBackground);
        this.labelBackground = root.findViewById(R.id.labelBackground);
        this.btnOtherMenu = root.findViewById(R.id.btnOtherMenu);
        this.labelOtherMenu = root.findViewById(R.id.labelOtherMenu);
        this.btnText = root.findViewById(R.id.btnText);
        this.labelText = root.findViewById(R.id.labelText);
        this.btnSticker = root.findViewById(R.id.btnSticker);
        this.labelSticker = root.findViewById(R.id.labelSticker);
        this.btnBrush = root.findViewById(R.id.btnBrush);
        this.labelBrush = root.findViewById(R.id.labelBrush);
        this.layoutBelowMenu = root.findViewById(R.id.layoutBelowMenu);
        this.layoutAboveMenu = root.findViewById(R.id.layoutAboveMenu);
    }

    public static ActivityNoteBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached and its root
        // element's layout_ attributes have no parent to apply to; the caller attaches it.
        return new ActivityNoteBinding(inflater.inflate(R.layout.activity_note, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The page add/delete buttons under the page (layout_note_page_operations). */
    public static final class NotePageOperationsBinding implements ViewBinding {
        /**
         * The included layout's root, passed in already found; getRoot returns it, and the button
         * lookups search only under it.
         */
        public final View root;
    public final View viewStatusBar;
        public final View btnAddAPage;
        public final View btnDeleteAPage;

        /**
         * Public, unlike the outer constructor, so any holder of the included view can build one;
         * ActivityNoteBinding builds its own in its constructor.
         */
        public NotePageOperationsBinding(View root) {
            this.root = root;
        this.viewStatusBar = root.findViewById(R.id.viewStatusBar);
            this.btnAddAPage = root.findViewById(R.id.btnAddAPage);
            this.btnDeleteAPage = root.findViewById(R.id.btnDeleteAPage);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
