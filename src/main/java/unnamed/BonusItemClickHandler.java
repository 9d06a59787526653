package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.bonus.BonusFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BonusItemClickHandler extends Lambda implements Function1 {

    public final BonusFragment fragment;

    public final Context context;

    public BonusItemClickHandler(BonusFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Any item that is not a BonusItem throws ClassCastException at the cast.
     */
    @Override
    public Object invoke(Object item) {
        BonusItem entity = (BonusItem) item;
        BonusFragment fragment = this.fragment;
        // Nothing is redeemed here. The item's price and a BonusRedeemAction for the item are
        // only passed on to the confirmation.
        BonusFragment.showRedeemConfirmation(fragment, context, entity.getPrice(), new BonusRedeemAction(fragment, entity));
        return Unit.INSTANCE;
    }
}
