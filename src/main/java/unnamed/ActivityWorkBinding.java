/*
 * Inflates activity_work and resolves its eleven views at once, so the work screen gets every view
 * typed and non-null, or construction fails. The private constructor passes each id through find,
 * and inflate casts the inflated root to RelativeLayout before handing it over.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.CustomScrollView;
import com.dornenex.toxx.app.work.edit.WorkToolbar;
import com.xiaopo.flying.sticker.StickerParentView;

/**
 * The binding of activity_work (WorkActivity): exit and save, the page in its scroll view (the background's three
 * slices in layoutWorkBackground, the sticker view and the text areas' layoutWorkTextGround inside it), the text
 * toolbar and the panels' container.
 */
public final class ActivityWorkBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView btnWorkExit;
    public final ImageView btnWorkSave;
    public final ImageView imageWorkBackgroundTop;
    public final ImageView imageWorkBackgroundMain;
    public final ImageView imageWorkBackgroundBottom;
    public final LinearLayout layoutWorkBackground;
    public final FrameLayout viewWorkFragmentContainer;
    public final ConstraintLayout layoutWorkTextGround;
    public final CustomScrollView scrollWork;
    public final WorkToolbar toolbarWork;
    public final StickerParentView viewWorkSticker;

    private ActivityWorkBinding(RelativeLayout root) {
        this.root = root;
        btnWorkExit = find(root, R.id.btnWorkExit);
        btnWorkSave = find(root, R.id.btnWorkSave);
        imageWorkBackgroundTop = find(root, R.id.imageWorkBackgroundTop);
        imageWorkBackgroundMain = find(root, R.id.imageWorkBackgroundMain);
        imageWorkBackgroundBottom = find(root, R.id.imageWorkBackgroundBottom);
        layoutWorkBackground = find(root, R.id.layoutWorkBackground);
        viewWorkFragmentContainer = find(root, R.id.viewWorkFragmentContainer);
        layoutWorkTextGround = find(root, R.id.layoutWorkTextGround);
        scrollWork = find(root, R.id.scrollWork);
        toolbarWork = find(root, R.id.toolbarWork);
        viewWorkSticker = find(root, R.id.viewWorkSticker);
    }

    /**
     * Unlike a bare findViewById, a missing id stops construction with a NullPointerException that
     * names the id through getResourceName, instead of leaving a null field. T is inferred from
     * the field being assigned, so a view of the wrong class throws ClassCastException at that
     * assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ActivityWorkBinding inflate(LayoutInflater inflater) {
        // With a null parent the view comes back detached; the cast throws ClassCastException
        // unless the layout's root element is a RelativeLayout.
        return new ActivityWorkBinding((RelativeLayout) inflater.inflate(R.layout.activity_work, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
