/*
 * Runs the note editor screen: a scrollable sticker area sits over a background built from bitmap
 * slices, with undo, redo, page and layer controls and panels that return results. onCreate wires
 * every button, the sticker view and the view model's LiveData and flows to listener objects that
 * call back into this activity. It then starts loading a note or a frame from the intent extras.
 * showBackground redraws the background whenever a setting arrives, and it swaps the single page
 * observer kept in a Ref that it shares with ViewObserver. Every onPause turns the stickers on
 * screen into NoteLayer records, with rectangles given as fractions of the sticker area, and hands
 * them to the view model to cache; applyTextLayer and toTextItem convert text values in opposite
 * directions.
 */
package com.dornenex.toxx.app.note

import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent
import javax.inject.Inject
import javax.inject.Provider
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ActivityNoteBinding
import unnamed.AdLoader
import unnamed.NoteBackCallback
import unnamed.ViewObserver
import unnamed.EditOperation
import unnamed.BitmapContinuationTarget
import unnamed.DataResult
import unnamed.DuplicateStickerListener
import unnamed.ErrorLogger
import unnamed.FlipIconEvent
import unnamed.ImageSource
import unnamed.IntentFactory
import unnamed.MessageEventCollector
import unnamed.BackgroundHeightUpdater
import unnamed.NoteBackground
import unnamed.NoteActionListener
import unnamed.NoteContent
import unnamed.NoteFruitHandler
import unnamed.NoteLayer
import unnamed.NoteResultCallback
import unnamed.NoteUiStateObserver
import unnamed.NoteTextColor
import unnamed.NoteTextFontEntity
import unnamed.NoteViewModel
import unnamed.PageCountObserver
import unnamed.SaveEnabledCollector
import unnamed.SaveEventCollector
import unnamed.ConsumingClickListener
import unnamed.StickerView2
import unnamed.StickerActionListener
import unnamed.StickerOperationListener
import unnamed.StretchIconEvent
import unnamed.TypefaceLoader
import unnamed.cacheNote
import unnamed.withInitialFrameId
import unnamed.withNoteId
import unnamed.WindowInsetsHandler
import unnamed.ViewUtils2
import unnamed.createNinePatchDrawable
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.observeFlow
import unnamed.scrollToBottom
import unnamed.setupNoteObserver

class NoteActivity : BaseInjectableActivity() {

    /**
     * The viewModel delegate reads this factory only on its first access, so viewModel must not be
     * touched before injection has filled this field.
     */
    @Inject
    lateinit var viewModelFactory: @JvmSuppressWildcards ViewModelProvider.Factory

    @Inject
    lateinit var settings: IntentFactory

    @Inject
    lateinit var config: AdLoader

    lateinit var editorHelperProvider: Provider<AdLoader>

    lateinit var binding: ActivityNoteBinding

    val viewModel: NoteViewModel by viewModels { viewModelFactory }

    /**
     * The four launchers are registered as field initializers, so registration happens while the
     * activity is still being constructed. Each one passes the activity and its own index, 0 to 3,
     * to NoteResultCallback.
     */
    @JvmField
    val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NoteResultCallback(this, 0))

    @JvmField
    val backgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NoteResultCallback(this, 1))

    @JvmField
    val stickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NoteResultCallback(this, 2))

    @JvmField
    val fontLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NoteResultCallback(this, 3))

    /**
     * This is lazy because it reads binding, which is lateinit; the first access must come after
     * onCreate has set binding. The second constructor argument gives each icon's position: delete
     * is 0, duplicate is 1 (DuplicateStickerListener mode 0), flip is 2 and resize is 3.
     */
    val imageStickerActions by lazy {
        val iconRadius = dpToPxFloat(this, 10)
        listOf(
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_delete), 0).apply {
                radius = iconRadius
                iconEvent = StickerActionListener(binding.viewWorkSticker)
            },
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_duplicate), 1).apply {
                radius = iconRadius
                iconEvent = StickerActionListener(DuplicateStickerListener(this@NoteActivity, 0))
            },
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_flip), 2).apply {
                radius = iconRadius
                iconEvent = FlipIconEvent(binding.viewWorkSticker)
            },
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_resize), 3).apply {
                radius = iconRadius
                iconEvent = ZoomIconEvent(binding.viewWorkSticker)
            }
        )
    }

    /**
     * Unlike the image icons, there is no flip icon, duplicate uses DuplicateStickerListener mode
     * 1, and position 3 holds a stretch handle. Position 2 holds a ZoomIconEvent built with false.
     */
    val textStickerActions by lazy {
        val iconRadius = dpToPxFloat(this, 10)
        listOf(
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_delete), 0).apply {
                radius = iconRadius
                iconEvent = StickerActionListener(binding.viewWorkSticker)
            },
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_duplicate), 1).apply {
                radius = iconRadius
                iconEvent = StickerActionListener(DuplicateStickerListener(this@NoteActivity, 1))
            },
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_resize2), 3).apply {
                radius = iconRadius
                iconEvent = StretchIconEvent(binding.viewWorkSticker)
            },
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_rotate), 2).apply {
                radius = iconRadius
                iconEvent = ZoomIconEvent(binding.viewWorkSticker, false)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flag is written by onSaveInstanceState. On a restore, the note id extra becomes 0,
        // so the load branch further down runs withNoteId with 0 instead of any earlier id.
        if (savedInstanceState != null && savedInstanceState.getBoolean("should_load_cache")) {
            intent.putExtra(EXTRA_NOTE_ID, 0L)
        }

        // The content draws under the system bars, so WindowInsetsHandler must apply the insets.
        // The status bar is transparent and uses dark icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(this))
        window?.statusBarColor = Color.TRANSPARENT
        ViewCompat.getWindowInsetsController(binding.root)?.isAppearanceLightStatusBars = true

        binding.viewBlockingClicks.setOnClickListener(ConsumingClickListener.INSTANCE)
        // Each NoteActionListener gets the activity and an index that picks its action: 0 undo, 1
        // redo, 2 background, 3 image, 4 text, 5 sticker, 6 brush, 7 save, 8 back, 9 layers, 10
        // add page, 11 delete page.
        binding.btnBack.setOnClickListener(NoteActionListener(this, 8))
        // The back callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = NoteBackCallback(this))
        binding.btnLayers.setOnClickListener(NoteActionListener(this, 9))
        binding.viewDivider.binding = binding

        // Page controls stay hidden until showBackground makes them visible.
        binding.layoutPageOperations.root.visibility = View.GONE
        binding.layoutPageOperations.btnAddAPage.setOnClickListener(NoteActionListener(this, 10))
        binding.layoutPageOperations.btnDeleteAPage.setOnClickListener(NoteActionListener(this, 11))
        // counterLiveData also feeds the page observer chosen in showBackground, and buildSnapshot
        // stores its value, using 0 when it is null.
        viewModel.counterLiveData.observe(this, NoteUiStateObserver(this, 1))

        val hint = getString(R.string.note_text_double_tap_to_edit)
        binding.viewWorkSticker.setTextStickerHint(hint)

        // Undo and redo start disabled; nothing in onCreate enables them.
        binding.btnUndo.isEnabled = false
        binding.btnUndo.setOnClickListener(NoteActionListener(this, 0))
        binding.btnRedo.isEnabled = false
        binding.btnRedo.setOnClickListener(NoteActionListener(this, 1))
        binding.viewWorkSticker.setOnStickerOperationListener(StickerOperationListener(this))

        binding.viewBackground.setOnClickListener(NoteActionListener(this, 2))
        binding.viewImage.setOnClickListener(NoteActionListener(this, 3))
        binding.viewText.setOnClickListener(NoteActionListener(this, 4))
        binding.viewSticker.setOnClickListener(NoteActionListener(this, 5))
        binding.viewBrush.setOnClickListener(NoteActionListener(this, 6))

        viewModel.stateLiveData.observe(this, NoteUiStateObserver(this, 0))

        // Holds the observer that fills in background pages for the current background
        val pageObserver = Ref.ObjectRef<Observer<Int>?>()
        viewModel.settingLiveData.observe(this, ViewObserver(this, pageObserver))

        // A loaded note (pagesLiveData) is put back by setupNoteObserver, which showBackground starts once the page is set.
        observeFlow(viewModel.errorLiveData, MessageEventCollector(this))
        // A sticker the sticker panel used (its archive loaded) is placed on the page.
        observeFlow(viewModel.stickerResultLiveData) { NoteFruitHandler(this).invoke(it) }

        // Save starts disabled until the saveEnabled flow emits.
        binding.btnSave.isEnabled = false
        binding.btnSave.setOnClickListener(NoteActionListener(this, 7))
        observeFlow(viewModel.saveEnabled, SaveEnabledCollector(this))
        observeFlow(viewModel.saveLiveData, SaveEventCollector(this))

        // A note id wins over an initial frame id. Each load runs in viewModelScope, so it is not
        // cancelled when this activity instance is destroyed, and the extra is removed once the
        // load is launched.
        if (intent?.hasExtra(EXTRA_NOTE_ID) == true) {
            val noteId = intent.getLongExtra(EXTRA_NOTE_ID, 0L)
            viewModel.viewModelScope.launch { withNoteId(viewModel, noteId) }
            intent?.removeExtra(EXTRA_NOTE_ID)
        } else if (intent?.hasExtra(EXTRA_INITIAL_FRAME_ID) == true) {
            val frameId = intent.getLongExtra(EXTRA_INITIAL_FRAME_ID, 0L)
            viewModel.viewModelScope.launch { viewModel.withInitialFrameId(frameId) }
            intent?.removeExtra(EXTRA_INITIAL_FRAME_ID)
        }
        // A missing category extra, or a null intent, leaves -1.
        viewModel.categoryId = intent?.getLongExtra(EXTRA_CATEGORY_ID, -1L) ?: -1L
    }

    override fun onPause() {
        super.onPause()
        // A snapshot is cached on every pause. saveNote itself skips the save when the activity is
        // finishing.
        saveNote()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("should_load_cache", true)
    }

    suspend fun applyTextLayer(sticker: TextSticker, layer: NoteLayer.NoteTextLayer): TextSticker {
        // Copies the layer into the sticker. Alpha goes from 0..1 to 0..255, so 0.5 gives 127.5,
        // which rounds to 128.
        sticker.originalText = layer.text
        sticker.text = layer.text
        sticker.setAlpha((layer.alpha * 255).roundToInt())
        val result = viewModel.loadTextFont(layer.font)
        // If font loading returns anything other than Success, fontFile is null, and
        // TypefaceLoader still gets the call together with the bold flag.
        val fontFile = (result as? DataResult.Success)?.data as File?
        val typeface = TypefaceLoader.INSTANCE.loadTypeface(this, fontFile, layer.bold)
        sticker.paint.typeface = typeface
        sticker.bold = layer.bold
        sticker.setTag(R.id.tag_note_text_font, layer.font)
        sticker.paint.color = layer.color
        sticker.setTag(R.id.tag_note_text_color, layer.colorEntity)
        // Size and line spacing are stored in dp and converted to pixels here; toTextItem divides
        // by density to reverse this.
        sticker.paint.textSize = dpToPxFloat(this, layer.textSize)
        sticker.alignment = layer.alignment
        sticker.paint.letterSpacing = layer.extraLetterSpacingInEms
        val lineSpacing = dpToPxFloat(this, layer.extraLineSpacingInDp)
        // The multiplier is reset to 1, so only the extra spacing from the layer changes the line
        // gaps.
        sticker.lineSpacingMultiplier = 1.0f
        sticker.lineSpacingExtra = lineSpacing
        // This must come after every paint change so the text is measured again with the new
        // settings.
        sticker.updateTextLayout()
        return sticker
    }

    /** Vertical position of the visible center within the sticker area, as a fraction of its height. */
    fun getScrollCenterRatio(): Float {
        val height = binding.viewWorkSticker.height
        // A height of 0 means the view is not laid out yet, so the middle is used. For example, a
        // scroll height of 800, scrollY of 400 and a sticker height of 2000 give (400 + 400) /
        // 2000 = 0.4.
        return if (height == 0) {
            0.5f
        } else {
            ((binding.scroll.height / 2.0f + binding.scroll.scrollY) / height).coerceIn(0.0f, 1.0f)
        }
    }

    /** Converts a fraction of the sticker area's width into a fraction of its height. */
    fun toHeightRatio(value: Float): Float {
        val height = binding.viewWorkSticker.height
        val width = binding.viewWorkSticker.width
        // This keeps the same pixel length. A value of 0.2 with a width of 1000 and a height of
        // 2500 gives 0.2 × 1000 / 2500 = 0.08. If either side is 0, the value is returned
        // unchanged.
        return if (height != 0 && width != 0) value * width / height else value
    }

    suspend fun loadBitmap(content: ImageSource): Bitmap? {
        return try {
            // Glide resumes the continuation through the target. Cancellation is passed on; any
            // other exception while waiting becomes a null result.
            suspendCancellableCoroutine<Bitmap> { continuation ->
                val widthPixels = resources.displayMetrics.widthPixels
                val heightPixels = resources.displayMetrics.heightPixels
                Glide.with(this@NoteActivity)
                    .asBitmap()
                    .load(content.model)
                    .let { ViewUtils2.withKey(it, content.lastModified) }
                    .override(widthPixels, heightPixels)
                    .centerInside()
                    .into(BitmapContinuationTarget(continuation))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other failure
            // returns null.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    fun showBackground(pageObserver: Ref.ObjectRef<Observer<Int>?>, background: NoteBackground, bitmap: Bitmap) {
        // The previous page observer is removed before any new one is added, so count changes
        // never reach two observers.
        val previous = pageObserver.element
        if (previous != null) {
            viewModel.counterLiveData.removeObserver(previous)
            pageObserver.element = null
        }
        // All three background regions are reset, and the top height goes back to WRAP_CONTENT,
        // before the new type is drawn.
        binding.imageWorkBackgroundTop.setImageDrawable(null)
        binding.imageWorkBackgroundTop.background = null
        binding.imageWorkBackgroundTop.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        ViewUtils2.clearChildren(binding.layoutWorkBackgroundMiddle)
        binding.imageWorkBackgroundBottom.setImageDrawable(null)
        binding.layoutPageOperations.root.visibility = View.VISIBLE

        val type = background.position
        val observer: Observer<Int>? = when (type) {
            EditOperation.EmptyOp -> {
                binding.imageWorkBackgroundTop.setImageBitmap(bitmap)
                // The full image goes in the top view, and the page bitmap is the top quarter of
                // it. A 1000×4000 image gives a 1000×1000 page.
                val pageBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height / 4)
                PageCountObserver(this, pageBitmap, 0)
            }

            is EditOperation.DuplicateOp -> {
                val width = bitmap.width
                val height = bitmap.height
                val bitmapHeight = height.toFloat()
                // from and to are fractions of the height. With a height of 2000, from 0.25 and to
                // 0.75, the top is 0..500, the middle page is 500..1500 (middleHeight 1000) and
                // the bottom is 1500..2000.
                val topEnd = (type.from * bitmapHeight).toInt()
                val bottomStart = (bitmapHeight * type.to).toInt()
                val middleHeight = bottomStart - topEnd
                // The top slice is skipped when from is 0, and the bottom slice is skipped when to
                // is 1 or more.
                if (topEnd > 0) {
                    binding.imageWorkBackgroundTop.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, width, topEnd))
                }
                val middleBitmap = Bitmap.createBitmap(bitmap, 0, topEnd, width, middleHeight)
                if (type.to < 1.0f) {
                    binding.imageWorkBackgroundBottom.setImageBitmap(
                        Bitmap.createBitmap(bitmap, 0, bottomStart, width, height - bottomStart)
                    )
                }
                // One middle page is added right away; PageCountObserver gets the same slice with
                // mode 1.
                addBackgroundPage(middleBitmap)
                PageCountObserver(this, middleBitmap, 1)
            }

            is EditOperation.ScaleOp -> {
                // The stretch insets of the nine-patch come from the fractions top, left, bottom
                // and right multiplied by the bitmap's size.
                binding.imageWorkBackgroundTop.background = createNinePatchDrawable(
                    resources,
                    bitmap,
                    (type.top * bitmap.height).toInt(),
                    (type.left * bitmap.width).toInt(),
                    (type.bottom * bitmap.height).toInt(),
                    (type.right * bitmap.width).toInt(),
                    null
                )
                val aspectRatio = bitmap.width.toFloat() / bitmap.height
                // The height follows the view's current width at the bitmap's aspect ratio. A
                // 1000×2000 bitmap in a view 540 wide gives 540 / 0.5 = 1080, a step height of 270
                // and, with top 0.1, a scaleTopHeight of 108.
                val scaledHeight = (binding.imageWorkBackgroundTop.width / aspectRatio).toInt()
                binding.imageWorkBackgroundTop.updateLayoutParams {
                    height = scaledHeight
                }
                val stepHeight = scaledHeight / 4
                val divider = binding.viewDivider
                divider.scaleTopHeight = (scaledHeight * type.top).roundToInt()
                divider.scaleStepHeight = stepHeight
                BackgroundHeightUpdater(this, bitmap, stepHeight)
            }

            else -> null
        }
        if (observer != null) {
            pageObserver.element = observer
            // LiveData sends its current value to a new active observer, so the pages are built
            // from the existing count.
            viewModel.counterLiveData.observe(this, observer)
        }

        binding.viewDivider.backgroundType = background.position
        lifecycleScope.launch { setupNoteObserver() }
    }

    fun addBackgroundPage(bitmap: Bitmap) {
        val layout = binding.layoutWorkBackgroundMiddle
        val imageView = AppCompatImageView(this, null)
        imageView.setImageBitmap(bitmap)
        // With adjustViewBounds on and a full-width frame, each page's height follows the bitmap's
        // aspect ratio, and pages stack in the order they are added.
        imageView.adjustViewBounds = true
        layout.addView(
            imageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    fun saveNote() {
        // Nothing is cached while finishing. The try covers only building the snapshot and
        // launching the job, so failures inside cacheNote are not caught here.
        if (!isFinishing) {
            try {
                buildSnapshot().let { viewModel.viewModelScope.launch { viewModel.cacheNote(it) } }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                // When building fails, the error is logged and the view model's cache is cleared.
                viewModel.clearCache()
            }
        }
    }

    fun buildSnapshot(): NoteContent {
        // The !! throws when no setting has arrived yet; saveNote catches that, logs it and clears
        // the cache.
        val state = viewModel.settingLiveData.value!!

        return NoteContent(
            state,
            binding.viewWorkSticker.children.asIterable()
                .mapNotNull { it as? StickerView2 }
                .mapNotNull { itemView ->
                    val sticker = itemView.sticker
                    val location = sticker.getMappedCenterPoint()
                    val screenWidth = binding.viewWorkSticker.width.toFloat()
                    val screenHeight = binding.viewWorkSticker.height.toFloat()
                    val stickerWidth = sticker.getCurrentWidth()
                    val stickerHeight = sticker.getCurrentHeight()

                    // Everything is stored as a fraction of the sticker area. In a 1000×2000 area,
                    // a 200×100 sticker centred at (500, 400) gives the rect (0.4, 0.175, 0.6,
                    // 0.225).
                    val centerX = location.x / screenWidth
                    val centerY = location.y / screenHeight
                    val halfWidth = stickerWidth / screenWidth / 2.0f
                    val halfHeight = stickerHeight / screenHeight / 2.0f

                    val rect = RectF(
                        centerX - halfWidth,
                        centerY - halfHeight,
                        centerX + halfWidth,
                        centerY + halfHeight
                    )

                    when (sticker) {
                        is DrawableSticker -> {
                            NoteLayer.NoteImageLayer(
                                rect = rect,
                                source = sticker.getTag(R.id.tag_note_sticker_content) as ImageSource,
                                rotation = sticker.getCurrentAngle(),
                                alpha = sticker.drawable.alpha / 255f,
                                tintable = sticker.tintable,
                                tint = sticker.tint,
                                horizontallyFlipped = sticker.isFlippedHorizontally
                            )
                        }

                        is TextSticker -> {
                            // toTextItem fills rect with an empty placeholder, so the real rect is
                            // set with copy.
                            sticker.toTextItem().copy(rect = rect)
                        }

                        else -> null
                    }
                },
            viewModel.counterLiveData.value ?: 0
        )
    }

    fun TextSticker.toTextItem(): NoteLayer.NoteTextLayer {
        val paintColor = paint.color
        val layer = NoteLayer.NoteTextLayer(
            text = text.toString(),
            rect = RectF(),
            font = getTag(R.id.tag_note_text_font) as NoteTextFontEntity,
            color = Color.rgb(Color.red(paintColor), Color.green(paintColor), Color.blue(paintColor)),
            textSize = (paint.textSize / resources.displayMetrics.density).roundToInt(),
            rotation = getCurrentAngle(),
            alpha = alpha / 255f,
            alignment = alignment,
            bold = bold,
            extraLetterSpacingInEms = paint.letterSpacing,
            extraLineSpacingInDp = (lineSpacingExtra / resources.displayMetrics.density).roundToInt()
        )
        // The colour entity is optional, while the font tag above is a required cast.
        layer.colorEntity = getTag(R.id.tag_note_text_color) as? NoteTextColor
        return layer
    }

    fun scrollToBottom() {
        // The scroll runs 100 ms later, on the scroll view's message queue, not straight away.
        binding.scroll.postDelayed({
            binding.scroll.scrollToBottom()
        }, 100L)
    }

    companion object {

        /** Read (and dropped) by the note editor's listeners and observers as NoteActivity.ZERO. */
        const val ZERO = 0

        /**
         * The intent extra keys are private to this class.
         */
        private const val EXTRA_NOTE_ID = "note_id"

        private const val EXTRA_INITIAL_FRAME_ID = "initial_frame_id"

        private const val EXTRA_CATEGORY_ID = "category_id"
    }
}
