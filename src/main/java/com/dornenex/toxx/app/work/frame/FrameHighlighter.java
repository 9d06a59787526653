package com.dornenex.toxx.app.work.frame;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AdapterItem;
import unnamed.CollectionsKt;
import unnamed.FrameItem;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Function1;
import unnamed.RecyclerViewUtilsKt;

/**
 * Predicate that also reveals a match in the list; returns whether the item's frames include
 * frameId.
 */
public final class FrameHighlighter extends Lambda implements Function1 {
	public final long frameId;
	public final RecyclerView recyclerView;

	public FrameHighlighter(long j, RecyclerView recyclerView) {
		super(1);
		this.frameId = j;
		this.recyclerView = recyclerView;
	}

	@Override
	public Object invoke(Object obj) {
		AdapterItem item = (AdapterItem) obj;
		Intrinsics.e(item, "item");
		Iterable<FrameItem> iterable = item.getData().frames;
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			arrayList.add(Long.valueOf(((FrameItem) it.next()).id));
		}
		// frameId boxes to Long, matching the collected ids; another box type would never compare
		// equal.
		Boolean contains = arrayList.contains(this.frameId);
		RecyclerView view = this.recyclerView;
		if (contains.booleanValue()) {
			Intrinsics.d(view, "");
			RecyclerViewUtilsKt.revealItem(view, item);
		}
		return contains;
	}
}
