/*
 * Creates a RecyclerView holder for a category row. It requires the row to hold both an image and
 * the view that CategoryTouchHelperCallback shows during a drag, then stores a binding over them.
 */
package com.dornenex.toxx.app.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.app.list.databinding.ListItemCategoryBinding;

/** A ViewHolder that works with a [CategoryItem]. */
public final class CategoryItem$ViewHolder extends RecyclerView.ViewHolder {
   public CategoryItem$ViewHolder(View itemView) {
      super(itemView);
      // Set to the id of whichever lookup came back null, so the shared throw below can name it.
      int id;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, 2131296999);
      if (imageView != null) {
         FrameLayout rootLayout = (FrameLayout) itemView;
         View indicatorView = ViewBindings.findChildViewById(itemView, 2131298429);
         if (indicatorView != null) {
            // The FrameLayout root is passed for two arguments; the indicator view only has to
            // exist and is not kept.
            this.binding = new ListItemCategoryBinding(rootLayout, imageView, rootLayout);
            return;
         }

         id = 2131298429;
      } else {
         id = 2131296999;
      }

      String missingId = itemView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final ListItemCategoryBinding binding;
}
