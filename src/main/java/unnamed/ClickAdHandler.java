/*
 * Kotlin function object of arity one. It captures a context and a HomeFragment and, when invoked
 * with a home ad, passes all three to HomeFragment.onBannerClick.
 */
package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.list.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAdHandler extends FunctionReferenceImpl implements Function1 {

    public final Context context;

    public final HomeFragment fragment;

    public ClickAdHandler(Context context, HomeFragment fragment) {
        super(1, Intrinsics.Kotlin.class, "onClickAd", "toAllMode$onClickAd(Landroid/content/Context;Lcom/dornenex/toxx/app/list/HomeFragment;Lcom/dornenex/toxx/domain/entities/HomeAdEntity;)V", 0);
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Forwards the banner with the captured context and fragment to
     * HomeFragment.onBannerClick; the argument must be a HomeAd.
     */
    @Override
    public Object invoke(Object obj) {
        HomeAd bannerEntity = (HomeAd) obj;
        // Throws a NullPointerException for a null ad because Kotlin marks the parameter non-null;
        // an argument of another type already fails at the cast above.
        Intrinsics.checkNotNullParameter(bannerEntity, "p0");
        HomeFragment.onBannerClick(this.context, this.fragment, bannerEntity);
        return Unit.INSTANCE;
    }
}
