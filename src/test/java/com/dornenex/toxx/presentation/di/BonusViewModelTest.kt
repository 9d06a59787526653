package com.dornenex.toxx.presentation.di

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BonusDailyStateEntity
import unnamed.BonusScreen
import unnamed.BonusViewModel
import unnamed.DataResult
import unnamed.GetBonusScreen
import unnamed.GetProState
import unnamed.PreferenceUtils
import unnamed.RefreshUserProperty
import unnamed.TokenRepositoryImpl
import unnamed.TryToRefreshUserProperty
import unnamed.UserRepositoryImpl

/** The bonus screen's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusViewModelTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val io = Dispatchers.IO
    private val users = UserRepositoryImpl(app, retrofit, preferences)
    private val bonus = RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)
    private val viewModel = ViewModelModule.bonusViewModel(GetProState(users), users, bonus,
        GetBonusScreen(io, bonus, preferences), { null }, { null },
        TryToRefreshUserProperty(io, users, RefreshUserProperty(io, users, TokenRepositoryImpl(retrofit, preferences)))
    ) as BonusViewModel

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    private fun <T> LiveData<T>.awaited(until: (T) -> Boolean): T {
        observeForever { }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf(until)?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("not loaded: $value")
    }

    @Test
    fun theScreenHasTheServersTasksAndAClaimedDayRaisesTheGold() {
        viewModel.refreshBonusScreen()
        val screen = viewModel.claimResult.awaited { it is DataResult.Success } as DataResult.Success<BonusScreen>
        assertEquals(listOf("Write a diary" to 15, "Write a note" to 15), screen.data.tasks.map { it.title to it.reward })
        assertEquals(0, viewModel.userPropertyState.awaited { true }.gold)

        viewModel.claimDailyBonus(BonusDailyStateEntity(3L, "Day 3", 30, 2))

        val claimed = viewModel.claimDailyBonusResult.awaited { true }.content as DataResult.Success
        assertEquals(30, claimed.data.second)
        assertEquals(30, server.gold)
        assertEquals(30, viewModel.userPropertyState.awaited { it.gold != 0 }.gold)
    }
}
