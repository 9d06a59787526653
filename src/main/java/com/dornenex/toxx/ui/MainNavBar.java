/*
 * Bottom navigation bar. The constructor inflates the layout into the bar itself, binds four text
 * buttons and an image, and throws if any of them is missing. Clicks go to NavItemClickListener
 * with indexes 0 to 3. setDest records a destination id, marks the matching button selected, and
 * fades and slides the bar in or out.
 */
package com.dornenex.toxx.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import com.dornenex.toxx.databinding.ViewMainNavBarBinding;
import unnamed.NavAnimationAction;
import unnamed.NavItemClickListener;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.SequencesKt;
import androidx.viewbinding.ViewBindings;

public final class MainNavBar extends ConstraintLayout {

	/**
	 * Android resource ids are never zero, so zero matches none of the four cases in setDest;
	 * passing it deselects every child and hides the bar.
	 */
	public static final int NO_DEST = 0;
	
	/**
	 * Assigned only on the constructor's success path, which otherwise throws, so every
	 * constructed bar has it.
	 */
	public final ViewMainNavBarBinding binding;
    
    public int dest;
    
    public OnDestChangedListener listener;

    public MainNavBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root makes the layout's views direct children of the bar. Both
        // the lookups below and the children loop in setDest depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_main_nav_bar, this);

        // Look up each required child; the last id tried names the missing one.
        int missingId = R.id.btnDiary;
        final TextView diaryView = (TextView) ViewBindings.findChildViewById(this, R.id.btnDiary);
        if (diaryView != null) {
            missingId = R.id.btnExplorer;
            final TextView explorerView = (TextView) ViewBindings.findChildViewById(this, R.id.btnExplorer);
            if (explorerView != null) {
                missingId = R.id.btnMine;
                final TextView mineView = (TextView) ViewBindings.findChildViewById(this, R.id.btnMine);
                if (mineView != null) {
                    missingId = R.id.btnTimer;
                    final TextView timerView = (TextView) ViewBindings.findChildViewById(this, R.id.btnTimer);
                    if (timerView != null) {
                        missingId = R.id.imageView;
                        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.imageView);
                        if (imageView != null) {
                            binding = new ViewMainNavBarBinding(this, diaryView, explorerView, mineView, timerView, imageView);

                            // Set directly rather than through setDest, so no button starts
                            // selected and no animation runs.
                            dest = R.id.dest_home;

                            // Index order is diary 0, timer 1, explorer 2, mine 3, which differs
                            // from the lookup order.
                            diaryView.setOnClickListener(new NavItemClickListener(this, 0));
                            timerView.setOnClickListener(new NavItemClickListener(this, 1));
                            explorerView.setOnClickListener(new NavItemClickListener(this, 2));
                            mineView.setOnClickListener(new NavItemClickListener(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // Example: if btnDiary and btnExplorer are found but btnMine is not, missingId holds
        // R.id.btnMine, and the message ends with that id's full resource name.
        final String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public void setDest(final int dest) {
    	this.dest = dest;
    	
    	final View view;
    	switch (dest) {
    	case R.id.dest_home:
    		view = binding.diaryView;
    		break;
    	case R.id.dest_timer_list:
    		view = binding.timerView;
    		break;
		case R.id.dest_explorer_list:
    		view = binding.explorerView;
    		break;
    	case R.id.dest_user:
    		view = binding.mineView;
    		break;
    	default:
    		view = null;
    		break;
    	}
    	// Every direct child, the image view included, is deselected unless it is the matched
    	// button; with an unknown dest, all children end up deselected.
    	for (final View iView : SequencesKt.asIterable(ViewGroupKt.getChildren(this))) {
			final boolean selected = iView == view;
			iView.setSelected(selected);
		}

    	// Show the bar for a known destination, hide it otherwise.
    	ViewPropertyAnimator animator;
    	// Example: a visible bar at alpha 0.5 with a known dest fades to 1 and slides back to
    	// translationY 0.
    	if (view != null && (getVisibility() != VISIBLE || getAlpha() < 1.0F)) {
    		animator = animate()
					.withStartAction(new NavAnimationAction(this, 0))
					.alpha(1.0F)
					.translationY(0.0F);
		} else if (view == null && getVisibility() == VISIBLE) {
    		// Slides down by the height_main_nav_bar dimension, in pixels, while fading to 0; the
    		// end action runs once the animation finishes.
    		animator = animate()
					.translationY(getContext().getResources().getDimensionPixelSize(R.dimen.height_main_nav_bar))
					.alpha(0.0F)
					.withEndAction(new NavAnimationAction(this, 1));
		} else {
    		// Reached when a known dest finds the bar already visible at full alpha, or an unknown
    		// dest finds it already not visible. Selection has been updated either way.
    		return;
		}
		animator.start();
    }
    
    public int getDest() {
    	return dest;
    }
    
    public OnDestChangedListener getListener() {
    	return listener;
    }
    
    public void setListener(final OnDestChangedListener listener) {
    	this.listener = listener;
    }
    
    public interface OnDestChangedListener {
        void navigateToDestination(int dest);
    }
}
