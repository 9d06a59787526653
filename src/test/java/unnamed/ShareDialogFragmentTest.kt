/*
 * Shows ShareDialogFragment over a plain FragmentActivity with a small image file and a title,
 * idles the main looper so the dialog's view exists, and then checks which share buttons are
 * visible. It also clicks one button and checks that the share it starts wraps the image in a
 * content URI. ShareTestApp gives the fragment a share config whose isReady is true, because the
 * fragment gets its config through the application's AndroidInjector.
 */
package unnamed

import com.dornenex.toxx.resetFileProviderRoots
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.dornenex.toxx.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Injects the share config (China: isReady) the way the app component does. */
class ShareTestApp : Application(), HasAndroidInjector {
    /**
     * Only ShareDialogFragment instances receive the config. The safe cast leaves any other
     * injected object unchanged.
     */
    override fun androidInjector() = AndroidInjector<Any> {
        (it as? ShareDialogFragment)?.shareConfig = object : ConfigValues {
            override fun isReady() = true
            override fun getKey() = ""
            override fun getValue() = ""
            override fun getLabel() = ""
            override fun getSource() = ""
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ShareTestApp::class)
class ShareDialogFragmentTest {
    @Test
    fun showsInstalledAppsAndSharesTheCachedCopy() {
        resetFileProviderRoots()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This is the only package the shadow package manager reports as installed, and the
        // assertions below expect just this target's button to be shown.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.sina.weibo" })
        val image = File(activity.filesDir, "diary.jpg").apply { writeText("jpeg") }
        ShareDialogFragment().apply {
            arguments = bundleOf("image_path" to image.path, "title" to "Share")
        }.show(activity.supportFragmentManager, null)
        // Without this idle, the transaction that show() commits would not have run yet, and
        // single() below would find no fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as ShareDialogFragment
        val root = dialog.requireView()

        assertEquals(View.GONE, root.findViewById<View>(R.id.imageShareQq).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.layoutShareGlobal).visibility)
        val weibo = root.findViewById<View>(R.id.imageShareWeiBo)
        assertEquals(View.VISIBLE, weibo.visibility)
        weibo.performClick()

        // This is null, and the next line fails, if the click started no activity.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A content scheme shows that the file goes out through a content URI rather than as a raw
        // file path.
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}
