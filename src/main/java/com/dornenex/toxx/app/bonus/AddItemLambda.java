package com.dornenex.toxx.app.bonus;

import unnamed.BonusDailyStateEntity;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.LoadingAdsState;
import unnamed.Unit;

public final class AddItemLambda extends Lambda implements Function0 {
    public final LoadingAdsState state;
    public final BonusFragment fragment;
    public final BonusDailyStateEntity item;

    @Override
    public Object invoke() {
        state.isLoading = false;
        this.fragment.getViewModel().claimDailyBonus(this.item);
        return Unit.INSTANCE;
    }

    public AddItemLambda(LoadingAdsState state, BonusFragment fragment, BonusDailyStateEntity item) {
        super(0);
        this.state = state;
        this.fragment = fragment;
        this.item = item;
    }

}
