package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import toxxserver.ToxxServer

/** The profile screen's view model as the app's graph builds it (ViewModelModule), against the server replacement. */
@RunWith(FirstRunRunner::class)
class UserProfileViewModelTest {
    companion object {
        lateinit var server: ToxxServer

        @BeforeClass @JvmStatic
        fun start() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(auth, auth.viewModelOwner)[UserProfileViewModel::class.java]

    private fun <T> LiveData<T>.awaited(until: (T) -> Boolean): T {
        observeForever { }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf(until)?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("not done: $value")
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndSignsOutHere() {
        runBlocking { auth.viewModel.authorizeLogIn(AuthorizeLogIn.LogInRequest(2, UserProfile("7", "Ann", null, "QQ"))) }
        val token = preferences.getString("token", null)!!
        assertEquals("Ann", server.accounts[token])

        viewModel.deleteAccountTrigger.value = kotlin.Unit
        val outcome = viewModel.deleteAccountResult.awaited { it !is Outcome.Processing<*> }

        assertTrue(outcome.toString(), outcome is Outcome.Success<*, *>)
        assertFalse(server.accounts.containsKey(token))
        val users = UserRepositoryImpl(app, appRetrofit(app, preferences), preferences)
        assertNull(runBlocking { users.getUser().first() })
        // Signed out: the device signs in again under a token of its own.
        assertNotEquals(token, preferences.getString("token", null))
    }
}
