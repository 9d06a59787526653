/*
 * One ViewBinding class holds the views of four different layouts. Each constructor stores its
 * twelve views into the same twelve Object fields in its own order and sets kind to 0, 1, 2 or 3.
 * getRoot uses kind to pick the field that holds that layout's root. Field names don't match their
 * contents across kinds: nameText is a TextView for kinds 0, 1 and 2 but an ImageView for kind 3.
 * Callers must cast each field according to the constructor that built the holder.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.work.CustomScrollView;
import com.dornenex.toxx.app.work.edit.WorkToolbar;
import com.xiaopo.flying.sticker.StickerParentView;

public final class NoteViewHolder implements ViewBinding {

    public final Object frameLayout;
    public final Object container;
    public final Object moodText;
    public final Object iconView;
    public final Object contentView;
    public final Object nameText;
    public final Object dateText;
    public final Object timeText;
    public final Object countText;
    public final Object rootView;
    public final Object extraView;
    public final Object contentLayout;
    /**
     * 0 for the home list item, 1 for the fragment frame, 2 for the all-TextView layout and 3 for
     * the work layout.
     */
    public final int kind;

    @Override
    public View getRoot() {
        // Kind 0 and any other value, which here means kind 3, return container as a
        // RelativeLayout. Kind 1 returns the FrameLayout root and kind 2 returns rootView.
        switch (kind) {
            case 0:
                return getRelativeRoot();
            case 1:
                return (FrameLayout)frameLayout;
            case 2:
                return (View) rootView;
            default:
                return getRelativeRoot();
        }
    }

    /**
     * Only valid where container holds a RelativeLayout, which means kinds 0 and 3. In kind 1 it
     * holds a Button and in kind 2 a TextView, so the cast throws.
     */
    public RelativeLayout getRelativeRoot() {
        switch (kind) {
            case 0:
                return (RelativeLayout) container;
            default:
                return (RelativeLayout) container;
        }
    }

    /**
     * Kind 1: the FrameLayout is the root. Here container holds a Button, moodText and iconView
     * hold Guidelines, and countText and timeText hold the fined and film texts.
     */
    public NoteViewHolder(FrameLayout frameLayout1, Button noteFragmentFrameTester, Guideline noteFragmentGuidelineCenterH, Guideline noteFragmentGuideline20, ImageView noteFragmentFrameType, TextView noteFragmentTitleText, TextView noteFragmentContentText, TextView noteFragmentFinedText, TextView noteFragmentFilmText, View rootView, View noteFragmentInfoLayout, View noteFragmentTag) {
        super();
        kind = 1;
        frameLayout = frameLayout1;
        container = noteFragmentFrameTester;
        moodText = noteFragmentGuidelineCenterH;
        iconView = noteFragmentGuideline20;
        contentView = noteFragmentFrameType;
        nameText = noteFragmentTitleText;
        dateText = noteFragmentContentText;
        countText = noteFragmentFinedText;
        timeText = noteFragmentFilmText;
        this.rootView = rootView;
        extraView = noteFragmentInfoLayout;
        contentLayout = noteFragmentTag;
    }

    /**
     * Kind 0: the RelativeLayout is the root. frameLayout holds an inner FrameLayout here, not the
     * root.
     */
    public NoteViewHolder(RelativeLayout noteHomeItemRelativeRoot, TextView noteTite, TextView dialogText, ImageView noteHomeItemContentBg, ImageView noteHomeItemPic, ConstraintLayout noteHomeItemInfoLayout, FrameLayout noteHomeItemFrame, TextView noteHomeItemDate, TextView noteHomeItemTime, TextView noteHomeItemMood, View rootView, View noteHomeItemTag) {
        super();
        kind = 0;
        this.container = noteHomeItemRelativeRoot;
        this.nameText = noteTite;
        this.dateText = dialogText;
        this.contentView = noteHomeItemContentBg;
        this.iconView = noteHomeItemPic;
        this.contentLayout = noteHomeItemInfoLayout;
        this.frameLayout = noteHomeItemFrame;
        this.countText = noteHomeItemDate;
        this.timeText = noteHomeItemTime;
        this.moodText = noteHomeItemMood;
        this.rootView = rootView;
        this.extraView = noteHomeItemTag;
    }

    /**
     * Kind 3: the root is the RelativeLayout in container. rootView holds the WorkToolbar,
     * moodText the scroll view, and extraView the sticker parent view.
     */
    public NoteViewHolder(RelativeLayout relativeRoot1, ImageView topBar, ImageView fundBottom, ImageView dateText1, ImageView countText1, ImageView layout, LinearLayout container1, FrameLayout frame, ConstraintLayout rootView1, CustomScrollView extraView1, WorkToolbar contentView1, StickerParentView sticker) {
        super();
        kind = 3;
        container = relativeRoot1;
        contentView = topBar;
        iconView = fundBottom;
        nameText = dateText1;
        dateText = countText1;
        countText = layout;
        timeText = container1;
        frameLayout = frame;
        contentLayout = rootView1;
        moodText = extraView1;
        rootView = contentView1;
        extraView = sticker;
    }

    /**
     * Kind 2: rootView is the root, and every other field holds a TextView under the name of its
     * parameter.
     */
    public NoteViewHolder(View rootView, TextView nameText, TextView dateText, TextView countText, TextView timeText, TextView moodText, TextView container, TextView contentView, TextView iconView, TextView contentLayout, TextView frameLayout, TextView extraView) {
        kind = 2;
        this.rootView = rootView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.timeText = timeText;
        this.moodText = moodText;
        this.container = container;
        this.contentView = contentView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.extraView = extraView;
    }
}
