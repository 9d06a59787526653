/*
 * Binds an already inflated view whose root is a ConstraintLayout, finding one ImageView in it by
 * numeric id. If that id is absent, it throws with the view's resource name.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemDiaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  public ListItemDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing ImageView breaks out so that the code after the block can report
    // the id. Otherwise the method returns the binding from inside the block.
    missingId: {
      id = 2131297024;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ListItemDiaryBinding((ConstraintLayout) rootView, imageView);
    }
    // The failing id is converted to its resource name, and the NullPointerException message is
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
