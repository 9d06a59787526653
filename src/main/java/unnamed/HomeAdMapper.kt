/*
 * Maps home ad data to HomeAd and back field by field, with the data's showNoteId becoming the
 * ad's id.
 */
package unnamed

import com.dornenex.toxx.data.data.HomeAdData
import javax.inject.Inject

class HomeAdMapper @Inject constructor() : Mapper<HomeAdData, HomeAd>() {
    override fun toModel(from: HomeAdData): HomeAd = HomeAd(from.showNoteId, from.image, from.jumpType, from.jumpContent)

    override fun toData(from: HomeAd): HomeAdData = HomeAdData(from.id, from.image, from.jumpType, from.jumpContent)
}
