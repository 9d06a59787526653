/*
 * Tells DiffUtil how to match and compare sticker categories when their list changes.
 */
package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.StickerCategory;

public final class NoteStickerCategoryAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    StickerCategory oldCategory = (StickerCategory) oldItem;
    StickerCategory newCategory = (StickerCategory) newItem;
    Intrinsics.checkNotNull(oldCategory, "oldItem");
    Intrinsics.checkNotNull(newCategory, "newItem");
    // Only called for pairs already matched by id; a false result makes DiffUtil rebind the row.
    return Intrinsics.areEqual(oldCategory, newCategory);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    StickerCategory oldCategory = (StickerCategory) oldItem;
    StickerCategory newCategory = (StickerCategory) newItem;
    Intrinsics.checkNotNull(oldCategory, "oldItem");
    Intrinsics.checkNotNull(newCategory, "newItem");
    // Matching uses the id alone. Category 3 renamed stays the same item, while a new id counts as
    // removal plus insertion.
    return oldCategory.id == newCategory.id;
  }
}
