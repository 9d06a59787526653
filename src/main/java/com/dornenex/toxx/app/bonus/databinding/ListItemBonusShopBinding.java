/*
 * Inflates a list row layout into a given parent and binds its button, image and title views.
 * inflate checks four children in turn and throws with the missing child's resource name if any is
 * absent; getRoot returns the row's ConstraintLayout.
 */
package com.dornenex.toxx.app.bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornenex.toxx.R;

public final class ListItemBonusShopBinding implements ViewBinding {
  public final MaterialButton button;

  /**
   * Holds the view found under R.id.image, not the one from the numeric lookup that follows it.
   */
  public final ShapeableImageView imageView;

  public final ConstraintLayout rootView;

  public final TextView titleView;

  public ListItemBonusShopBinding(ConstraintLayout rootView, MaterialButton button,
      ShapeableImageView imageView, TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public static ListItemBonusShopBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent supplies layout parameters, while attachToRoot false leaves adding the row to the
    // caller.
    View rootView = inflater.inflate(2131493307, parent, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131296661;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only checked for presence; the view found here is dropped after the null check.
      id = 2131297080;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298253;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ListItemBonusShopBinding((ConstraintLayout) rootView, button, image, titleView);
    }
    // id still holds the lookup that failed, so the message names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
