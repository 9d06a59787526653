/*
 * Drives drag-to-reorder for a category list through RecyclerView's ItemTouchHelper. A drag starts
 * only when other code calls startDrag, and only one view type can be dragged. A move is accepted
 * only when both the dragged item and the target are DraggableCategoryItem. Each accepted step
 * goes to onItemMoved, while dragFromPosition and dragToPosition record where the drag began and
 * where it is now; clearView then posts a ClearViewAction carrying this callback.
 */
package com.dornenex.toxx.app.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function2;

import unnamed.ClearViewAction;
import unnamed.DraggableCategoryItem;
import unnamed.OnItemDroppedListener;
import unnamed.OnItemMovedListener;

public final class CategoryTouchHelperCallback extends ItemTouchHelper.SimpleCallback {
   public static final int DIRECTION_NONE = 0;
   public final Function2 onItemDropped;
   public final Function2 onItemMoved;
   /**
    * Start position of the current drag, or -1 when unset. It is written only while it is -1, so a
    * later drag records a new start only after this is put back to -1.
    */
   public int dragFromPosition;
   /**
    * Latest target position: dragging a row from 2 to 5 runs moves 2 to 3, 3 to 4 and 4 to 5,
    * which leaves dragFromPosition at 2 and this field at 5.
    */
   public int dragToPosition;

   public CategoryTouchHelperCallback(OnItemMovedListener onItemMoved, OnItemDroppedListener onItemDropped) {
      // The swipe-direction argument of 0 disables swiping; the first argument is the drag mask
      // that getDragDirs passes on.
      super(51, 0);
      this.onItemMoved = onItemMoved;
      this.onItemDropped = onItemDropped;
      this.dragFromPosition = -1;
      this.dragToPosition = -1;
   }

   @Override
   public final boolean isLongPressDragEnabled() {
      return false;
   }

   @Override
   public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      super.onSelectedChanged(viewHolder, actionState);
      if (viewHolder != null) {
         View itemView = viewHolder.itemView;
         // Action state 2 is ItemTouchHelper's drag state. On release the holder is null, so
         // nothing here hides the view again.
         if (itemView != null && actionState == 2) {
            View indicatorView = itemView.findViewById(2131298429);
            if (indicatorView != null) {
               indicatorView.setVisibility(0);
            }
         }
      }

   }

   @Override
   public final int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      boolean isDraggable;
      // Rows of any other view type, or rows in a list with no adapter, get 0 and cannot be
      // dragged.
      if (adapter != null && adapter.getItemViewType(viewHolder.getAbsoluteAdapterPosition()) == 2131493310) {
         isDraggable = true;
      } else {
         isDraggable = false;
      }

      return isDraggable ? super.getDragDirs(recyclerView, viewHolder) : 0;
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      Intrinsics.checkNotNullParameter(target, "target");
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter instanceof FastAdapter) {
         FastAdapter fastAdapter = (FastAdapter)adapter;
         Object item = fastAdapter.d(viewHolder.getBindingAdapterPosition());
         boolean bothDraggable;
         if (item instanceof DraggableCategoryItem) {
            item = fastAdapter.d(target.getBindingAdapterPosition());
            if (item instanceof DraggableCategoryItem) {
               bothDraggable = true;
            } else {
               bothDraggable = false;
            }

            if (bothDraggable) {
               if (this.dragFromPosition == -1) {
                  this.dragFromPosition = viewHolder.getBindingAdapterPosition();
               }

               this.dragToPosition = target.getBindingAdapterPosition();
               // Called once per swap step with the current and target positions, not with the
               // drag's start.
               this.onItemMoved.invoke(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
               return true;
            }
         }

         // Returning false rejects the move, so the row stays where it is.
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
   }

   @Override
   public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.clearView(recyclerView, viewHolder);
      // Posted so it runs after clearView and the current RecyclerView pass have returned, rather
      // than inside them.
      recyclerView.post(new ClearViewAction(15, viewHolder, this));
   }
}
