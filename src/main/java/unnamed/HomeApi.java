package unnamed;

import com.dornenex.toxx.data.data.HomeAdData;
import com.dornenex.toxx.data.data.HomeBannerData;
import com.dornenex.toxx.data.data.LaunchConfigData;
import com.dornenex.toxx.data.data.LaunchPageData;
import com.dornenex.toxx.data.data.PromotionData;
import com.dornenex.toxx.data.data.UserAdData;

import java.util.List;

/**
 * The path string in each annotation picks the endpoint. The continuation's type bound fixes the
 * data type of the result, and each method itself returns Object.
 */
public interface HomeApi {

    @ir0("launch/page")
    Object getLaunchPage(aw<? super LaunchPageData> continuation);

    @ir0("config/launch")
    Object getLaunchConfig(aw<? super LaunchConfigData> continuation);

    @ir0("homepage/menu")
    Object getMenuAds(aw<? super List<UserAdData>> continuation);

    @ir0("home/banner")
    Object getHomeBanners(aw<? super List<HomeBannerData>> continuation);

    /**
     * The home ads come from the "note/show" path, not a "home" one.
     */
    @ir0("note/show")
    Object getHomeAds(aw<? super List<HomeAdData>> continuation);

    @ir0("popupmsg/info")
    Object getPromotion(aw<? super PromotionData> continuation);
}
