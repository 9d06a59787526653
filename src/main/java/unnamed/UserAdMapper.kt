/*
 * Turns UserAdData into UserAd and back by copying the four fields in order.
 */
package unnamed

import com.dornenex.toxx.data.data.UserAdData
import javax.inject.Inject

class UserAdMapper @Inject constructor() : Mapper<UserAdData, UserAd>() {
    /**
     * The data's menuId becomes the model's id.
     */
    override fun toModel(from: UserAdData): UserAd = UserAd(from.menuId, from.name, from.jumpType, from.jumpContent)

    override fun toData(from: UserAd): UserAdData = UserAdData(from.id, from.name, from.jumpType, from.jumpContent)
}
