/*
 * Retrofit service that declares six GET endpoints, each resolved against the client's base URL.
 * Each method takes a Continuation and returns Object, which is how Kotlin suspend functions look
 * from Java. The decoded body, whether a single data object or a list, is delivered as the suspend
 * result.
 */
package unnamed;

import com.dornenex.toxx.data.data.HomeAdData;
import com.dornenex.toxx.data.data.HomeBannerData;
import com.dornenex.toxx.data.data.LaunchConfigData;
import com.dornenex.toxx.data.data.LaunchPageData;
import com.dornenex.toxx.data.data.PromotionData;
import com.dornenex.toxx.data.data.UserAdData;

import java.util.List;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface HomeApi {

    @GET("launch/page")
    Object getLaunchPage(Continuation<? super LaunchPageData> continuation);

    @GET("config/launch")
    Object getLaunchConfig(Continuation<? super LaunchConfigData> continuation);

    /**
     * The body is decoded as a list of UserAdData, not as a single object.
     */
    @GET("homepage/menu")
    Object getMenuAds(Continuation<? super List<UserAdData>> continuation);

    @GET("home/banner")
    Object getHomeBanners(Continuation<? super List<HomeBannerData>> continuation);

    /**
     * Despite the note path, the body is decoded as the home ads list.
     */
    @GET("note/show")
    Object getHomeAds(Continuation<? super List<HomeAdData>> continuation);

    @GET("popupmsg/info")
    Object getPromotion(Continuation<? super PromotionData> continuation);
}
