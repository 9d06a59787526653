package com.dornenex.toxx.app.work.frame;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AdapterItem;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Function1;
import unnamed.RecyclerViewUtilsKt;

/**
 * Like FrameHighlighter but matches the item's own id rather than its frame ids; a matching item
 * is revealed and true returned.
 */
public final class ItemIdHighlighter extends Lambda implements Function1 {
	public final long itemId;
	public final RecyclerView recyclerView;

	public ItemIdHighlighter(long j, RecyclerView recyclerView) {
		super(1);
		this.itemId = j;
		this.recyclerView = recyclerView;
	}

	@Override
	public Object invoke(Object obj) {
		AdapterItem item = (AdapterItem) obj;
		Intrinsics.e(item, "item");
		Boolean valueOf = Boolean.valueOf(item.getData().id == this.itemId);
		RecyclerView view = this.recyclerView;
		if (valueOf.booleanValue()) {
			Intrinsics.d(view, "");
			RecyclerViewUtilsKt.revealItem(view, item);
		}
		return valueOf;
	}
}
