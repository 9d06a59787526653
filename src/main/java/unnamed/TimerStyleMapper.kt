package unnamed

import com.dornenex.toxx.data.data.TimerStyleData
import dagger.Lazy

/**
 * A stored timer style to the picker's TimerStyleEntity: its bgId, preview and config URL, locked
 * as the server lists it (isUnlock == 0), unlocked by an ad when isVideoAd is 1.
 */
class TimerStyleMapper(
    private val requestHijacker: Lazy<HijackedRequest>
) : Mapper<TimerStyleData, TimerStyleEntity>() {

    override fun toModel(from: TimerStyleData) = TimerStyleEntity(
        from.bgId, from.preview, from.url,
        ProductInfo(lockStateOf(requestHijacker, from.isUnlock == 0), from.isVideoAd == 1)
    )

    /** The reverse direction is not supported. */
    override fun toData(from: TimerStyleEntity): TimerStyleData = throw IllegalStateException()
}
