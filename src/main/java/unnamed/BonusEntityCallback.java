package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.bonus.BonusFragment;

public final class BonusEntityCallback extends BaseLambda implements SingleArgFunction {

    public final BonusFragment fragment;

    public final Context context;

    public BonusEntityCallback(BonusFragment bonusFragment, Context context) {
        super(1);
        this.fragment = bonusFragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        BonusShopDiaryFrameEntity entity = (BonusShopDiaryFrameEntity) o;
        ParamChecks.checkNotNull(entity, "entity");
        BonusFragment fragment = this.fragment;
        BonusFragment.showRedeemConfirmation(fragment, this.context, entity.price, new BonusClickHandler(fragment, entity));
        // Always returns UnitResult.
        return UnitResult.INSTANCE;
    }
}
