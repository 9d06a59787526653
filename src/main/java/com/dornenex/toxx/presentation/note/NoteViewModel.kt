/*
 * Holds the note editor's state for the UI: text, font and brush ids, color, size, alignment, edit
 * mode, a clamped counter, save availability and error events, mostly behind distinctUntilChanged
 * so observers see only changes. Defaults and the font list come from the repository through
 * lazily built liveData blocks that run only once observed. Pro state refresh and the cached note
 * check run as suspend calls, with failures posted as one-shot events. trimToLines lays out a
 * single-paragraph text block with StaticLayout to find a width, stored as a fraction of usable
 * screen width, at which its text fits.
 */
package com.dornenex.toxx.presentation.note

import android.app.Application
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import unnamed.AppUtils
import unnamed.ClearCacheNote
import unnamed.CreateNote
import unnamed.EventValue
import unnamed.Failure
import unnamed.GetCachedNoteId
import unnamed.GetFontDetail
import unnamed.GetNote
import unnamed.GetNoteBrushDetail
import unnamed.GetUser
import unnamed.GoProInvalidateCache
import unnamed.HasCacheNote
import unnamed.NoteRepo
import unnamed.NoteState
import unnamed.NoteStates
import unnamed.SaveCacheNote
import unnamed.StyleItem
import unnamed.Success
import unnamed.TextBlock
import unnamed.TextFont
import unnamed.TryToPostBonusTask
import unnamed.TypefaceUtils
import unnamed.UpdateNote
import unnamed.UpdateProState
import unnamed.UpdateResult
import unnamed.refreshProState
import unnamed.userLiveData

class NoteViewModel(
    private val application: Application,
    getUser: GetUser,
    private val updateProState: UpdateProState,
    private val goProInvalidateCache: GoProInvalidateCache,
    private val repo: NoteRepo,
    private val getFontDetail: GetFontDetail,
    private val getNoteBrushDetail: GetNoteBrushDetail,
    private val getNote: GetNote,
    private val createNote: CreateNote,
    private val updateNote: UpdateNote,
    private val saveCacheNote: SaveCacheNote,
    private val getCachedNoteId: GetCachedNoteId,
    private val hasCacheNote: HasCacheNote,
    private val clearCacheNote: ClearCacheNote,
    private val tryToPostBonusTask: TryToPostBonusTask,
) : ViewModel() {

    val user = userLiveData(getUser)

    private var lastSavedId = -1L
    private var lastEditedId = -1L

    private val _state = MutableLiveData<NoteState>(NoteStates.default)
    /**
     * Starts at NoteStates.default; calling setState with an equal state notifies no one.
     */
    val state: LiveData<NoteState> = _state.distinctUntilChanged()

    private val _noteText = MutableLiveData<String?>()
    val noteText: LiveData<String?> = _noteText.distinctUntilChanged()

    private val fontLazy = lazy {
        liveData {
            emit(repo.getDefaultFont())
        }
    }

    private val _fontId = MutableLiveData<Long>()
    val fontId: LiveData<Long> = _fontId.distinctUntilChanged()

    /**
     * Each new font id swaps to that id's detail LiveData, so updates for an earlier id stop
     * arriving; a missing detail maps to a null name.
     */
    val fontName = fontId.switchMap {
        getFontDetail(it).map { item ->
            item?.name
        }
    }

    private val _brushId = MutableLiveData<Long>()
    val brushId: LiveData<Long> = _brushId.distinctUntilChanged()

    private val brushLazy = lazy {
        liveData {
            emit(repo.getDefaultBrush())
        }
    }

    private val fontListLazy = lazy {
        liveData {
            emit(repo.getFonts())
        }
    }
    /**
     * The liveData block is built on the first get and later gets return the same instance, so
     * repo.getFonts runs once it is first observed.
     */
    val fontList: LiveData<List<StyleItem>>
        get() = fontListLazy.value

    private val colorLazy = lazy {
        application.getColor(R.color.text_state_color_default)
    }

    private val _color = MutableLiveData<Int>()
    val color: LiveData<Int> = _color.distinctUntilChanged()

    private val _textSize = MutableLiveData<Float>()
    val textSize: LiveData<Float> = _textSize.distinctUntilChanged()

    private val _alignment = MutableLiveData<Int>()
    /**
     * Unlike most fields here, equal alignment values are passed on again.
     */
    val alignment: LiveData<Int>
        get() = _alignment

    private var strokeWidth = 0.5F

    private val paddingLazy = lazy {
        application.resources.getDimensionPixelSize(R.dimen.note_edit_view_padding)
    }
    private val spacingLazy = lazy {
        application.resources.getDimension(R.dimen.lines_spacing_default)
    }

    private val _editMode = MutableLiveData<Boolean>()
    val editMode: LiveData<Boolean> = _editMode.distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    private val _editModeLabel = editMode.switchMap {
        liveData {
            val label = if (it) {
                application.getString(R.string.edit_mode_save)
            } else {
                application.getString(R.string.edit_mode_edit)
            }
            emit(label)
        }
    } as LiveData<String?>
    val editModeLabel: LiveData<String?>
        get() = _editModeLabel

    private val _undo = MutableLiveData<Boolean>()

    init {
        _undo.distinctUntilChanged()
    }

    private val _redo = MutableLiveData<Boolean>()
    val redo: LiveData<Boolean>
        get() = _redo

    private val shadowLazy = lazy {
        Shadow(
            Color.TRANSPARENT,
            AppUtils.dpToPx(application, ShadowState.DEFAULT_DY).toFloat(),
            ShadowRange.Small
        )
    }

    private var hasChanges = false
    private var lastEditTime = 0L
    private var pendingSave: Job? = null
    private val _saveResult = MutableLiveData<EventValue<Any>?>()
    val saveResult: LiveData<EventValue<Any>?> = _saveResult

    private val _error = MutableLiveData<EventValue<Throwable>?>()
    val error: LiveData<EventValue<Throwable>?> = _error

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count.distinctUntilChanged()

    private val _canSave = MutableLiveData<Boolean?>()
    val canSave: LiveData<Boolean?> = _canSave

    private val _loaded = MutableLiveData<Boolean>()
    val loaded: LiveData<Boolean>
        get() = _loaded

    init {
        // canSave starts null and is set from the cached note check once it returns.
        viewModelScope.launch {
            _canSave.value = hasCacheNote()
        }
    }

    fun adjustCount(adjust: Int) {
        // A missing count counts as 0 and the result never drops below 0: with count 2 and adjust
        // -5 the new count is 0, not -3.
        val newCount = ((_count.value ?: 0) + adjust).coerceAtLeast(0)
        _count.value = newCount
    }

    fun setState(newState: NoteState) {
        _state.value = newState
    }

    fun reload() {
        // Runs on the main dispatcher so the LiveData value is set directly.
        viewModelScope.launch(Dispatchers.Main) {
            _loaded.value = hasCacheNote()
        }
    }

    suspend fun checkCacheSave(): Boolean {
        // Returns true only on Success; an IOException failure returns false silently, and any
        // other failure also posts an error event.
        return when (val result = refreshProState(updateProState)) {
            is Failure -> {
                if (result.error !is IOException) {
                    _error.value = EventValue(result.error)
                }
                false
            }

            is Success -> {
                true
            }

            else -> false
        }
    }

    suspend fun loadFontFile(font: TextFont): UpdateResult<File> {
        // Moves the repository's font file lookup onto the IO dispatcher; the result wraps either
        // the file or a failure.
        return withContext(Dispatchers.IO) {
            repo.getFontFile(font)
        }
    }

    /**
     * Widens a single-paragraph text block pixel by pixel until its text fits
     * the available height, then stores the found width relative to the screen.
     */
    suspend fun trimToLines(note: TextBlock): TextBlock {
        // Text with a line break is returned as is, so only single-paragraph blocks get widened.
        if (note.text.contains("\n")) {
            return note
        }
        // Usable width is the screen width in pixels minus 20 dp: a 1080 px screen where 20 dp is
        // 60 px gives 1020.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels - AppUtils.dpToPx(application, 20)
        val maxWidthF = maxWidth.toFloat()
        // backgroundRectF holds width as a fraction of the usable width: 0.5 with 1020 px gives a
        // starting width of 510 px.
        var width = (note.backgroundRectF.width() * maxWidthF).toInt()
        // The height limit scales the rect's relative height by the usable width divided by a
        // fixed constant, truncated to whole pixels before and after the multiply.
        val height = (note.backgroundRectF.height() * (maxWidthF / 0.55401665F).toInt()).toInt()

        // Lays the text out at the current width, then advances the width by one
        suspend fun fits(): Boolean {
            val text = note.text
            val paint = TextPaint()
            paint.textSize = AppUtils.spToPx(application, note.textSize)
            val result = loadFontFile(note.font)
            val fontFile = if (result is Success) result.value else null
            paint.typeface = TypefaceUtils.loadTypeface(application, fontFile, note.bold)
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.letterSpacing = note.letterSpacing
            val layout = StaticLayout(
                text,
                paint,
                width++,
                Layout.Alignment.ALIGN_NORMAL,
                1.0F,
                AppUtils.spToPx(application, note.lineSpacing),
                false,
            )
            // A layout fits when it stays on one line or when its height does not exceed the
            // limit.
            return !(layout.lineCount > 1 && height < layout.height)
        }

        // If the text already fits at its stored width, the note comes back unchanged.
        if (fits()) {
            return note
        }
        // Because fits() also advances the width, the widths laid out are the start, then start +
        // 2, start + 4 and so on, stopping before maxWidth.
        while (++width < maxWidth) {
            if (fits()) {
                // Stepping back by one recovers the width just laid out: width 602 fitting on a
                // 1020 px usable width gives a ratio of about 0.59.
                val ratio = (--width).toFloat() / maxWidth
                val rect = note.backgroundRectF
                // Left, top and bottom are kept and right becomes left plus the ratio, so the
                // rect's width equals the new fraction.
                return note.copy(
                    backgroundRectF = RectF(rect.left, rect.top, ratio + rect.left, rect.bottom)
                )
            }
        }
        // No width below maxWidth fit, so the note is returned with its original rect.
        return note
    }
}
