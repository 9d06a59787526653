package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Rewarded-video unlocks (AdsManagerImpl). The id lists hold what ads unlocked in this session:
 * fonts and brushes (ids), frames and stickers (unlockedIds), sticker categories (categoryIds).
 */
public abstract class AdLoader {
    public final List<Long> ids = new ArrayList<>();
    public final List<Long> unlockedIds = new ArrayList<>();
    public final List<Long> categoryIds = new ArrayList<>();
    /** Set once the ad SDK was started through init. */
    public boolean initialized;

    /** onReward runs once the ad earned its reward; errorCallback gets a failed load's "code msg". */
    public abstract void requestRewardedAd(FragmentActivity activity, boolean showTip, int id,
                                           Function1<? super String, Unit> errorCallback, Function0<Unit> onReward);

    public abstract void init(Context context);

    /** Each set bit of mask takes a default: 2 showTip (true), 4 id (0), 8 errorCallback (none). */
    public static void requestRewardedAd$default(AdLoader adLoader, FragmentActivity activity, boolean showTip, int id,
                                                 Function1<? super String, Unit> errorCallback, Function0<Unit> onReward,
                                                 int mask, Object unused) {
        if ((mask & 2) != 0) {
            showTip = true;
        }
        if ((mask & 4) != 0) {
            id = 0;
        }
        if ((mask & 8) != 0) {
            errorCallback = null;
        }
        adLoader.requestRewardedAd(activity, showTip, id, errorCallback, onReward);
    }
}
