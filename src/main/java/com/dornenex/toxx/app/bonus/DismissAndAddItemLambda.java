/*
 * A no-argument callback that clears the loading flag, claims the daily bonus through the
 * fragment's view model, and then dismisses the dialog it holds.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.BonusDailyStateEntity;
import unnamed.LoadingAdsState;

public final class DismissAndAddItemLambda extends Lambda<Unit> implements Function0<Unit> {
    public final LoadingAdsState state;
    public final BonusFragment fragment;
    public final BonusDailyStateEntity item;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public Unit invoke() {
        state.isLoading = false;
        // The claim uses a new entity that copies id, title and amount from the stored item and
        // sets the last field to 3, instead of passing the item itself.
        this.fragment.getViewModel().claimDailyBonus(new BonusDailyStateEntity(this.item.id, this.item.title, this.item.amount, 3));
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissAndAddItemLambda(LoadingAdsState state, BonusFragment fragment, BonusDailyStateEntity item, androidx.appcompat.app.AlertDialog dialog) {
        super(0);
        this.state = state;
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

}
