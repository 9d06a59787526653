/*
 * Builds the bonus repository and BonusViewModel as the DI module does, on fields inherited from
 * ServerBackedTest. The tests drive the screen refresh, daily and task claims, wallpaper redeems
 * and downloads. Each action's result is awaited on its own LiveData, and the test then checks the
 * emitted value against the server's gold or unlocked products.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import com.dornenex.toxx.data.repositories.RepositoryModule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BonusDailyStateEntity
import unnamed.BonusScreen
import unnamed.BonusShopWallpaperEntity
import unnamed.BonusViewModel
import unnamed.DataResult
import unnamed.GetBonusScreen
import unnamed.GetProState
import unnamed.RefreshUserProperty
import unnamed.TryToRefreshUserProperty

/** The bonus screen's view model as ViewModelModule builds it, and its repository, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusViewModelTest : ServerBackedTest() {
    private val bonus = RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)
    private val viewModel = ViewModelModule.bonusViewModel(GetProState(users), users, bonus,
        GetBonusScreen(io, bonus, preferences), { null }, { null },
        TryToRefreshUserProperty(io, users, RefreshUserProperty(io, users, tokens))
    ) as BonusViewModel

    @Test
    fun theScreenHasTheServersDaysAndTasksAndAClaimedDayRaisesTheGold() {
        viewModel.refreshBonusScreen()
        // claimResult is polled until it holds a Success, which skips any earlier loading or
        // failure values.
        val screen = viewModel.claimResult.awaited { it is DataResult.Success } as DataResult.Success<BonusScreen>
        assertEquals(listOf("Write a diary" to 15, "Write a note" to 15), screen.data.tasks.map { it.title to it.reward })
        // a missed day (claimed through an ad), today's, the days to come
        assertEquals(listOf(1, 2, 4, 4, 4, 4, 4), screen.data.states.map { it.state })
        assertEquals(0, viewModel.userPropertyState.awaited { true }.gold)

        // states[1] is today's day, going by the state order checked above.
        viewModel.claimDailyBonus(screen.data.states[1])

        val claimed = viewModel.claimDailyBonusResult.awaited { true }.content as DataResult.Success
        // The pair's second value is the new gold total, 20, which the server holds as well.
        assertEquals(20, claimed.data.second)
        assertEquals(20, server.gold)
        // Waiting for a nonzero value skips the 0 that was emitted before the claim.
        assertEquals(20, viewModel.userPropertyState.awaited { it.gold != 0 }.gold)
        // the screen asked again: today's is claimed, its double offered
        viewModel.claimResult.awaited { (it as? DataResult.Success)?.data?.states?.get(1)?.state == 3 }
    }

    @Test
    fun aClaimedDayCannotBeClaimedAgain() {
        // The day entity is built by hand and no screen is loaded first; the claim is refused, so
        // no gold is added.
        viewModel.claimDailyBonus(BonusDailyStateEntity(1L, "Day 1", 10, 0))

        assertTrue(viewModel.claimDailyBonusResult.awaited { true }.content is DataResult.Failure)
        assertEquals(0, server.gold)
    }

    @Test
    fun aRedeemBeyondTheGoldIsRefusedAndOneWithinItSpendsIt() {
        server.gold = 40
        // With 40 gold, 2002 is refused and the gold stays at 40; 2001 then takes 30, leaving 10,
        // and becomes the only unlocked product.
        viewModel.redeemWallpaper(BonusShopWallpaperEntity(2002L, ""))
        val refused = viewModel.refreshResult.awaited { true }.content as DataResult.Failure
        assertEquals("not enough gold", refused.exception.message)
        assertEquals(40, server.gold)

        viewModel.redeemWallpaper(BonusShopWallpaperEntity(2001L, ""))
        // Waiting for a value that is not a Failure skips the refusal that refreshResult still
        // holds from the first redeem.
        assertTrue(viewModel.refreshResult.awaited { it.content !is DataResult.Failure }.content is DataResult.Success)
        assertEquals(10, server.gold)
        assertEquals(setOf(2001L), server.unlockedProducts)
        assertEquals(10, viewModel.userPropertyState.awaited { it.gold == 10 }.gold)
    }

    @Test
    fun theWallpaperTabShowsEachPriceAndARedeemedOneAsOwned() {
        server.gold = 40
        val wallpapers = viewModel.thirdTabItems()
        // With 40 gold, the prices are 30 and 60, and neither wallpaper is owned before the
        // redeem.
        assertEquals(listOf(30 to false, 60 to false), wallpapers.awaited { it.size == 2 }.map { it.price to it.owned })

        // Redeeming the 30-gold wallpaper must flip only its owned flag, and it must do so in the
        // same LiveData list.
        viewModel.redeemWallpaper(wallpapers.value!![0]!!)
        assertEquals(listOf(true, false), wallpapers.awaited { it.firstOrNull()?.owned == true }.map { it.owned })
    }

    @Test
    fun aCompletedTasksGoldIsReceivedOnce() {
        viewModel.refreshBonusScreen()
        val task = (viewModel.claimResult.awaited { it is DataResult.Success } as DataResult.Success<BonusScreen>).data.tasks[0]

        viewModel.claimTaskBonus(task)
        // The task's reward of 15 comes back as the points and is added to the server's gold,
        // which started at 0.
        assertEquals(15, (viewModel.pointsResult.awaited { true }.content as DataResult.Success).data)
        assertEquals(15, server.gold)
        // The second claim is tried only after the reloaded screen shows the task as completed.
        viewModel.claimResult.awaited { (it as? DataResult.Success)?.data?.tasks?.get(0)?.isCompleted == true }

        viewModel.claimTaskBonus(task)
        assertTrue(viewModel.pointsResult.awaited { it.content is DataResult.Failure }.content is DataResult.Failure)
        assertEquals(15, server.gold)
    }

    @Test
    fun aShopWallpapersImageIsDownloaded() {
        // The first wallpaper's id names both the downloaded file and the server entry its bytes
        // are compared with.
        val wallpaper = viewModel.getRewardItems().awaited { it.isNotEmpty() }[0]!!

        viewModel.downloadWallpaper(wallpaper)

        val file = (viewModel.fileResult.awaited { true }.content as DataResult.Success).data
        assertEquals("${wallpaper.id}.png", file.name)
        assertArrayEquals(server.files["wallpapers/${wallpaper.id}.png"], file.readBytes())
    }
}
