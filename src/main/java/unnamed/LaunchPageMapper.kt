/*
 * Converts taglines between a list and a set. Because toModel drops duplicates, ["a","a"] comes
 * back from toData as ["a"].
 */
package unnamed

import com.dornenex.toxx.data.data.LaunchPageData
import javax.inject.Inject

class LaunchPageMapper @Inject constructor() : Mapper<LaunchPageData, LaunchPage>() {
    override fun toModel(from: LaunchPageData): LaunchPage = LaunchPage(from.words.toSet())

    override fun toData(from: LaunchPage): LaunchPageData = LaunchPageData(from.words.toList())
}
