package com.dornenex.toxx.app.bonus;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.LoadingAdsState;
import unnamed.Unit;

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
