/*
 * Views of the inflated bonus layout, found by id once and kept in final fields. bind passes the
 * root to the private constructor, which casts it and resolves each child through find. A missing
 * id stops construction with an exception that names it, so no field is null once bind returns.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.bonus.DailyBonusView;

/** Binding of fragment_bonus (the bonus screen): the views BonusFragment, ItemBinder and ScreenObserver bind. */
public final class BonusBinding implements ViewBinding {
    /**
     * The same object bind received, cast; a root of another type throws ClassCastException here.
     */
    public final CoordinatorLayout root;
    public final ImageView btnBack;
    public final TextView btnShop;
    public final TextView btnTask;
    public final FrameLayout container;
    public final Group groupBonus;
    public final ImageView imageShopSelected;
    public final ImageView imageTaskSelected;
    public final TextView textBonus;
    /**
     * viewBonus1 through viewBonus7 are the seven day cards, each a DailyBonusView, in layout
     * order.
     */
    public final DailyBonusView viewBonus1;
    public final DailyBonusView viewBonus2;
    public final DailyBonusView viewBonus3;
    public final DailyBonusView viewBonus4;
    public final DailyBonusView viewBonus5;
    public final DailyBonusView viewBonus6;
    public final DailyBonusView viewBonus7;

    private BonusBinding(View root) {
        this.root = (CoordinatorLayout) root;
        this.btnBack = find(root, R.id.btnBack);
        this.btnShop = find(root, R.id.btnShop);
        this.btnTask = find(root, R.id.btnTask);
        this.container = find(root, R.id.container);
        this.groupBonus = find(root, R.id.groupBonus);
        this.imageShopSelected = find(root, R.id.imageShopSelected);
        this.imageTaskSelected = find(root, R.id.imageTaskSelected);
        this.textBonus = find(root, R.id.textBonus);
        this.viewBonus1 = find(root, R.id.viewBonus1);
        this.viewBonus2 = find(root, R.id.viewBonus2);
        this.viewBonus3 = find(root, R.id.viewBonus3);
        this.viewBonus4 = find(root, R.id.viewBonus4);
        this.viewBonus5 = find(root, R.id.viewBonus5);
        this.viewBonus6 = find(root, R.id.viewBonus6);
        this.viewBonus7 = find(root, R.id.viewBonus7);
    }

    /**
     * T is fixed by the field each result is assigned to; nothing checks the found view's class,
     * so a view of another class fails with ClassCastException at that assignment.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name, ending in id/ and the
            // view's name, so the message shows which view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * The only way to build this binding; the view passed in must already be inflated from the
     * bonus layout.
     */
    public static BonusBinding bind(View view) {
        return new BonusBinding(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
