/*
 * Groups the explorer words screen's views: back and edit icons, two area views beside them, a
 * custom tab strip and a ViewPager2. Views come in only through the constructor, which stores each
 * one. getRoot hands back the ConstraintLayout passed first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.toxx.app.explorer.words.ExplorerWordsTabs;

/** The binding of fragment_explorer_words. */
public final class FragmentExplorerWordsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final ImageView btnEdit;
    public final ExplorerWordsTabs tabLayout;
    public final View viewBackArea;
    public final View viewEditArea;
    public final ViewPager2 viewPager;

    /**
     * Parameters map one to one onto the fields in declaration order. viewBackArea and
     * viewEditArea are both plain Views, so swapping them still compiles.
     */
    public FragmentExplorerWordsBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnEdit,
            ExplorerWordsTabs tabLayout, View viewBackArea, View viewEditArea, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.tabLayout = tabLayout;
        this.viewBackArea = viewBackArea;
        this.viewEditArea = viewEditArea;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the
        // layout type without a cast.
        return rootView;
    }
}
