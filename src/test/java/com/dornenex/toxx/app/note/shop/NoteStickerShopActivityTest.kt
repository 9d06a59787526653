package com.dornenex.toxx.app.note.shop

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.dornenex.toxx.app.settings.ProActivity
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.ServedScreenTest
import com.umeng.socialize.UMShareAPI
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.NoteStickerEntity
import unnamed.StickerView2
import unnamed.StickerView3

/** The note sticker shop as the note editor's sticker panel opens it, against the server replacement. */
@RunWith(FirstRunRunner::class)
class NoteStickerShopActivityTest : ServedScreenTest() {

    @After
    fun reset() {
        UMShareAPI.setTestAnswer(null)
        server.pro = false
    }

    private fun idleUntil(done: () -> Boolean) {
        // Generous: a slow machine may take long over the server calls.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The button of the pack row at [position], laid out. */
    private fun button(list: RecyclerView, position: Int): TextView {
        idleUntil {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.btnUse)
    }

    @Test
    fun aProPackOpensTheProScreenUntilTheServerSaysProThenItIsAddedAndHandedBackToTheEditorsPanel() {
        // Signed in: the shop sends a signed-out user to sign in after the pro screen.
        UMShareAPI.setTestAnswer(mapOf("uid" to "7", "name" to "Ann", "iconurl" to "http://a/i.png"))
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.binding.viewAuthQqClickArea.performClick()
        idleUntil { auth.isFinishing }

        // Home's create-note button, the editor's sticker panel, its shop button.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostFragment.create(R.xml.nav_main)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        idleUntil { nav.childFragmentManager.fragments.isNotEmpty() }
        val home = nav.childFragmentManager.fragments.single().requireView()
        home.findViewById<View>(R.id.btnCreate).performClick()
        home.findViewById<View>(R.id.btnCreateNote).performClick()
        val controller = Robolectric.buildActivity(NoteActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        val editor = controller.setup().get()
        editor.binding.viewSticker.performClick()
        val panel = editor.binding.layoutBelowMenu.children.filterIsInstance<StickerView3>().single()
        panel.binding.layoutHeader.btnShop.performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult
        // The shop covers the editor, which stops as Android stops it.
        controller.pause().stop()
        val shop = Robolectric.buildActivity(NoteStickerShopActivity::class.java, opened.intent).setup().visible().get()

        // The server's categories, the first one's packs, both locked for a user who is not pro.
        val packs = shop.binding.list.adapter as NoteStickerShopItemAdapter
        idleUntil { packs.currentList?.size == 2 }
        assertEquals(2, shop.binding.listCategory.adapter!!.itemCount)
        assertEquals(listOf("Cats" to true, "Dogs" to true), packs.currentList!!.map { it!!.name to it.productInfo.locked })

        // Adding the pro pack is refused: the pro screen opens.
        button(shop.binding.list, 0).performClick()
        val proScreen = shadowOf(shop).nextStartedActivityForResult
        assertEquals(ProActivity::class.java.name, proScreen.intent.component!!.className)
        assertEquals("notebook_sticker_store", proScreen.intent.getStringExtra("from"))
        assertTrue(shop.viewModel.itemIds.isEmpty())

        // The server makes the user pro and the pro screen comes back paid: the packs come again, unlocked; Dogs is used.
        server.pro = true
        shadowOf(shop).receiveResult(proScreen.intent, Activity.RESULT_OK, null)
        idleUntil { packs.currentList?.lastOrNull()?.productInfo?.locked == false }
        button(shop.binding.list, 1).performClick()
        idleUntil { button(shop.binding.list, 1).text == "Use" }
        button(shop.binding.list, 1).performClick()

        assertTrue(shop.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)
        assertEquals(2L, shadowOf(shop).resultIntent.getLongExtra("sticker_category_id", -1L))
        assertTrue(shadowOf(shop).resultIntent.getBooleanExtra("has_payment", false))

        // Back in the editor, its sticker panel lists the pack in use after the server's categories; its sticker,
        // tapped, is placed from its archive.
        controller.restart()
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(shop).resultIntent)
        controller.resume().visible()
        idleUntil { panel.categoryAdapter.currentList?.map { it.name } == listOf("Cats", "Shapes", "Dogs") }
        idleUntil { panel.binding.listCategory.findViewHolderForAdapterPosition(2) != null }
        panel.binding.listCategory.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleUntil { panel.stickerAdapter.currentList?.size == 2 && panel.binding.list.findViewHolderForAdapterPosition(0) != null }
        panel.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil {
            editor.binding.viewWorkSticker.children.any {
                ((it as? StickerView2)?.sticker?.getTag(R.id.tag_note_sticker) as? NoteStickerEntity)?.stickerId == 2L
            }
        }
    }
}
