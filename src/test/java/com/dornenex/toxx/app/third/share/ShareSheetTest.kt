package com.dornenex.toxx.app.third.share

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.words.ExplorerWordsEverydayFragment
import com.dornenex.toxx.data.startServer
import com.tencent.tauth.Tencent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import toxxserver.ToxxServer
import unnamed.ShareDialogFragment
import java.io.File

/** The share sheet as the explorer's everyday words page opens it; a QQ share goes to the QQ kit (its stand-in). */
@RunWith(FirstRunRunner::class)
class ShareSheetTest {
    companion object {
        lateinit var server: ToxxServer

        @BeforeClass @JvmStatic
        fun start() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(10)
        }
    }

    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    @Test
    fun theEverydayPagesShareGoesToQq() {
        Tencent.lastShared = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        graph.startDestination = R.id.dest_explorer
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView() as RecyclerView
        idleUntil { list.childCount == 2 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { host.all().filterIsInstance<ExplorerWordsEverydayFragment>().singleOrNull()?.view
            ?.findViewById<TextView>(R.id.textContent)?.text?.isNotEmpty() == true }
        val everyday = host.all().filterIsInstance<ExplorerWordsEverydayFragment>().single()

        everyday.requireView().findViewById<View>(R.id.textViewShare).performClick()
        idleUntil { everyday.all().any { it is ShareDialogFragment } }
        val sheet = everyday.all().filterIsInstance<ShareDialogFragment>().single().requireView()
        val qq = sheet.findViewById<View>(R.id.imageShareQq)
        assertEquals(View.VISIBLE, qq.visibility)
        qq.performClick()

        val shared = File(Tencent.lastShared!!.getString("imageLocalUrl")!!)
        assertTrue(shared.length() > 0)
        assertEquals(File(activity.externalCacheDir, "images"), shared.parentFile)
    }
}
