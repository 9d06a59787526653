/*
 * One-argument Kotlin callback that forwards a click to the MainActivity view model's handleClick.
 * The clicked view is only checked for null and otherwise ignored.
 */
package com.dornenex.toxx.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainActivityClickAction extends Lambda implements Function1<View, Unit> {

	public final MainActivity activity;

	public MainActivityClickAction(final MainActivity activity) {
		// The 1 is the arity, matching Function1.
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(final View view) {
		Intrinsics.checkNotNullParameter(view, "it");
		activity.getViewModel().handleClick();
		return Unit.INSTANCE;
	}
}
