/*
 * Holds the view references of one inflated pro screen. Callers read the public final fields
 * directly, and getRoot hands over the scroll view.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of activity_pro: the scroll view root, its close and Go Pro buttons, the version list,
 * the sign-in text, the title, the feature pager and its dots.
 */
public final class ProBinding implements ViewBinding {
    public final ScrollView root;
    /**
     * Typed as a plain View, so only View members can be used without a cast.
     */
    public final View btnProClose;
    public final TextView btnProGoPro;
    /**
     * Holds the ProVersionItem rows, one per product on offer.
     */
    public final RecyclerView listProVersions;
    public final TextView textProSignIn;
    public final TextView textProTitle;
    /**
     * Pages through the ProFeatureItem pages. viewProDot marks the current page.
     */
    public final ViewPager2 viewPagerProContent;
    public final DotsIndicator viewProDot;

    /**
     * Takes the eight views in field order and only stores them, looking nothing up. The three
     * TextView arguments compile in any order, so a swap binds the wrong views.
     */
    public ProBinding(ScrollView root, View btnProClose, TextView btnProGoPro, RecyclerView listProVersions,
                      TextView textProSignIn, TextView textProTitle, ViewPager2 viewPagerProContent,
                      DotsIndicator viewProDot) {
        this.root = root;
        this.btnProClose = btnProClose;
        this.btnProGoPro = btnProGoPro;
        this.listProVersions = listProVersions;
        this.textProSignIn = textProSignIn;
        this.textProTitle = textProTitle;
        this.viewPagerProContent = viewPagerProContent;
        this.viewProDot = viewProDot;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
