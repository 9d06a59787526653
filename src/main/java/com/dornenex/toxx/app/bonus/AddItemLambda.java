/*
 * A no-argument callback that clears the loading flag on the shared LoadingAdsState, then asks the
 * fragment's view model to claim the daily bonus for the stored item as it is.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.BonusDailyStateEntity;
import unnamed.LoadingAdsState;

public final class AddItemLambda extends Lambda<Unit> implements Function0<Unit> {
    public final LoadingAdsState state;
    public final BonusFragment fragment;
    public final BonusDailyStateEntity item;

    @Override
    public Unit invoke() {
        // The flag is cleared first, so it is already false when the claim runs.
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
