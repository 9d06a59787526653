package unnamed

import com.dornenex.toxx.data.data.BonusScreenData
import com.dornenex.toxx.data.data.BonusShopDiaryFrameData
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData
import com.dornenex.toxx.data.data.BonusShopWallpaperData

/** BonusScreenData (server JSON) to BonusScreen: each task, a reward received when isReceive is 1. */
class BonusScreenMapper {
    fun map(data: BonusScreenData) = BonusScreen(data.taskList.map {
        BonusTask(
            it.taskId, it.taskType, it.taskNum, it.finishTaskNum, it.title, it.description, it.gold,
            it.icon, it.isReceive == 1
        )
    })
}

fun BonusScreenData.appJsonToEnt(mapper: BonusScreenMapper) = mapper.map(this)

fun BonusShopDiaryFrameData.appJsonToEnt(factory: BonusShopDiaryFrameEntity.ShopDiaryFrameFactory) =
    factory.create(this)

fun BonusShopWallpaperData.appJsonToEnt(factory: BonusShopWallpaperEntity.ShopWallpaperFactory) =
    factory.create(this)

fun BonusShopNoteBackgroundData.appJsonToEnt(factory: BonusItem.ShopNoteBackgroundFactory) =
    factory.create(this)
