/*
 * Builds the sticker repository from RepositoryModule over the local server, the ephemeral and
 * eternal databases and an ads manager. It fetches sticker category 1, loads its first sticker as
 * an EncryptedZippedImage and has Glide download that image's model. The test then checks that the
 * cached bytes start as a PNG.
 */
package com.dornenex.toxx.data.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.dornenex.toxx.app.ads.AdsManagerImpl
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataResult
import unnamed.ImageSource

/** A note sticker as the sticker repository hands it (an encrypted archive) loads through Glide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipImageGlideModelTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val eternal = DatabaseModule.provideEternalDatabase(app)
    private val ads = AdsManagerImpl()
    /**
     * The lambdas hand the repository the eternal database and the ads manager that were already
     * built; { it } and { null } fill the other function parameters.
     */
    private val repo = RepositoryModule.provideStickerRepository(app, Dispatchers.IO, { it },
        appRetrofit(app, preferences), preferences, database, { eternal }, { null }) { ads }

    /**
     * Glide keeps a process-wide instance, so it is torn down before and after each test so that
     * one test's Glide setup and cache do not carry into the next.
     */
    @Before
    fun freshGlide() = Glide.tearDown()

    @After
    fun stop() {
        Glide.tearDown()
        server.stop()
        database.close()
        eternal.close()
    }

    @Test
    fun aStickerInsideItsEncryptedArchiveLoadsThroughGlide() = runBlocking(Dispatchers.IO) {
        val category = (repo.getStickerCategory(1) as DataResult.Success).data!!
        val image = (repo.loadSticker(category.stickers.first()) as DataResult.Success<ImageSource.EncryptedZippedImage>).data

        // Glide reads the archive's entry (the manifest-registered module's loader) into its cache.
        val loaded = Glide.with(app).downloadOnly().load(image.model).submit().get()

        // A PNG file starts with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3 show
        // that the entry was read out of the archive as the image itself.
        assertEquals("PNG", String(loaded.readBytes(), 1, 3))
    }
}
