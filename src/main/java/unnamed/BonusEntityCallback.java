/*
 * Takes a bonus shop frame entity and asks the fragment to show a redeem confirmation for the
 * entity's price. The confirmation is wired to a BonusClickHandler that holds the same fragment
 * and entity. The callback always returns Unit.
 */
package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.bonus.BonusFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BonusEntityCallback extends Lambda implements Function1 {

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
        // A null argument throws here, before any UI call is made.
        Intrinsics.checkNotNull(entity, "entity");
        BonusFragment fragment = this.fragment;
        BonusFragment.showRedeemConfirmation(fragment, this.context, entity.price, new BonusClickHandler(fragment, entity));
        return Unit.INSTANCE;
    }
}
