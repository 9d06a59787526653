/*
 * Returns, as a boxed Boolean, whether an adapter item's model contains a frame whose id equals
 * the stored frame id, with no side effects.
 */
package com.dornenex.toxx.app.work.frame;

import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BaseFrameItem;
import unnamed.FrameItem;

public final class FrameMembershipPredicate extends Lambda implements Function1 {
	public final long frameId;

	public FrameMembershipPredicate(long j) {
		super(1);
		this.frameId = j;
	}

	@Override
	public Object invoke(Object obj) {
		IItem item = (IItem) obj;
		Intrinsics.checkNotNullParameter(item, "item");
		// The item must be a BaseFrameItem; any other IItem makes this cast throw
		// ClassCastException.
		Iterable<FrameItem> iterable = ((BaseFrameItem) item).getModel().getItems();
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			arrayList.add(Long.valueOf(((FrameItem) it.next()).getId()));
		}
		// An empty item list gives false, and the boxed frameId is matched by Long equality.
		return arrayList.contains(this.frameId);
	}
}
