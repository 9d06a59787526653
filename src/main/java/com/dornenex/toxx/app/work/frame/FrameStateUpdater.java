/*
 * Takes an adapter item and its position, and keeps each CompositeFrameItem's frameDetail in step
 * with one frame id. Items whose model contains that id get the stored detail, and other items
 * lose any detail they had. Each change is followed by a change notice on the stored FastAdapter
 * for that one position. Items of other types are left untouched, and every call returns Unit.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CompositeFrameItem;
import unnamed.FrameDetail;
import unnamed.FrameItem;

public final class FrameStateUpdater extends Lambda implements Function2 {
	public final FastAdapter<IItem<?>> adapter;
	public final long frameId;
	public final FrameDetail frameValue;

	public FrameStateUpdater(long j, FrameDetail frameValue, FastAdapter<IItem<?>> fastAdapterRef) {
		super(2);
		this.frameId = j;
		this.frameValue = frameValue;
		this.adapter = fastAdapterRef;
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		IItem adapterItem = (IItem) obj;
		// The second argument is the item's adapter position, which starts a changed range one
		// item long.
		int intValue = ((Number) obj2).intValue();
		Intrinsics.checkNotNullParameter(adapterItem, "item");
		if (adapterItem instanceof CompositeFrameItem) {
			Iterable<FrameItem> iterable = ((CompositeFrameItem) adapterItem).getModel().getItems();
			ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
			Iterator it = iterable.iterator();
			while (it.hasNext()) {
				arrayList.add(Long.valueOf(((FrameItem) it.next()).getId()));
			}
			boolean contains = arrayList.contains(this.frameId);
			CompositeFrameItem compositeFrameItem = (CompositeFrameItem) adapterItem;
			// Rebind the item only when its frame detail is set or cleared
			if (contains) {
				// The detail is set and the change notified on every match, even when the same
				// detail is already present.
				compositeFrameItem.frameDetail = this.frameValue;
				this.adapter.notifyItemRangeChanged(intValue, 1, null);
			} else if (compositeFrameItem.frameDetail != null) {
				compositeFrameItem.frameDetail = null;
				this.adapter.notifyItemRangeChanged(intValue, 1, null);
			}
		}
		return Unit.INSTANCE;
	}
}
