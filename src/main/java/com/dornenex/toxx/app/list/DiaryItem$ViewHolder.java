/*
 * Creates a RecyclerView holder for a diary row. It builds the row's ListItemDiaryBinding from the
 * item view once, in the constructor, and keeps it in a final field.
 */
package com.dornenex.toxx.app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.databinding.ListItemDiaryBinding;

/** A ViewHolder that works with a [DiaryItem]. */
public final class DiaryItem$ViewHolder extends RecyclerView.ViewHolder {
   public DiaryItem$ViewHolder(View itemView) {
      super(itemView);
      this.binding = ListItemDiaryBinding.bind(itemView);
   }

   public final ListItemDiaryBinding binding;
}
