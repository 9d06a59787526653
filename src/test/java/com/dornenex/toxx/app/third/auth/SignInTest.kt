package com.dornenex.toxx.app.third.auth

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AuthClickListener
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val profiles = mutableListOf<UserProfile>()
    private val subscriber = Subscriber()

    inner class Subscriber {
        @Subscribe
        fun onSignIn(user: UserProfile) {
            profiles += user
        }
    }

    @After
    fun reset() {
        UMShareAPI.setTestAnswer(null)
        EventBus.getDefault().unregister(subscriber)
    }

    @Test
    fun qqSignInIsCancelledUnlessTheSdkAnswers() {
        EventBus.getDefault().register(subscriber)
        val qq = AuthClickListener(activity, 0)
        qq.onClick(View(activity))
        assertEquals(emptyList<UserProfile>(), profiles)

        UMShareAPI.setTestAnswer(mapOf("uid" to "7", "name" to "Ann", "iconurl" to "http://a/i.png"))
        qq.onClick(View(activity))
        assertEquals(listOf(UserProfile("7", "Ann", "http://a/i.png", "QQ")), profiles)
    }
}
