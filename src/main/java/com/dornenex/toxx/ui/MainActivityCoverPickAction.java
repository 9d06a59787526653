/*
 * Zero-argument callback that starts the navigator's pro screen for a result, passing it "cover"
 * and false through createProIntent.
 */
package com.dornenex.toxx.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainActivityCoverPickAction extends Lambda<Unit> implements Function0<Unit> {

	public final MainActivity activity;

    public MainActivityCoverPickAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.startActivityForResult(
                activity.getNavigator().createProIntent(activity, "cover", false),
                301
        );
        return Unit.INSTANCE;
    }
}
