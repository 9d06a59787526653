/*
 * Inflates the edit-category info layout and gathers six child views under its FrameLayout root,
 * each looked up by resource id and stored in a final field. The static inflate method always
 * inflates without attaching. It then adds the root to parent itself when attach is true, and
 * passes every lookup result straight into the constructor, which copies them by position.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornenex.toxx.R;

/**
 * The edit-category info sheet (layout_edit_category_info): the save button, the name with its
 * empty-name icon, and the name, cover and DIY areas.
 */
public final class LayoutEditCategoryInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnEditCategorySave;

  @NonNull
  public final ImageView imageEditCategoryName;

  @NonNull
  public final TextView textEditCategoryName;

  @NonNull
  public final View viewEditCategoryNameArea;

  @NonNull
  public final View viewEditCategoryCoverArea;

  @NonNull
  public final View viewEditCategoryDiyArea;

  /**
   * Arguments map by position: the three background-named views become the name, cover and DIY
   * area fields in that order. A caller passing them in a different sequence would bind the wrong
   * views to those fields.
   */
  public LayoutEditCategoryInfoBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull View viewBirthdayDateBackground, @NonNull View viewBirthdayHandleBackground,
      @NonNull View viewBirthdayHandleBackground2) {
    this.rootView = rootView;
    this.btnEditCategorySave = button;
    this.imageEditCategoryName = imageView;
    this.textEditCategoryName = textView;
    this.viewEditCategoryNameArea = viewBirthdayDateBackground;
    this.viewEditCategoryCoverArea = viewBirthdayHandleBackground;
    this.viewEditCategoryDiyArea = viewBirthdayHandleBackground2;
  }

  @NonNull
  public static LayoutEditCategoryInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // the FrameLayout cast below relies on.
    View root = inflater.inflate(R.layout.layout_edit_category_info, parent, false);
    // Attachment is done by hand after inflation. With attach false, the root is returned detached
    // and the caller must add it to a parent.
    if (attach) {
      parent.addView(root);
    }
    // The lookups run in the same order as the constructor parameters, so reordering either side
    // would put a view into the wrong field.
    return new LayoutEditCategoryInfoBinding((FrameLayout) root,
        ViewBindings.findChildViewById(root, R.id.btnEditCategorySave),
        ViewBindings.findChildViewById(root, R.id.imageEditCategoryName),
        ViewBindings.findChildViewById(root, R.id.textEditCategoryName),
        ViewBindings.findChildViewById(root, R.id.viewEditCategoryNameArea),
        ViewBindings.findChildViewById(root, R.id.viewEditCategoryCoverArea),
        ViewBindings.findChildViewById(root, R.id.viewEditCategoryDiyArea));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
