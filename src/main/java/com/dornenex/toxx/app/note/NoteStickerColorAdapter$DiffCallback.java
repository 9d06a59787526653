/*
 * Tells DiffUtil how to match and compare tint colors in the sticker color list.
 */
package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import unnamed.TintColor;

public final class NoteStickerColorAdapter$DiffCallback extends DiffUtil.ItemCallback {
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    // Raw callback items come in as Object and are cast to TintColor. A wrong type fails here.
    TintColor oldColor = (TintColor) oldItem;
    TintColor newColor = (TintColor) newItem;
    Intrinsics.checkNotNull(oldColor, "oldItem");
    Intrinsics.checkNotNull(newColor, "newItem");
    return Intrinsics.areEqual(oldColor, newColor);
  }
  
  @Override // androidx.recyclerview.widget.DiffUtil$ItemCallback
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    TintColor oldColor = (TintColor) oldItem;
    TintColor newColor = (TintColor) newItem;
    Intrinsics.checkNotNull(oldColor, "oldItem");
    Intrinsics.checkNotNull(newColor, "newItem");
    // Matching by id lets a color whose other fields change be rebound in place.
    return oldColor.id == newColor.id;
  }
}
