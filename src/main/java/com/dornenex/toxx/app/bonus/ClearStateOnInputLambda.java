package com.dornenex.toxx.app.bonus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.LoadingAdsState;

public final class ClearStateOnInputLambda extends Lambda implements Function1 {
    public final LoadingAdsState state;

    @Override
    public Object invoke(Object param) {
        String it = (String) param;
        state.isLoading = false;
        return Unit.INSTANCE;
    }

    public ClearStateOnInputLambda(LoadingAdsState state) {
        super(1);
        this.state = state;
    }

}
