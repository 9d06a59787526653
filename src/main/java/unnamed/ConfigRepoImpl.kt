/*
 * Implements DataRepository by pairing HomeApi calls made through Retrofit with values kept in
 * SharedPreferences. Remote fetches of the launch page, ads and banners run inside
 * requestWithRetry and are turned into domain objects by the injected mappers. Home ads are stored
 * as a Moshi JSON list under one key, while launch words and finished promotion IDs are stored as
 * string sets. Promotion popups are hidden once deleteSession has added their ID to that set.
 * loadAppConfig copies the server config into the shared FeatureFlags object.
 */
package unnamed

import retrofit2.Retrofit

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dornenex.toxx.data.data.HomeAdData
import javax.inject.Inject

class ConfigRepoImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val retrofit: Retrofit,
    private val launchPageMapper: LaunchPageMapper,
    private val homeAdMapper: HomeAdMapper,
    private val userAdsMapper: UserAdMapper,
) : DataRepository {
    /**
     * The words come from the set saveTimer writes, or an empty set if nothing was saved.
     */
    override suspend fun getLatestTimer(): LaunchPage =
        LaunchPage(sharedPreferences.readStringSet("pref_launch_page_words", emptySet()))

    override suspend fun saveTimer(timer: LaunchPage) {
        sharedPreferences.edit {
            putStringSet("pref_launch_page_words", timer.words)
        }
    }

    override suspend fun requestLaunchPage(): LaunchPage {
        return requestWithRetry {
            retrofit
                .create(HomeApi::class.java)
                .getLaunchPage()
                .convert(launchPageMapper)
        }
    }

    override suspend fun requestUserAds(): List<UserAd> {
        return requestWithRetry {
            retrofit
                .create(HomeApi::class.java)
                .getMenuAds()
                .mapList(userAdsMapper)
        }
    }

    /**
     * Reads back the JSON that saveTags writes. A null parse result becomes an empty list through
     * orEmpty, and any parse or mapping exception also yields an empty list.
     */
    override suspend fun getArchivedTags(): List<HomeAd> {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, HomeAdData::class.java)
        val adapter: JsonAdapter<List<HomeAdData>> = moshi.adapter(type)
        return try {
            adapter.fromJson(sharedPreferences.readString("pref_home_ads_content", ""))?.mapList(homeAdMapper).orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun requestHomeAds(): List<HomeAd> {
        return requestWithRetry {
            retrofit
                .create(HomeApi::class.java)
                .getHomeAds()
                .mapList(homeAdMapper)
        }
    }

    override suspend fun getHomeBanners(): List<HomeBanner> {
        return try {
            val api = retrofit.create(HomeApi::class.java)
            // Errors from the request or the mapping are printed and turned into an empty list,
            // while requestHomeAds has no such catch.
            requestWithRetry { api.getHomeBanners() }.mapList(HomeBannerMapper())
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun saveTags(list: List<HomeAd>) {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, HomeAdData::class.java)
        val adapter: JsonAdapter<List<HomeAdData>> = moshi.adapter(type)
        // Ads are mapped back to HomeAdData first so the JSON matches the List<HomeAdData> type
        // that getArchivedTags parses.
        sharedPreferences.writeString("pref_home_ads_content", adapter.toJson(list.mapElements(homeAdMapper)))
    }

    override suspend fun requestPromotions(): Promotions? {
        return try {
            val data = requestWithRetry { retrofit.create(HomeApi::class.java).getPromotion() }
            val homePopup = data.home
            val editPopup = data.edit
            // IDs are stored as strings, and entries that do not parse as Long are dropped.
            val finished = sharedPreferences.readStringSet("pref_finished_promotions", emptySet())
                .mapNotNull { it.toLongOrNull() }
            Promotions(
                homePopup = try {
                    PopupEntity(homePopup.popupMsgId!!, homePopup.image!!, homePopup.jumpType!!, homePopup.jumpContent!!.replace("toxx://noteedit?", "toxx://noteedit/content?"))
                        .takeUnless { it.popupMsgId in finished }
                } catch (e: NullPointerException) {
                    null
                },
                editPopup = try {
                    PopupEntity(editPopup.popupMsgId!!, editPopup.image!!, editPopup.jumpType!!, editPopup.jumpContent!!.replace("toxx://noteedit?", "toxx://noteedit/content?"))
                        .takeUnless { it.popupMsgId in finished }
                } catch (e: NullPointerException) {
                    null
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun deleteSession(id: Long) {
        sharedPreferences.edit {
            // Builds a new set with plus instead of changing the set that was read, and adding an
            // existing ID leaves the set the same.
            putStringSet(
                "pref_finished_promotions",
                sharedPreferences.readStringSet("pref_finished_promotions", emptySet()) + id.toString()
            )
        }
    }

    override suspend fun loadAppConfig() {
        try {
            // This call runs once, without requestWithRetry, so a failure keeps the old flag
            // values.
            val configData = retrofit.create(HomeApi::class.java).getLaunchConfig()
            // Only a popupType of exactly 2 enables popups, and any other value disables them.
            FeatureFlags.popupEnabled = configData.popupType == 2
            FeatureFlags.answerbookUnlockEnabled = configData.answerbookUnlockType == 2
            FeatureFlags.noteStickerStoreNewTs = configData.noteStickerStoreNewTs
            FeatureFlags.notebookStickerStoreNewTs = configData.notebookStickerStoreNewTs
            // The confirmation flag is true only when the value is 1.
            FeatureFlags.isShowAdConfirm = configData.isShowAdConfirm == 1
        } catch (e: Exception) {
            // Failures leave the current flags untouched.
        }
    }
}
