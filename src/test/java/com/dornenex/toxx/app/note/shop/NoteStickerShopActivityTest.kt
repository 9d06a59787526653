package com.dornenex.toxx.app.note.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bykv.vk.openvk.TTVfSdk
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
import org.robolectric.android.controller.ActivityController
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

    /** The pack row at [position], laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        idleUntil {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun button(list: RecyclerView, position: Int): TextView = row(list, position).findViewById(R.id.btnUse)

    @Test
    fun aProPackOpensTheProScreenUntilTheServerSaysProThenItIsAddedAndHandedBackToTheEditorsPanel() {
        // Signed in: the shop sends a signed-out user to sign in after the pro screen.
        UMShareAPI.setTestAnswer(mapOf("uid" to "7", "name" to "Ann", "iconurl" to "http://a/i.png"))
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.binding.viewAuthQqClickArea.performClick()
        idleUntil { auth.isFinishing }

        val shop = openShop()
        val packs = shop.binding.list.adapter as NoteStickerShopItemAdapter
        // The server's categories, the first one's packs, both locked for a user who is not pro.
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

        placeDogInEditor(shop)
    }

    @Test
    fun aPackThatAnAdUnlocksShowsUnlockedAtOnceAndItsStickerIsPlacedInTheEditorWithoutAnotherAd() {
        val shop = openShop()
        TTVfSdk.setTestAnswer(true)
        try {
            button(shop.binding.list, 1).performClick()
            // Unlocked at once: its row loses the lock.
            idleUntil { row(shop.binding.list, 1).findViewById<View>(R.id.imageLock).visibility == View.GONE }
        } finally {
            TTVfSdk.setTestAnswer(false)
        }
        // No ad now: the next tap adds it, the one after hands it back.
        button(shop.binding.list, 1).performClick()
        idleUntil { button(shop.binding.list, 1).text == "Use" }
        button(shop.binding.list, 1).performClick()
        placeDogInEditor(shop)
    }

    private lateinit var editor: ActivityController<NoteActivity>
    private lateinit var opened: Intent

    /** Home's create-note button, the editor's sticker panel, its shop button: the shop with its first category's packs. */
    private fun openShop(): NoteStickerShopActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostFragment.create(R.xml.nav_main)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        idleUntil { nav.childFragmentManager.fragments.isNotEmpty() }
        val home = nav.childFragmentManager.fragments.single().requireView()
        home.findViewById<View>(R.id.btnCreate).performClick()
        home.findViewById<View>(R.id.btnCreateNote).performClick()
        editor = Robolectric.buildActivity(NoteActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        editor.get().binding.viewSticker.performClick()
        panel().binding.layoutHeader.btnShop.performClick()
        opened = shadowOf(editor.get()).nextStartedActivityForResult.intent
        // The shop covers the editor, which stops as Android stops it.
        editor.pause().stop()
        val shop = Robolectric.buildActivity(NoteStickerShopActivity::class.java, opened).setup().visible().get()
        idleUntil { (shop.binding.list.adapter as NoteStickerShopItemAdapter).currentList?.size == 2 }
        return shop
    }

    private fun panel() = editor.get().binding.layoutBelowMenu.children.filterIsInstance<StickerView3>().single()

    /**
     * Back in the editor with the shop's result, its sticker panel lists the pack in use (Dogs) after the server's
     * categories; its sticker, tapped, is placed from its archive.
     */
    private fun placeDogInEditor(shop: NoteStickerShopActivity) {
        editor.restart()
        shadowOf(editor.get()).receiveResult(opened, Activity.RESULT_OK, shadowOf(shop).resultIntent)
        editor.resume().visible()
        val panel = panel()
        idleUntil { panel.categoryAdapter.currentList?.map { it.name } == listOf("Cats", "Shapes", "Dogs") }
        idleUntil { panel.binding.listCategory.findViewHolderForAdapterPosition(2) != null }
        panel.binding.listCategory.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleUntil { panel.stickerAdapter.currentList?.size == 2 && panel.binding.list.findViewHolderForAdapterPosition(0) != null }
        panel.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil {
            editor.get().binding.viewWorkSticker.children.any {
                ((it as? StickerView2)?.sticker?.getTag(R.id.tag_note_sticker) as? NoteStickerEntity)?.stickerId == 2L
            }
        }
    }
}
