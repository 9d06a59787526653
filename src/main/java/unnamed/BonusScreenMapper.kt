package unnamed

import com.dornenex.toxx.data.data.BonusScreenData
import com.dornenex.toxx.data.data.BonusShopDiaryFrameData
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData
import com.dornenex.toxx.data.data.BonusShopWallpaperData

/**
 * BonusScreenData (server JSON) to BonusScreen: each task, a reward received when isReceive is 1; each sign-in
 * as the state DailyBonusView draws and BonusRepository claims (see [dailyState]).
 */
class BonusScreenMapper {
    fun map(data: BonusScreenData) = BonusScreen(data.taskList.map {
        BonusTask(
            it.taskId, it.taskType, it.taskNum, it.finishTaskNum, it.title, it.description, it.gold,
            it.icon, it.isReceive == 1
        )
    }, data.signinList.map { BonusDailyStateEntity(it.signinId, it.title, it.gold, dailyState(it)) })

    /**
     * dayType 1 is a past day, 2 today, 3 a day to come. States: 0 claimed; 1 a missed day, claimed through a
     * rewarded ad; 2 today's, claimed at once; 3 today's claimed, its double offered through an ad; 4 to come.
     */
    private fun dailyState(signin: BonusScreenData.Signin) = when {
        signin.isSignin == 1 -> if (signin.dayType == 2 && signin.isShowDoubleGold == 1) 3 else 0
        signin.dayType == 1 -> 1
        signin.dayType == 2 -> 2
        else -> 4
    }
}

fun BonusScreenData.appJsonToEnt(mapper: BonusScreenMapper) = mapper.map(this)

fun BonusShopDiaryFrameData.appJsonToEnt(factory: BonusShopDiaryFrameEntity.ShopDiaryFrameFactory) =
    factory.create(this)

fun BonusShopWallpaperData.appJsonToEnt(factory: BonusShopWallpaperEntity.ShopWallpaperFactory) =
    factory.create(this)

fun BonusShopNoteBackgroundData.appJsonToEnt(factory: BonusItem.ShopNoteBackgroundFactory) =
    factory.create(this)
