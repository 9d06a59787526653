/*
 * A one-argument callback that ignores the string it is given and only sets the shared
 * LoadingAdsState's loading flag to false.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.LoadingAdsState;

public final class ClearStateOnTitleLambda extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoadingAdsState state;

    @Override
    public Unit invoke(String it) {
        state.isLoading = false;
        return Unit.INSTANCE;
    }

    public ClearStateOnTitleLambda(LoadingAdsState state) {
        super(1);
        this.state = state;
    }

}
