/*
 * Holds the state of a note editor screen and exposes it as LiveData. Panels push a picked
 * category or background into private MutableLiveData, and switchMap or map turn that into paged
 * catalogs from repo and into the save-enabled flag. Screen state, save results, errors and draw
 * results travel as NoteEvent values or one-shot Event wrappers. The companion measures a text
 * layer with StaticLayout and widens its rect to fit. Every write through .value must happen on
 * the main thread, as LiveData's setValue requires.
 */
package unnamed

import android.app.Application
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job as DialogController
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData
import com.dornenex.toxx.data.data.NoteBrushCategoryData
import com.dornenex.toxx.domain.usecases.note.GetCachedNoteId

/**
 * Owns the editor's streams and use cases, and its own coroutines run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared.
 */
class NoteViewModel(
    application: Application,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache,
    val repo: NoteRepository,
    private val getFontDetail: FontDetailLoader,
    internal val getNoteBrushDetail: GetNoteBrushDetail,
    internal val getNote: GetNote,
    internal val createNote: CreateNote,
    internal val updateNote: UpdateNote,
    val saveCacheNote: SaveCacheNote,
    internal val getCachedNoteId: GetCachedNoteId,
    internal val hasCacheNote: HasCacheNote,
    val clearCacheNote: ClearCacheNote,
    internal val tryToPostBonusTask: TryToPostBonusTask,
) : BaseViewModel() {
    val appContext: Application = application
    val userLiveData: LiveData<UserProfile> = getUser.toLiveData()
    var lastSaveTime: Long = -1
    private var lastCacheTime: Long = -1
    var isEdited = false

    /** Set when a new note starts from the draft (withNoteId(0) with a draft cached). */
    var isSplitting = false
    /**
     * Plain timestamp holder; it is never read or written in this class.
     */
    var lastEditTime = 0L

    /** The category the editor was opened in (NoteActivity's category_id; -1 for none): a created note is put in it. */
    var categoryId = -1L
    /** A loaded note is put back on the page (setupNoteObserver): it starts unedited. */
    fun onNoteReceived() {
        isEdited = false
    }

    /**
     * The launch ties the clear to viewModelScope on the main dispatcher, so it is dropped if the
     * ViewModel is cleared first; clearCacheNote is always called with false here.
     */
    fun clearCache() {
        viewModelScope.launch(Dispatchers.Main) {
            clearCacheNote(false)
        }
    }

    /**
     * Suspends the caller until goProInvalidateCache returns.
     */
    suspend fun awaitBackgroundWork() {
        goProInvalidateCache()
    }

    /**
     * Runs on the IO dispatcher and always wraps its result in Success: an id of 0 or an empty URL
     * gives a null file, which means the default typeface; a throw from getFontDetail reaches the
     * caller.
     */
    suspend fun loadTextFont(font: NoteTextFontEntity) = withContext(Dispatchers.IO) {
        if (font.id == 0L || font.downloadUrl.isEmpty())
            DataResult.Success<File?>(null)
        else
            DataResult.Success(getFontDetail(font.downloadUrl))
    }

    /**
     * States posted through postEvent; the Text and Draw cases carry the layer or brush detail
     * that the state needs.
     */
    sealed interface NoteEvent {
        object Idle : NoteEvent
        object Dismiss : NoteEvent
        data class Text(
            val text: NoteLayer.NoteTextLayer?,
        ) : NoteEvent

        object Loading : NoteEvent
        object Error : NoteEvent
        object Saved : NoteEvent
        object Finished : NoteEvent
        object Reset : NoteEvent
        data class Draw(val brushDetail: BrushDetail) : NoteEvent
    }

    @JvmField
    val stateFlow = MutableLiveData<NoteEvent>(NoteEvent.Idle)
    /**
     * Data-class events compare by value and objects by identity, so posting the same state twice
     * in a row reaches observers once.
     */
    val stateLiveData = stateFlow.distinctUntilChanged()

    internal val pagesFlow = MutableLiveData<Event<NoteContent>?>()
    val pagesLiveData = pagesFlow.distinctUntilChanged()

    /**
     * Lazy, so the repo query starts only on first access and is then reused.
     */
    val fontListLazy by lazy { repo.getNoteBackgroundCategories(viewModelScope).pagedList }
    private val brushFlow = MutableLiveData<NoteBackgroundCategoryData>()
    val brushLiveData = brushFlow.distinctUntilChanged()

    /** The background panel's picked category: fontDetailLiveData lists its backgrounds. */
    fun changeBackgroundCategory(value: NoteBackgroundCategoryData) {
        brushFlow.value = value
    }
    /**
     * Each new category replaces the previous listing source, so observers only see backgrounds of
     * the latest pick.
     */
    val fontDetailLiveData = brushLiveData.switchMap { selection ->
        repo.getNoteBackgrounds(viewModelScope, selection.categoryId).pagedList
    }
    private val settingFlow = MutableLiveData<NoteBackground?>()
    val settingLiveData = settingFlow.distinctUntilChanged()

    /** Save is possible once the note has its background (NoteActivity's snapshot needs it). */
    val saveEnabled = settingLiveData.map { Event(it != null) }
    val fontsLazy by lazy { repo.getNoteTextFonts(viewModelScope).pagedList }
    val brushesLazy by lazy { repo.getNoteBrushCategories(viewModelScope).pagedList }
    /** The sticker panel's categories. */
    val colorsLazy by lazy { repo.getNoteStickerCategories(viewModelScope).pagedList }
    private val stickerColors by lazy { repo.getNoteStickerColors(viewModelScope).pagedList }

    /** The tint panel's colours (the server's sticker colours). */
    fun getBrushes() = stickerColors

    /** The sticker panel's picked category (StickerCategoryHandler; NoteStickerCategoryLoader's after the shop). */
    val eventFlow = MutableLiveData<StickerRecord>()
    val eventLiveData = eventFlow.distinctUntilChanged()
    val stickerFlow = MutableLiveData<NoteStickerEntity>()
    val stickerLiveData = stickerFlow.distinctUntilChanged()

    val stickerResultFlow =
        MutableLiveData<Event<DataResult<Pair<NoteStickerEntity, ImageSource.EncryptedZippedImage>>>?>()
    /**
     * Same instance as stickerResultFlow, with no distinct filter, so equal results are delivered
     * again.
     */
    val stickerResultLiveData = stickerResultFlow

    var scaleFactor = 0.5f

    /** The x offset of the next sticker the sticker panel places (NoteStickerCoroutine adds 0.05 each time). */
    var stickerPosition = 0f

    val proPlansLazy by lazy { repo.getNoteTextColors(viewModelScope).pagedList }
    val shapesLazy by lazy { repo.getNoteFrameCategories(viewModelScope).pagedList }
    private val brushSelectFlow = MutableLiveData<NoteBrushCategoryData>()
    val brushSelectLiveData = brushSelectFlow.distinctUntilChanged()

    /** The brush panel's picked category: brushDetailLiveData lists its brushes. */
    fun changeBrushCategory(value: NoteBrushCategoryData) {
        brushSelectFlow.value = value
    }
    /**
     * Switches to the picked brush category's listing, replacing the previous one.
     */
    val brushDetailLiveData = brushSelectLiveData.switchMap { param ->
        repo.getNoteBrushes(viewModelScope, param.categoryId).pagedList
    }
    private val brushDetailFlow = MutableLiveData<NoteBrushEntity>()
    val brushDetailLiveData0 = brushDetailFlow.distinctUntilChanged()
    /**
     * Carries each brush load as a one-shot Event holding the brush entity with its detail, or a
     * failure.
     */
    private val drawFlow = MutableLiveData<Event<DataResult<Pair<NoteBrushEntity, BrushDetail>>>?>()
    val drawLiveData = drawFlow
    val bonusLazy by lazy { repo.getNoteBrushColors(viewModelScope).pagedList }
    internal val errorFlow = MutableLiveData<Event<Throwable>?>()
    val errorLiveData = errorFlow
    private val cacheErrorFlow = MutableLiveData<Event<Throwable>?>()
    val cacheErrorLiveData = cacheErrorFlow
    internal val counterFlow = MutableLiveData<Int>()
    val counterLiveData = counterFlow.distinctUntilChanged()
    fun adjustCounter(delta: Int) {
        // A missing value counts as 0 and the sum is clamped at zero: value 3 with delta -5 gives
        // 0, and value 3 with delta -1 gives 2.
        counterFlow.value = (((counterFlow.value ?: 0) + delta).coerceAtLeast(0))
    }

    suspend fun getNewestUserProState(): Boolean {
        val result = updateProState()
        // Failures caused by IOException are not reported; any other failure goes to
        // cacheErrorFlow. Only Success returns true.
        if (result is UseCaseResult.Failure && result.error !is IOException) {
            cacheErrorFlow.value = Event(result.error)
        }
        return result is UseCaseResult.Success
    }

    internal val saveFlow = MutableLiveData<Event<DataResult<NoteEntity>>?>()
    val saveLiveData = saveFlow
    fun setSetting(value: NoteBackground) {
        settingFlow.value = value
    }

    fun postEvent(event: NoteEvent) {
        stateFlow.value = event
    }

    @JvmField
    var pageDraft: DialogController? = null
    @JvmField
    var noteDraft: DialogController? = null
    @JvmField
    var textPageDraft: DialogController? = null

    companion object {
        /**
         * Mutable box that lets fitsInLayout advance the tested width for its caller.
         */
        class Counter {
            var value: Int = 0
        }

        /**
         * Lays out the layer's text with a paint built from its size, font, boldness and spacing,
         * at width counter.value, and then adds one to counter. A single line always counts as
         * fitting; only a multi-line layout taller than maxHeight fails.
         */
        private suspend fun fitsInLayout(
            layer: NoteLayer.NoteTextLayer,
            counter: Counter,
            viewModel: NoteViewModel,
            maxHeight: Int,
        ): Boolean {
            val paint = TextPaint().apply {
                textSize = spToPx(viewModel.appContext, layer.textSize.toFloat())
            }
            val text = layer.text
            // If the font load is not a Success, the file is null and the typeface falls back to
            // the default.
            val file = (viewModel.loadTextFont(layer.font) as? DataResult.Success)?.data
            paint.typeface = TypefaceLoader.INSTANCE.loadTypeface(
                viewModel.appContext, file, layer.bold
            )
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.letterSpacing = layer.extraLetterSpacingInEms
            // The post-increment passes the current width and then raises counter by one;
            // splitPages depends on this side effect.
            val layout = StaticLayout(
                text, paint, counter.value++, Layout.Alignment.ALIGN_NORMAL,
                1f, spToPx(viewModel.appContext, layer.extraLineSpacingInDp.toFloat()), false
            )
            if (layout.lineCount > 1 && maxHeight < layout.height) return false
            return true
        }

        // Widens the layer's bounds step by step until its text fits the available height.
        suspend fun splitPages(
            viewModel: NoteViewModel,
            layer: NoteLayer.NoteTextLayer,
        ): NoteLayer.NoteTextLayer {
            // Text with a line break is returned unchanged.
            if (layer.text.contains("\n"))
                return layer
            val width = Resources.getSystem().displayMetrics.widthPixels - viewModel.appContext.dpToPx(20)
            val newWidth = width.toFloat()
            // Page height comes from the usable width through a fixed ratio; rect fractions are
            // then scaled against these pixel sizes.
            val height = (newWidth / 0.55401665f).toInt()
            val maxHeight = height * layer.rect.height()
            val counter = Counter()
            // Starts from the layer's current width in pixels, for example 0.5 of a 1000px width
            // gives 500.
            counter.value = (newWidth * layer.rect.width()).toInt()
            if (fitsInLayout(layer, counter, viewModel, maxHeight.toInt())) {
                return layer
            } else do {
                // fitsInLayout already added one, so each pass tests a width two pixels past the
                // last one: 500, 502, 504 and so on.
                val next = counter.value + 1
                counter.value = next
                // Once the tested width reaches the usable width, the layer comes back unchanged.
                if (next >= width) {
                    return layer
                }
                if (fitsInLayout(layer, counter, viewModel, maxHeight.toInt())) {
                    // The decrement undoes fitsInLayout's increment and recovers the width that
                    // fitted. If 602 fit with a width of 1000, this gives 0.602, so the new rect
                    // runs from left to left + 0.602 while top and bottom stay the same.
                    val left = (--counter.value).toFloat() / width.toFloat()
                    val start = layer.rect.left
                    return layer.copy(
                        rect = RectF(
                            start,
                            layer.rect.top,
                            start + left,
                            layer.rect.bottom
                        )
                    )
                }
            } while (true)
        }
    }

    val proStateFlow = MutableLiveData<Event<Unit>?>()
    val proStateLiveData = proStateFlow

    /**
     * viewModelScope runs on the main dispatcher, so setting .value here is allowed, and the
     * endless loop ends only when the scope is cancelled.
     */
    init {
        // Emits a pro-state refresh signal every 30 seconds.
        viewModelScope.launch {
            while (true) {
                delay(30000L)
                proStateFlow.value = Event(Unit)
            }
        }
    }
}
