/*
 * Maps banner data to HomeBanner and back by position, with bannerId becoming id and preview
 * becoming image.
 */
package unnamed

import com.dornenex.toxx.data.data.HomeBannerData

class HomeBannerMapper : Mapper<HomeBannerData, HomeBanner>() {
    override fun toModel(from: HomeBannerData): HomeBanner = HomeBanner(from.bannerId, from.preview, from.jumpType, from.jumpContent)

    override fun toData(from: HomeBanner): HomeBannerData = HomeBannerData(from.id, from.image, from.jumpType, from.jumpContent)
}
