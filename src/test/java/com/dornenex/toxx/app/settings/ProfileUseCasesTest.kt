/*
 * Calls the profile use cases directly, without the screen, against the served backend. Each test
 * signs in through the sign-in activity's view model, then builds UpdateNickname, LogOut or
 * UseDefaultAvatar over repositories that share one preferences store and one Retrofit instance.
 * Every use case gets `Dispatchers.IO` and an identity function as its first two arguments.
 * Results are checked both in the backend's fields and in the user that a newly built GetUser
 * reads back.
 */
package com.dornenex.toxx.app.settings

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.ServedScreenTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.dornenex.toxx.app.third.auth.AuthActivity
import unnamed.AuthorizeLogIn
import unnamed.ChangeAvatarRepoImpl
import unnamed.DiaryUploadApi
import unnamed.GetUser
import unnamed.LogOut
import unnamed.MainViewModel
import unnamed.PreferenceUtils
import unnamed.TokenRepositoryImpl
import unnamed.UpdateNickname
import unnamed.UseDefaultAvatar
import unnamed.UserProfile
import unnamed.UserRepositoryImpl
import unnamed.invoke

/** The profile screen's use cases for a QQ account signed in through the app's AuthorizeLogIn. */
@RunWith(FirstRunRunner::class)
class ProfileUseCasesTest : ServedScreenTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every repository here shares these preferences, so the token written by the sign-in is the
     * one the use cases and storedUser read.
     */
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val tokens = TokenRepositoryImpl(retrofit, preferences)

    /**
     * Built once per test instance. Its view model performs the sign-in, and the signing-out test
     * takes MainViewModel through it.
     */
    private val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /**
     * Returns a repository built after the sign-in has finished, ready to hand to the use case
     * under test.
     */
    private fun signIn() = runBlocking {
        auth.viewModel.authorizeLogIn(
            AuthorizeLogIn.LogInRequest(2, UserProfile("7", "Ann", null, "QQ")))
        UserRepositoryImpl(app, retrofit, preferences)
    }

    /**
     * Builds a new repository on every call and takes the first value GetUser emits, which is null
     * when no user is stored.
     */
    private fun storedUser() = runBlocking { GetUser(UserRepositoryImpl(app, retrofit, preferences)).execute(Unit).first() }

    @Test
    fun aNewNicknameReachesTheServerAndIsKept() {
        val users = signIn()
        // The returned user, the server's account under the stored token, and the stored user must
        // all carry the new name.
        assertEquals("Bea", runBlocking { UpdateNickname(Dispatchers.IO, { it }, users, tokens)("Bea") }.name)
        assertEquals("Bea", server.accounts[preferences.getString("token", null)])
        assertEquals("Bea", storedUser()!!.name)
    }

    @Test
    fun signingOutForgetsTheUser() {
        val users = signIn()
        // `invalidateCache` comes from the MainViewModel scoped to the sign-in activity's
        // `viewModelOwner`, because LogOut takes it as its last argument.
        val invalidateCache = ViewModelProvider(auth, auth.viewModelOwner)[MainViewModel::class.java].invalidateCache
        runBlocking { LogOut(Dispatchers.IO, { it }, users, tokens, invalidateCache)() }
        // Both the repository the use case worked on and a fresh one must report no user.
        assertNull(runBlocking { GetUser(users).execute(Unit).first() })
        assertNull(storedUser())
    }

    @Test
    fun theDefaultAvatarReachesTheServerAndTheIconIsDropped() {
        // The server starts with an icon, so the change to an empty string proves the request
        // reached it.
        server.headImg = "http://a/i.png"
        val users = signIn()
        runBlocking { UseDefaultAvatar(Dispatchers.IO, { it }, users, ChangeAvatarRepoImpl(app, preferences, retrofit, DiaryUploadApi(retrofit)))() }
        assertEquals("", server.headImg)
        assertNull(storedUser()!!.iconUrl)
    }
}
