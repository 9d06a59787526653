/*
 * Creates a RecyclerView holder for an add-category row and binds its one required image at
 * construction, so each holder carries a ready binding.
 */
package com.dornenex.toxx.app.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.app.list.databinding.ListItemAddCategoryBinding;

/** A ViewHolder that works with an [AddCategoryItem]. */
public final class AddCategoryItem$ViewHolder extends RecyclerView.ViewHolder {
   public AddCategoryItem$ViewHolder(View itemView) {
      super(itemView);
      // If the image is absent, the constructor throws with the child's resource name, so a wrong
      // layout fails when the holder is created rather than when it is bound.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, 2131296988);
      if (imageView == null) {
         String missingId = itemView.getResources().getResourceName(2131296988);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         this.binding = new ListItemAddCategoryBinding((FrameLayout)itemView, imageView);
      }
   }

   public final ListItemAddCategoryBinding binding;
}
