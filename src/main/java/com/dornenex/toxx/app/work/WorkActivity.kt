/*
 * Runs the editing page: a template bitmap becomes the background, its text areas become rich-text
 * editors and a sticker view sits above them. onCreate wires the injected routers, back handling,
 * keyboard insets and a set of ViewModel observers. loadBackgroundImage fetches the template
 * bitmap with Glide and posts an ApplyTemplateRunnable carrying it. saveWorkContent gathers the
 * current texts, clears the text and background layers and rebuilds them with one of three layout
 * builders, chosen by the template's EditOperation. buildSaveEntity reads the same views back into
 * an Article, which saveToCache stores as a draft on every pause. State is shared through the
 * binding's views, the tags set on each editor, and the editModeHelper and progressHelper fields.
 */
package com.dornenex.toxx.app.work

import androidx.core.view.GestureDetectorCompat
import unnamed.BitmapUtils
import unnamed.PreferenceUtils
import unnamed.observeNonNull
import unnamed.observeEvent
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.GlideException
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Layout
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.getSystemService
import androidx.core.text.getSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.chinalwb.are.AREditText
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.sticker.StickerFragment
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import unnamed.IntentFactory
import javax.inject.Inject
import dagger.Lazy
import unnamed.ActivityWorkBinding
import unnamed.toGravity
import unnamed.AnalyticsEvents
import unnamed.AdLoader
import unnamed.AppUtils
import unnamed.ApplyTemplateRunnable
import unnamed.BackPressedHandler
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import unnamed.BlockTouchListener
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import unnamed.CommonUtils
import unnamed.WidgetRepository
import unnamed.ContentTooLongException
import unnamed.ImageThumbnailView
import unnamed.DestinationChangedListener
import unnamed.Article
import unnamed.DiaryObserver
import unnamed.EditModeHelper
import unnamed.EditModeObserver
import unnamed.DispatchRunnable2
import unnamed.EditorConfig
import unnamed.EditorFocusListener
import unnamed.EditorTouchListener
import unnamed.Event
import unnamed.ClickHandler2
import unnamed.ConfirmDialog
import unnamed.SavingOnBackPressedCallback
import com.xiaopo.flying.sticker.FlipHorizontallyEvent
import unnamed.GestureTouchListener
import unnamed.GlideRequestListener
import unnamed.EditTextHelper
import unnamed.ImageSource
import unnamed.ImageCache
import unnamed.StickerPickedObserver
import unnamed.DispatchRunnable
import unnamed.LoadingAdsState
import com.dornenex.toxx.app.work.utils.KeyboardAnimationCallback
import unnamed.KeyboardState
import unnamed.LoadingObserver
import unnamed.CrashLogger
import timber.log.Timber
import unnamed.MaxLengthObserver
import unnamed.MessageObserver
import unnamed.WorkLayoutChangeListener
import unnamed.createNinePatchDrawable
import unnamed.ProStateObserver
import unnamed.Outcome
import unnamed.ActionClickListener2
import unnamed.SaveObserver
import com.xiaopo.flying.sticker.BitmapStickerIcon
import unnamed.StickerEntity
import unnamed.StickerTouchHandler
import unnamed.StickerItemView
import unnamed.StickerOperationListener
import unnamed.StickerLayoutListener
import unnamed.SuperTypefaceSpan
import unnamed.FrameDetail
import unnamed.FrameCategoryEntity
import unnamed.FrameItem
import unnamed.Frame
import unnamed.DisplayMode
import unnamed.ProductInfo
import unnamed.TemplateObserver
import unnamed.EditOperation
import unnamed.TextAlignObserver
import unnamed.WorkToolbarListener
import unnamed.TypefaceLoader
import unnamed.MutableState
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import unnamed.WindowInsetsListener
import unnamed.ActivityRunnable
import unnamed.WorkObserver
import unnamed.WorkActivityRefreshLambda
import unnamed.FontDetailObserver
import unnamed.WorkViewModel
import unnamed.initialDiaryWorkCoroutine
import kotlinx.coroutines.launch

class WorkActivity : BaseInjectableActivity() {

    /**
     * Feeds the viewModels delegate below, so viewModel can only be created once this field has
     * been injected.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate before any other member reads it; every layout method in this class
     * reaches the page through it.
     */
    lateinit var binding: ActivityWorkBinding

    /**
     * Used only in onActivityResult, to build the auth intent for request 303 and to show the
     * download dialog after a successful result.
     */
    @Inject lateinit var accountRouter: IntentFactory

    @Inject lateinit var proNavigator: IntentFactory

    @Inject lateinit var appServices: Lazy<AdLoader>

    @Inject lateinit var contentServices: Lazy<WidgetRepository>

    // Time of the last "max length reached" toast, used to throttle it
    var lastMaxLengthToastTime = 0L

    /**
     * Pixels per dp, set in onCreate. buildSaveEntity stores each editor's text size as textSize /
     * density, so 42 px at density 3.0 is stored as 14.
     */
    @JvmField var density = 0f

    var offsetY = 0f

    /**
     * Created lazily on first access through viewModelFactory, and scoped to this activity by the
     * viewModels delegate.
     */
    val viewModel: WorkViewModel by viewModels { viewModelFactory }

    /**
     * Set once in onCreate. Its cache folder becomes EditorConfig.imageDirectory, saveToCache
     * copies it into the draft folder, and picked images are registered through it in
     * onActivityResult.
     */
    lateinit var imageStore: ImageCache

    /**
     * Non-null only between entering and leaving the edit page in setEditMode; saveToCache skips
     * drafting while it is set.
     */
    var editModeHelper: EditModeHelper? = null

    /**
     * The loading dialog, if one is showing. dismissLoading dismisses it and clears it, and
     * saveToCache skips drafting while it is non-null.
     */
    var progressHelper: Dialog? = null

    /**
     * Cleared when the image-pick result (request 300) arrives in onActivityResult.
     */
    @JvmField var pendingImagePick = false

    val saveMutex = Mutex()

    /**
     * Exit (its button, ClickHandler2; back, BackPressedHandler): with unsaved changes it asks first; leaving drops
     * the draft and closes.
     */
    val closeAction: () -> Unit = {
        if (viewModel.hasChanges) {
            // The lambda passed here runs only when the user confirms. Cancelling leaves the page
            // open and the draft untouched.
            ConfirmDialog(this, 1).show(
                title = R.string.work_exit_alert_title,
                message = R.string.work_exit_alert_desp
            ) {
                viewModel.clearCache()
                finish()
            }
        } else {
            viewModel.clearCache()
            finish()
        }
    }

    /**
     * Looked up on each access rather than cached, from the panels' NavHostFragment (its view, which
     * Navigation.findNavController reads, is not there yet in onCreate).
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.viewWorkFragmentContainer) as NavHostFragment).navController

    /**
     * The order of steps matters: binding must exist before the insets, toolbar and sticker set-up
     * run, and the intent extras are read only after the saved-state check may have rewritten
     * diary_id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Becomes true only when the intent carries a complete template (id, category id and a
        // non-blank URL); it then decides how a requested sticker category is opened.
        var hasTemplate = false
        binding = ActivityWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onSaveInstanceState always stores should_load_cache, so after a recreation diary_id is
        // forced to 0. The diary branch below then runs even if the first intent had no diary id,
        // and it loads id 0 rather than the original id.
        if (savedInstanceState != null && savedInstanceState.getBoolean("should_load_cache")) {
            intent.putExtra("diary_id", 0L)
        }

        // Stays -1 when the intent has no category.
        viewModel.lastCategoryId = intent.getLongExtra("category_id", -1L)

        // The pixel size of one dp, as a float; used by buildSaveEntity to turn px text sizes back
        // into stored sizes.
        density = CommonUtils.dpToPxF(this, 1)

        // EditorConfig is global, so every editor on the page resolves its image directory to this
        // activity's cache folder.
        EditorConfig.imageDirectory = ImageCache(this)
            .also { imageStore = it }.cacheFolder.path

        binding.btnWorkExit.setOnClickListener(ClickHandler2(this))

        // OnBackPressedDispatcher tries the most recently added enabled callback first. While
        // exitEditModeCallback is enabled (setEditMode enables it only on the edit page), back is
        // handled there; otherwise it falls through to BackPressedHandler.
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedHandler(this))
        val exitEditModeCallback = SavingOnBackPressedCallback(this)
        onBackPressedDispatcher.addCallback(this, exitEditModeCallback)

        // The save button gets the same edit-mode callback, so a save can also leave edit mode.
        binding.btnWorkSave.setOnClickListener(ActionClickListener2(this, exitEditModeCallback))

        this.observeNonNull(viewModel.editMode, EditModeObserver(this, exitEditModeCallback))

        // Must run after setContentView, because it installs listeners on binding.root. Both
        // returned streams only emit on change.
        val keyboardState = setUpWindowInsets(binding)
        keyboardState.visible.observe(this, WorkObserver(this, 0))
        keyboardState.height.observe(this, WorkObserver(this, 1))

        // Uses the getter, which looks up the NavHostFragment again on each call.
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        val toolbar = binding.toolbarWork
        // One holder, shared by the toolbar and its listener, for the current selection observer.
        val selection = MutableState<Observer<Int>>()
        toolbar.callback = WorkToolbarListener(this, toolbar, selection)

        // Sets up the sticker view: one icon each for delete, duplicate, flip and resize, all with
        // the same corner radius.
        binding.viewWorkSticker.apply {
            val padding = CommonUtils.toPxF(context, 10)

            val icons = listOf(
                BitmapStickerIcon(ContextCompat.getDrawable(this@WorkActivity, R.drawable.ic_sticker_delete), 0).apply {
                    radius = padding
                    iconEvent = StickerTouchHandler(binding.viewWorkSticker, 0)
                },
                BitmapStickerIcon(ContextCompat.getDrawable(this@WorkActivity, R.drawable.ic_sticker_duplicate), 1).apply {
                    radius = padding
                    iconEvent = StickerTouchHandler(ActivityRunnable(this@WorkActivity, 1))
                },
                BitmapStickerIcon(ContextCompat.getDrawable(this@WorkActivity, R.drawable.ic_sticker_flip), 2).apply {
                    radius = padding
                    iconEvent = FlipHorizontallyEvent(binding.viewWorkSticker)
                },
                BitmapStickerIcon(ContextCompat.getDrawable(this@WorkActivity, R.drawable.ic_sticker_resize), 3).apply {
                    radius = padding
                    iconEvent = StickerTouchHandler(binding.viewWorkSticker, 1)
                })
            // Clearing first means only these four icons remain, whatever the view had set before.
            this.icons.clear()
            this.icons.addAll(icons)

            // Sticker add, move and delete events are reported back to this activity.
            setOnStickerOperationListener(StickerOperationListener(this@WorkActivity))
        }

        if (intent.hasExtra("diary_id")) {
            // Loads the diary in lifecycleScope, so the loading is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch { initialDiaryWorkCoroutine(intent.getLongExtra("diary_id", 0L), viewModel) }

            // frameDetailState also gets LoadingObserver further down, so on the diary path both
            // observers react to the same value.
            this.observeNonNull(viewModel.frameDetailState, DiaryObserver(this))
        }

        val stickerActions = ActivityRunnable(this, 0)
        // The template observer receives an ActivityRunnable of kind 0 to run as part of applying
        // a template.
        this.observeNonNull(viewModel.frameDetailResult, TemplateObserver(this, stickerActions))

        this.observeEvent(viewModel.historyState, StickerPickedObserver(this))

        this.observeEvent(viewModel.textAlignEvent, TextAlignObserver(this))

        this.observeEvent(viewModel.toastEvents, MaxLengthObserver(this))

        this.observeNonNull(viewModel.frameDetailState, LoadingObserver(this))

        this.observeNonNull(viewModel.frameIdState, ProStateObserver(this))

        this.observeEvent(viewModel.errorEvents, MessageObserver(this))

        // A font picked in the text toolbar, once fetched, goes to the focused text area.
        this.observeNonNull(viewModel.fontDetailState, FontDetailObserver(this))

        // Every 30 s the page is kept as the draft.
        this.observeEvent(viewModel.stickerState, WorkActivityRefreshLambda(this))

        viewModel.deleted.observe(this, WorkObserver(this, 2))

        // A template can arrive through the intent. All three values must be present, or the
        // template is ignored.
        val recentTemplateId = intent.getLongExtra("templateId", -1L)
        val classifyId = intent.getLongExtra("templateClassifyId", -1L)
        val templateUrl = intent.getStringExtra("templateUrl")
        if (recentTemplateId != -1L && classifyId != -1L && !templateUrl.isNullOrBlank()) {
            // Builds a category with an empty name and a single-item Frame with id -1 from the
            // intent values, so the ViewModel selects them as if they had been picked in the list.
            viewModel.selectCategory(FrameCategoryEntity(classifyId, ""))
            viewModel.selectFrame(
                Frame(
                    -1L, "", DisplayMode.Single,
                    listOf(FrameItem(recentTemplateId, -1L, "", templateUrl, ProductInfo.DEFAULT)), ProductInfo.DEFAULT
                )
            )
            hasTemplate = true
        }

        val stickerCategoryId = intent.getLongExtra("stickerCategoryId", -1L)
        // With no template, the ViewModel trigger picks the sticker category. With a template, the
        // sticker panel is opened directly with that category.
        if (stickerCategoryId != -1L) {
            if (!hasTemplate) {
                viewModel.stickerCategoryTrigger.value = stickerCategoryId
            } else {
                navController.navigate(R.id.stickerFragment, StickerFragment.newInstance(stickerCategoryId), null)
            }
        }
        // Written on every creation of this activity, whether or not it came from a link.
        PreferenceUtils.getPreferences(this).edit {
            putBoolean("pref_deep_link_diary", true)
        }

        // The last observer; it reacts to the user's pro state.
        this.observeNonNull(viewModel.userProState, SaveObserver(this))
    }

    /**
     * Turns off decor fitting so the page draws edge to edge. WindowInsetsListener reports
     * keyboard visibility and records insets into insetsHolder, and KeyboardAnimationCallback
     * reads that same holder while animating and publishes the keyboard height. Both streams are
     * wrapped in distinctUntilChanged, so repeated inset passes with equal values do not
     * re-trigger observers.
     */
    private fun setUpWindowInsets(binding: ActivityWorkBinding): KeyboardState {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val keyboardVisible = MutableLiveData<Boolean>()
        val insetsHolder = LoadingAdsState()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            WindowInsetsListener(keyboardVisible, insetsHolder, binding)
        )

        val keyboardHeight = MutableLiveData<Int>()
        val callback = KeyboardAnimationCallback(insetsHolder, binding, this, keyboardHeight)
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, callback)

        return KeyboardState(
            Transformations.distinctUntilChanged(keyboardVisible),
            Transformations.distinctUntilChanged(keyboardHeight)
        )
    }

    /**
     * Saves a draft only when the page is not finishing, no edit page or loading dialog is up, and
     * a template is loaded (a successful frameDetailResult or a non-null currentFrame).
     */
    fun saveToCache() {
        if (!isFinishing && editModeHelper == null && progressHelper == null &&
            (viewModel.frameDetailResult.value is Outcome.Success || viewModel.currentFrame != null)
        ) {
            // A page with no editors is skipped. buildSaveEntity(false) throws when the editor
            // count differs from the template's area count; the catch then logs the error and
            // clears the stored draft.
            if (binding.layoutWorkTextGround.children.any { it is AREditText }) {
                try {
                    val entity = buildSaveEntity(false).first
                    // The lambda copies the cached images into filesDir/cache_diary/images. The
                    // parent folder is ensured before the child folder, so the nested path exists
                    // before the copy.
                    viewModel.cacheDiary(entity) {
                        val cacheDir = File(filesDir, "cache_diary")
                        BitmapUtils.ensureDirectory(cacheDir)
                        val imagesDir = File(cacheDir, "images")
                        BitmapUtils.ensureDirectory(imagesDir)
                        imageStore.copyCacheTo(imagesDir, false)
                    }
                } catch (e: Exception) {
                    CrashLogger.error(e)
                    viewModel.clearCache()
                }
            }
        }
    }

    /**
     * Every pause tries to store a draft. The checks in saveToCache decide whether anything is
     * written.
     */
    override fun onPause() {
        super.onPause()
        saveToCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, where it makes the recreated page load with diary id 0.
        outState.putBoolean("should_load_cache", true)
    }

    /**
     * Checks only the direct children of the text layer and returns the first AREditText that has
     * focus, or null when none does.
     */
    fun getFocusedEditor(): AREditText? {
        binding.layoutWorkTextGround.forEach { child ->
            if (child is AREditText && child.hasFocus()) {
                return child
            }
        }
        return null
    }

    /**
     * The color comes from the first source that has one: the ForegroundColorSpan the toolbar
     * finds at the selection, then the focused editor's text color, then a fixed default.
     */
    fun getCurrentTextColor(): Int {
        return binding.toolbarWork.findSpan(ForegroundColorSpan::class.java, true)?.foregroundColor
            ?: (getFocusedEditor()?.currentTextColor ?: -16777216)
    }

    /**
     * EditorConfig.contentWidth is global, and each call overwrites it, so with several areas the
     * last one set wins. Example: area width 0.8, screen 1080 px, 50 dp = 150 px at density 3,
     * gives 0.8 × 930 = 744.
     */
    fun setSegmentWidth(segment: FrameDetail.Area) {
        EditorConfig.contentWidth =
            (segment.position.width() * (Resources.getSystem().displayMetrics.widthPixels - CommonUtils.dpToPx(this, 50))).toInt()
    }

    /**
     * Replaces any earlier touch listener on the background. The gesture listener gets the editor
     * and its top offset in px.
     */
    fun setupBackgroundTouch(editText: EditText, top: Int) {
        val detector = GestureDetectorCompat(this, BackgroundGestureListener(top, editText, this))
        binding.layoutWorkBackground.setOnTouchListener(GestureTouchListener(detector))
    }

    /**
     * Removing the runnable stops a loading dialog that was posted but has not shown yet. An
     * existing dialog is dismissed and dropped, and the save button is enabled again.
     */
    fun dismissLoading(runnable: Runnable) {
        binding.root.removeCallbacks(runnable)
        progressHelper?.let {
            it.dismiss()
            progressHelper = null
        }
        binding.btnWorkSave.isEnabled = true
    }

    /** A sticker's picture for the page (DispatchRunnable kind 4: Glide into ActivityBitmapTarget). */
    fun loadStickerDrawable(source: ImageSource, callback: (Drawable) -> Unit) =
        binding.root.post(DispatchRunnable(this, source, callback))

    /**
     * Each of the three unlock requests may hold a callback; only those that are set run, in this
     * fixed order.
     */
    fun runPendingUnlockActions() {
        viewModel.firstUnlockRequest.onUnlocked?.invoke()
        viewModel.secondUnlockRequest.onUnlocked?.invoke()
        viewModel.thirdUnlockRequest.onUnlocked?.invoke()
    }

    /**
     * With a null file the typeface is null, so the TextView falls back to the default family;
     * bold then applies Typeface.BOLD to that default.
     */
    fun applyFontTypeface(view: TextView, fontFile: File?, bold: Boolean) {
        val font = fontFile?.let { TypefaceLoader.INSTANCE.loadFromFile(it) }
        if (bold) {
            view.setTypeface(font, Typeface.BOLD)
        } else {
            view.setTypeface(font)
        }
    }

    // A 1x1 view positioned by bias inside the parent, used as the top-left anchor of a text area
    fun addAnchorView(
        point: RectF,
        constraintLayout: ConstraintLayout
    ): View {
        val view = View(this)
        // Needs a generated id because the editors and decorations added later constrain their
        // start and top to this view by id. Bias places it by fraction: left 0.25 puts it a
        // quarter of the way across the free width.
        view.id = View.generateViewId()
        constraintLayout.addView(view, ConstraintLayout.LayoutParams(1, 1).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            horizontalBias = point.left
            verticalBias = point.top
        })
        return view
    }

    /**
     * Builds the page as an Article plus the total number of plain-text characters. finishing
     * turns on analytics and lets a mismatch between editors and areas be padded or trimmed
     * instead of thrown.
     */
    fun buildSaveEntity(finishing: Boolean): Pair<Article, Long> {
        // Throws IllegalArgumentException when no frame is selected; saveToCache catches it and
        // clears the draft.
        val segment = requireNotNull(viewModel.currentFrame)

        val templateId = segment.id
        var totalCharacterCount = 0L
        // Template ids Long.MIN_VALUE and 0 are not reported.
        if (finishing && templateId != Long.MIN_VALUE && templateId != 0L) {
            AnalyticsEvents.Tracker.INSTANCE.track("save_note", templateId.toString())
        }
        val content = ArrayList<String>()
        val attributes = ArrayList<Article.Item.ItemValue.TextArea>()
        val decorationVisibility = ArrayList<Boolean>()
        val endDecorationVisibility = ArrayList<Boolean>()

        // Walks a snapshot of the text layer in child order, so content, attributes and visibility
        // follow the order in which the views were added.
        for (view in binding.layoutWorkTextGround.children.toList()) {
            if (view is AREditText) {
                // A font id tag equal to Long.MAX_VALUE is not reported. Fonts applied as
                // SuperTypefaceSpan inside the text are reported once per span, so a font can be
                // sent more than once.
                val fontId = view.getTag(R.id.tag_font_id) as? Long
                if (fontId != null) {
                    if (finishing && fontId != Long.MAX_VALUE) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_font", fontId.toString())
                    }
                }
                val editable = view.editableText
                if (editable != null) {
                    for (span in editable.getSpans<SuperTypefaceSpan>()) {
                        val id = span.tag.id
                        if (finishing && id != null && id != Long.MAX_VALUE) {
                            AnalyticsEvents.Tracker.INSTANCE.track("save_font", id.toString())
                        }
                    }
                }
                // Each editor adds one HTML entry and one attribute entry; the count adds the
                // editor's plain text length, with 0 for null text.
                content.add(EditTextHelper.getTrimmedHtml(view))
                totalCharacterCount += view.text?.length?.toLong() ?: 0L
                // Maps the gravity tag set in setUpContentEditor: CENTER_HORIZONTAL gives
                // ALIGN_CENTER, END gives ALIGN_OPPOSITE, and anything else, including a missing
                // tag, gives null.
                val gravity = view.getTag(R.id.tag_gravity) as? Int
                attributes.add(
                    Article.Item.ItemValue.TextArea(
                        view.getTag(R.id.tag_font_url) as? String,
                        null,
                        view.textSize / density,
                        if (gravity == Gravity.CENTER_HORIZONTAL) {
                            Layout.Alignment.ALIGN_CENTER
                        } else if (gravity == Gravity.END) {
                            Layout.Alignment.ALIGN_OPPOSITE
                        } else {
                            null
                        }
                    )
                )
                continue
            }
            // A decoration counts as visible when its alpha is not 0, which is how
            // createSegmentView and addTextBlocks hide it.
            if (view is ImageThumbnailView) {
                // decorations anchored to the end are stored after all the others
                if (view.inTheEnd) {
                    endDecorationVisibility.add(view.alpha != 0f)
                    continue
                }
                decorationVisibility.add(view.alpha != 0f)
            }
        }
        // Decorations anchored to the end go after the others. Example: children [A end, B, C end,
        // D] give flags for [B, D, A, C].
        decorationVisibility.addAll(endDecorationVisibility)
        endDecorationVisibility.clear()

        // content and attributes each get exactly one entry per AREditText, in the same branch.
        val size = content.size
        require(size == attributes.size)

        val targetSize = segment.areas.size
        // Example with finishing: 2 editors and 3 areas add one empty string; 4 editors and 3
        // areas drop the last entry. Without finishing either case throws, so no draft is written.
        if (size < targetSize) {
            if (!finishing) {
                throw IllegalStateException("content: $size, target: $targetSize")
            }
            Timber.w("content: $size, target: $targetSize")
            content += List(targetSize - size) { "" }
        } else if (size > targetSize) {
            if (!finishing) {
                throw IllegalStateException("content: $size, target: $targetSize")
            }
            Timber.w("content: $size, target: $targetSize")
            repeat(size - targetSize) {
                content.removeAt(content.lastIndex)
            }
        }

        // All texts, their attributes and the decoration flags together form a single item.
        val textContentSummary = Article.Item.ItemValue(segment, content, attributes, decorationVisibility)

        val stickerList = ArrayList<Article.Item>()
        // Walks the sticker view's children in order. Each sticker becomes a StickerLayer, and a
        // ConstraintLayout child becomes the text item at that position, so the text keeps its
        // place in the stacking order. Without such a child the text is left out of the Article.
        for (view in binding.viewWorkSticker.children.toList()) {
            val item: Article.Item? = when (view) {
                is StickerItemView -> {
                    val sticker = view.sticker
                    // The casts throw if a sticker lacks its StickerEntity data or its image tag;
                    // saveToCache catches that.
                    val stickerEntity = sticker.data as StickerEntity
                    val imageContent = sticker.getTag(R.id.tag_sticker_image_content) as ImageSource
                    val center = sticker.mappedCenterPoint
                    val stickerId = stickerEntity.id
                    if (finishing && stickerId != Long.MAX_VALUE) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_sticker", stickerId.toString())
                    }
                    // Position and width are stored as fractions of the sticker view. Example:
                    // view 1080 px wide, center x 540 and width 270 give 0.5 and 0.25.
                    Article.Item.StickerLayer(
                        stickerEntity.pendingId, imageContent,
                        center.x / binding.viewWorkSticker.width,
                        center.y / binding.viewWorkSticker.height,
                        sticker.currentAngle,
                        sticker.currentWidth / binding.viewWorkSticker.width,
                        sticker.isFlippedHorizontally, sticker.isFlippedVertically
                    )
                }
                is ConstraintLayout -> textContentSummary
                else -> null
            }
            if (item != null) {
                stickerList.add(item)
            }
        }

        val entity = Article(stickerList)
        return Pair(entity, totalCharacterCount)
    }

    /**
     * Clears focus from every editor, hides cursors and scrollbars when entering the edit page,
     * and deselects any sticker. The old helper is always stopped; a new one starts only when
     * entering. The back callback is enabled exactly while on the edit page.
     */
    fun setEditMode(exitCallback: SavingOnBackPressedCallback, enterEditPage: Boolean) {
        binding.layoutWorkTextGround.forEach { child ->
            val editText = child as? EditText
            if (editText != null) {
                editText.clearFocus()
                editText.isCursorVisible = !enterEditPage
                editText.isVerticalScrollBarEnabled = !enterEditPage
            }
        }
        binding.viewWorkSticker.deselectCurrent()
        editModeHelper?.stop()
        editModeHelper = null

        if (enterEditPage) {
            editModeHelper = EditModeHelper(this)
                .also { it.start() }
        }

        exitCallback.isEnabled = enterEditPage
    }

    /**
     * Lays out a DuplicateOp template: one editor over a background cut into three slices, where
     * the middle slice stretches as the text grows. StickerLayoutListener takes over resizing once
     * the editor lays out.
     */
    suspend fun addBitmapSegment(
        template: FrameDetail,
        content: String?,
        background: Bitmap
    ) {
        // Only the first area is used, and the cast throws unless the type is DuplicateOp;
        // saveWorkContent calls this only for that type.
        val segment = template.areas.first()
        val type = template.type as EditOperation.DuplicateOp
        val width = background.width
        val height = background.height
        val heightF = height.toFloat()
        // type.from and type.to are fractions of the background height. Example: height 1000,
        // start 0.3, end 0.7 gives a 300 px top slice, a 400 px middle that stretches, and a 300
        // px bottom slice. Bitmap.createBitmap rejects a zero height, so start must be above end,
        // start above 0, and end below the full height.
        val stretchStart = (type.from * heightF).toInt()
        val stretchEnd = (type.to * heightF).toInt()
        val stretchHeight = stretchEnd - stretchStart
        val middle = Bitmap.createBitmap(background, 0, stretchStart, width, stretchHeight)
        val bounds = segment.position
        val top = (bounds.top * heightF).toInt()
        val editor = View.inflate(this, R.layout.view_content_editor, null) as AREditText
        setUpContentEditor(editor, segment, false)

        setSegmentWidth(segment)
        if (!content.isNullOrBlank()) {
            EditTextHelper.setHtml(editor, content)
        }
        // The minimum height is capped so the editor ends 8 dp above the stretch end. Example:
        // height 1000, area top 0.2 and height 0.6 give 600 and top 200. With stretchEnd 700 and 8
        // dp = 24 px, the cap is 476, so 476 is used.
        val minHeight = (bounds.height() * heightF).toInt()
        val maxMinHeight = stretchEnd - top - CommonUtils.dpToPx(editor.context, 8)
        editor.minHeight = if (minHeight > maxMinHeight) maxMinHeight else minHeight
        setupBackgroundTouch(editor, top)
        val widthF = width.toFloat()
        // Width 0 with start and end constraints fills the space between the margins. Example:
        // bitmap width 1000, left 0.1 and right 0.9 give 100 px margins on each side.
        binding.layoutWorkTextGround.addView(
            editor,
            ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = top
                marginStart = (bounds.left * widthF).toInt()
                marginEnd = ((1 - bounds.right) * widthF).toInt()
            })
        // Fixes the background to the bitmap width but lets its height wrap, so the page grows
        // with the stretched middle.
        binding.layoutWorkBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = background.width
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.imageWorkBackgroundMain.updateLayoutParams<LinearLayout.LayoutParams> {
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The top slice is rows 0 to stretchStart, and the bottom slice is stretchEnd to the
        // bitmap height.
        binding.imageWorkBackgroundTop.setImageBitmap(Bitmap.createBitmap(background, 0, 0, width, stretchStart))
        binding.imageWorkBackgroundBottom.setImageBitmap(
            Bitmap.createBitmap(background, 0, stretchEnd, width, height - stretchEnd)
        )
        binding.imageWorkBackgroundMain.setImageBitmap(middle)

        // decorations inside the stretched part are tracked by the layout listener
        val middleDecorations = ArrayList<FrameDetail.Sticker>()
        for (decoration in template.stickers) {
            val decorationBounds = decoration.position
            // Decorations whose top lies above type.to are pinned from the top. Those whose top is
            // strictly past type.from also go to the layout listener, which can move them as the
            // middle stretches. All other decorations are pinned to the bottom.
            if (decorationBounds.top < type.to) {
                val view = createSegmentView(width, height, template, decoration)
                binding.layoutWorkTextGround.addView(
                    view,
                    ConstraintLayout.LayoutParams(
                        (decorationBounds.width() * widthF).toInt(),
                        (decorationBounds.height() * heightF).toInt()
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = (decorationBounds.top * heightF).toInt()
                        marginStart = (decorationBounds.left * widthF).toInt()
                    })
                if (decorationBounds.top > type.from) {
                    middleDecorations.add(decoration)
                }
            } else {
                val view = createSegmentView(width, height, template, decoration)
                // inTheEnd makes buildSaveEntity list this decoration after the others.
                view.inTheEnd = true
                binding.layoutWorkTextGround.addView(
                    view,
                    ConstraintLayout.LayoutParams(
                        (decorationBounds.width() * widthF).toInt(),
                        (decorationBounds.height() * heightF).toInt()
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // Example: bottom 0.95 on a 1000 px background leaves a 50 px bottom
                        // margin.
                        bottomMargin = ((1.0f - decorationBounds.bottom) * heightF).toInt()
                        marginStart = (decorationBounds.left * widthF).toInt()
                    })
            }
        }
        // The listener gets every measure computed above, so it can resize the middle slice and
        // shift the tracked decorations.
        editor.addOnLayoutChangeListener(
            StickerLayoutListener(
                this, height, stretchEnd, editor, top, middleDecorations, middle, width,
                template, type, stretchHeight, stretchStart
            )
        )
    }

    /**
     * Lays out templates of any other type at a fixed size. Each area and decoration is placed at
     * a 1×1 anchor set by bias and sized as a percent of the text layer.
     */
    suspend fun addTextBlocks(
        template: FrameDetail,
        contents: List<String>,
        background: Bitmap
    ) {
        val width = background.width
        val height = background.height
        template.areas.forEachIndexed { index, segment ->
            val anchor = addAnchorView(segment.position, binding.layoutWorkTextGround)
            val container = binding.layoutWorkTextGround
            val editor = View.inflate(this, R.layout.view_content_editor, null)
            require(editor is AREditText)
            setUpContentEditor(editor, segment, true)

            setSegmentWidth(segment)
            // Contents beyond the number of areas are ignored, and areas without content stay
            // empty.
            if (index in 0..contents.lastIndex) {
                EditTextHelper.setHtml(editor, contents[index])
            }
            container.addView(editor, ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = anchor.id
                topToTop = anchor.id
                // ConstraintLayout accepts percent sizes only up to 1, so larger fractions are
                // capped.
                matchConstraintPercentWidth = segment.position.width().coerceAtMost(1.0f)
                matchConstraintPercentHeight = segment.position.height().coerceAtMost(1.0f)
            })
        }
        for (decoration in template.stickers) {
            val bounds = decoration.position
            val anchor = addAnchorView(bounds, binding.layoutWorkTextGround)
            val container = binding.layoutWorkTextGround
            val view = ImageThumbnailView(this)
            view.loadImage(decoration.imageUrl, (bounds.width() * width).toInt(), (bounds.height() * height).toInt())
            view.alpha = if (template.showStickers) 1.0f else 0.0f
            container.addView(view, ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = anchor.id
                topToTop = anchor.id
                matchConstraintPercentWidth = bounds.width().coerceAtMost(1.0f)
                matchConstraintPercentHeight = bounds.height().coerceAtMost(1.0f)
            })
        }
        // The background is fixed to the bitmap's exact size, so this layout does not grow with
        // the text.
        binding.layoutWorkBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            this.height = height
        }
        binding.imageWorkBackgroundMain.updateLayoutParams<LinearLayout.LayoutParams> {
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.imageWorkBackgroundMain.setImageBitmap(background)
    }

    /**
     * Lays out a ScaleOp template: one editor over a nine-patch built from the bitmap, which
     * stretches as the editor grows.
     */
    suspend fun addSingleTextBlock(
        template: FrameDetail,
        content: String?,
        background: Bitmap
    ) {
        val segment = template.areas.first()
        // The cast throws unless the type is ScaleOp; saveWorkContent calls this only for that
        // type.
        val type = template.type as EditOperation.ScaleOp
        val width = background.width
        val height = background.height
        val bounds = segment.position
        val editor = View.inflate(this, R.layout.view_content_editor, null) as AREditText
        setUpContentEditor(editor, segment, false)

        setSegmentWidth(segment)
        if (!content.isNullOrBlank()) {
            EditTextHelper.setHtml(editor, content)
        }
        val heightF = height.toFloat()
        // The editor is at least as tall as its area. Example: area height 0.5 on a 1000 px bitmap
        // gives 500 px.
        editor.minHeight = (bounds.height() * heightF).toInt()
        setupBackgroundTouch(editor, (bounds.top * heightF).toInt())
        val widthF = width.toFloat()
        binding.layoutWorkTextGround.addView(
            editor,
            ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = (bounds.top * heightF).toInt()
                marginStart = (bounds.left * widthF).toInt()
                marginEnd = ((1 - bounds.right) * widthF).toInt()
            })
        // The source image is cleared so only the nine-patch background draws. Its insets are
        // fractions of the bitmap; top 0.2 on 1000 px gives 200.
        binding.imageWorkBackgroundMain.setImageDrawable(null)
        binding.imageWorkBackgroundMain.background = createNinePatchDrawable(
            resources, background,
            (type.top * background.height).toInt(),
            (type.left * background.width).toInt(),
            (type.bottom * background.height).toInt(),
            (type.right * background.width).toInt(),
            null
        )
        binding.layoutWorkBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = background.width
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.imageWorkBackgroundMain.updateLayoutParams<LinearLayout.LayoutParams> {
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Pixel space above and below the area, passed to the listener. Example: height 1000, top
        // 0.1 and bottom 0.85 give 100 and 150.
        val topOffset = bounds.top * heightF
        val bottomOffset = heightF - bounds.bottom * heightF
        editor.addOnLayoutChangeListener(WorkLayoutChangeListener(this, editor, topOffset, bottomOffset, height))
    }

    // Collects the current texts (unless discarded), clears the page and lays out the template again
    @Throws(ContentTooLongException::class)
    suspend fun saveWorkContent(
        template: FrameDetail,
        bitmap: Bitmap,
        checkLength: Boolean,
        discardContent: Boolean
    ) {
        // Texts are gathered before removeAllViews below, because that call discards the editors
        // that hold them.
        val contents: List<String>
        if (!discardContent) {
            val collected = ArrayList<String>()
            contents = collected
            val areas = template.areas
            val editorCount = binding.layoutWorkTextGround.children.count { it is AREditText }
            val areaCount = areas.size
            // One editor and several areas: the whole text goes to the first area and is checked
            // against that area's limit.
            if (editorCount == 1 && areaCount > 1) {
                val editor = binding.layoutWorkTextGround.children.firstOrNull { it is AREditText }!! as AREditText
                if (checkLength && editor.text.toString().length > areas.first().maxLength) {
                    throw ContentTooLongException()
                }
                collected.add(EditTextHelper.getTrimmedHtml(editor))
            } else if (areaCount == 1 && editorCount > 1) {
                if (checkLength) {
                    var joined = ""
                    // The length check joins the non-blank texts with a leading newline before
                    // each one, so "ab" and "cd" give "\nab\ncd", which is 6 characters.
                    for (text in binding.layoutWorkTextGround.children
                        .filterIsInstance<AREditText>()
                        .map { it.text.toString() }
                        .filter { it.isNotBlank() }) {
                        joined = joined + "\n" + text
                    }
                    if (joined.length > areas.first().maxLength) {
                        throw ContentTooLongException()
                    }
                }
                // Non-blank editors are merged into one HTML entry, with <br> between them.
                var merged = ""
                for (view in binding.layoutWorkTextGround.children) {
                    if (view is AREditText) {
                        if (!view.text.isNullOrBlank()) {
                            merged = merged + (if (merged.isNotBlank()) "<br>" else "") + EditTextHelper.getTrimmedHtml(view)
                        }
                    }
                }
                collected.add(merged)
            } else if (areaCount >= editorCount) {
                var areaIndex = 0
                for (view in binding.layoutWorkTextGround.children) {
                    if (view is AREditText) {
                        if (checkLength) {
                            val length = view.text.toString().length
                            val nextIndex = areaIndex + 1
                            if (length > areas[areaIndex.coerceAtMost(areas.lastIndex)].maxLength) {
                                throw ContentTooLongException()
                            }
                            areaIndex = nextIndex
                        }
                        val html = EditTextHelper.getTrimmedHtml(view)
                        if (html.isNotBlank()) {
                            collected.add(html)
                        }
                    }
                }
            } else {
                // more editors than areas: everything beyond the last area is merged into it
                var areaIndex = 0
                // editorIndex counts only non-blank editors. Example: 2 areas and non-blank e1,
                // e2, e3 keep e1 as its own entry, and e2 and e3 are merged into rest with <br>.
                var editorIndex = 0
                var rest = ""
                val childCount = binding.layoutWorkTextGround.childCount
                for (childIndex in 0 until childCount) {
                    val child = binding.layoutWorkTextGround[childIndex]
                    if (child is AREditText) {
                        if (!child.text.isNullOrBlank()) {
                            if (editorIndex >= areaCount - 1) {
                                rest = rest + (if (rest.isNotBlank()) "<br>" else "") + EditTextHelper.getTrimmedHtml(child)
                            } else {
                                if (checkLength) {
                                    val length = child.text!!.length
                                    val nextIndex = areaIndex + 1
                                    if (length > areas[areaIndex.coerceAtMost(areas.lastIndex)].maxLength) {
                                        throw ContentTooLongException()
                                    }
                                    areaIndex = nextIndex
                                }
                                collected.add(EditTextHelper.getTrimmedHtml(child))
                            }
                            editorIndex++
                        }
                    }
                }
                // The merged rest is checked against the area at areaIndex, clamped to the last
                // area, and becomes the final entry.
                if (rest.isNotBlank()) {
                    if (checkLength) {
                        if (rest.length > areas[areaIndex.coerceAtMost(areas.lastIndex)].maxLength) {
                            throw ContentTooLongException()
                        }
                    }
                    collected.add(rest)
                }
            }
        } else {
            contents = emptyList()
        }

        // Clears the text layer and the top and bottom slices. The main image is kept, because
        // each builder sets its own content on it.
        binding.layoutWorkTextGround.removeAllViews()
        binding.imageWorkBackgroundTop.setImageDrawable(null)
        binding.imageWorkBackgroundBottom.setImageDrawable(null)
        // Views to drop are collected first and removed afterwards, so the child list is not
        // changed while it is being iterated.
        val extraViews = ArrayList<View>()
        for (view in binding.layoutWorkBackground.children) {
            val id = view.id
            if (id != R.id.imageWorkBackgroundTop && id != R.id.imageWorkBackgroundMain &&
                id != R.id.imageWorkBackgroundBottom
            ) {
                extraViews.add(view)
            }
        }
        for (view in extraViews) {
            binding.layoutWorkBackground.removeView(view)
        }
        // Old click and touch handlers go away; the DuplicateOp and ScaleOp builders install a
        // fresh one through setupBackgroundTouch.
        binding.layoutWorkBackground.setOnClickListener(null)
        binding.layoutWorkBackground.setOnTouchListener(null)

        // If the builder does not finish within 10 seconds, withTimeout throws a
        // TimeoutCancellationException to the caller.
        withTimeout(10000L) {
            when (template.type) {
                is EditOperation.DuplicateOp -> addBitmapSegment(template, contents.firstOrNull(), bitmap)
                is EditOperation.ScaleOp -> addSingleTextBlock(template, contents.firstOrNull(), bitmap)
                else -> addTextBlocks(template, contents, bitmap)
            }
        }

        val imageButton = binding.toolbarWork.binding.btnWorkToolbarImage
        // Templates of type EmptyOp get no image button; every other type shows and enables it.
        if (template.type == EditOperation.EmptyOp) {
            imageButton.isEnabled = false
            imageButton.visibility = View.INVISIBLE
        } else {
            imageButton.isEnabled = true
            imageButton.visibility = View.VISIBLE
        }
    }

    /**
     * Sizes the decoration image from its fractional bounds on the bitmap. When the template hides
     * stickers the view is only made transparent, and buildSaveEntity records that as not visible.
     */
    fun createSegmentView(
        width: Int,
        height: Int,
        template: FrameDetail,
        decoration: FrameDetail.Sticker
    ): ImageThumbnailView {
        val bounds = decoration.position
        val view = ImageThumbnailView(this)
        view.loadImage(decoration.imageUrl, (bounds.width() * width).toInt(), (bounds.height() * height).toInt())
        view.alpha = if (template.showStickers) 1.0f else 0.0f
        return view
    }

    fun loadBackgroundImage(
        template: FrameDetail,
        checkLength: Boolean,
        discardContent: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // Glide gets a target of screen width minus 50 dp by screen height, the same width formula
        // setSegmentWidth uses.
        val displayMetrics = Resources.getSystem().displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        val targetImageWidth = widthPixels - CommonUtils.dpToPx(this, 50)

        val request = Glide.with(this).asBitmap().load(File(template.imageFilePath))
            .transition(BitmapTransitionOptions.withCrossFade(300))
            .listener(GlideRequestListener<Bitmap>({ exception: GlideException? -> onError?.invoke(exception!!) }, null, 2))

        request.into(object : CustomTarget<Bitmap>(targetImageWidth, heightPixels) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Posting to the root view queues the layout work on the main thread instead of
                // running it inside Glide's callback.
                binding.root.post(
                    ApplyTemplateRunnable(
                        this@WorkActivity, template, resource, checkLength, discardContent, onSuccess, onError
                    )
                )
            }

            // Nothing is held from the target, so there is nothing to release when the load is
            // cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    suspend fun setUpContentEditor(
        editor: AREditText,
        segment: FrameDetail.Area,
        multipleAreas: Boolean
    ) {
        // Every selection handle is tinted with this color so it matches the text editing color.
        val handleColor = ContextCompat.getColor(this, R.color.text_edit_color)

        // From API 29, TextView exposes the handle drawables directly; each one is tinted if
        // present.
        if (Build.VERSION.SDK_INT >= 29) {
            editor.textSelectHandle?.setTint(handleColor)
            editor.textSelectHandleLeft?.setTint(handleColor)
            editor.textSelectHandleRight?.setTint(handleColor)
        } else {
            // Before Android 10 the selection handles are only reachable through the hidden Editor fields
            try {
                val editorField = TextView::class.java.getDeclaredField("mEditor")
                if (!editorField.isAccessible) {
                    editorField.isAccessible = true
                }
                val textEditor = editorField.get(editor)
                val editorClass: Class<*> = textEditor.javaClass
                val handleNames: Array<String> =
                    arrayOf("mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter")
                val resNames: Array<String> =
                    arrayOf("mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes")
                // The three names in handleNames and resNames are paired by index: left, right,
                // center.
                for (i in 0..2) {
                    val handleField = editorClass.getDeclaredField(handleNames[i])
                    if (!handleField.isAccessible) {
                        handleField.isAccessible = true
                    }
                    var handleDrawable = handleField.get(textEditor)

                    // A handle that has not been created yet is loaded from the resource id that
                    // TextView keeps for it.
                    if (handleDrawable == null) {
                        val resField = TextView::class.java.getDeclaredField(resNames[i])
                        if (!resField.isAccessible) {
                            resField.isAccessible = true
                        }
                        val resId = resField.getInt(editor)
                        handleDrawable = AppCompatResources.getDrawable(editor.context, resId)
                    }

                    if (handleDrawable is Drawable) {
                        // mutate gives this drawable its own state, so the color filter does not
                        // spread to other users of the same resource.
                        val drawable = handleDrawable.mutate()
                        drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(handleColor, BlendModeCompat.SRC_IN)
                        handleField.set(textEditor, drawable)
                    }
                }
            } catch (_: Exception) {
            }
        }

        if (multipleAreas) {
            editor.setOnTouchListener(BlockTouchListener.INSTANCE)
        }
        editor.setOnTouchListener(EditorTouchListener(this))

        val maxLength = segment.maxLength
        // The length filter is appended, so filters already on the editor stay in place.
        editor.filters = editor.filters + listOf(InputFilter.LengthFilter(maxLength))
        editor.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit posts a scroll pass.
                binding.scrollWork.post(ScrollContentRunnable(this@WorkActivity))
                // Only edits in the focused editor mark the page as changed, so HTML set while
                // building the page does not.
                if (editor.hasFocus()) {
                    viewModel.hasChanges = true
                }
                // Reaching the limit shows a toast at most once every 2 s. Example: hits at 1000
                // ms and 2500 ms show only the first.
                if ((s?.length ?: 0) >= maxLength) {
                    val now = System.currentTimeMillis()
                    if (now - lastMaxLengthToastTime > 2000L) {
                        lastMaxLengthToastTime = now
                        val message = getString(R.string.work_exceed_max_length).format(maxLength)
                        AppUtils.showToast(editor, message)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // The size is in sp: the area's own size, or the saved preference, falling back to 14.
        editor.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            segment.textSize ?: PreferenceUtils.getPreferences(this).getFloat("pref_font_size", 14f)
        )

        // The font comes from the area, or else from the saved preference. With neither, the URL
        // is null, no file is loaded and the default typeface applies.
        val fontUrl = segment.font?.fontUrl ?: PreferenceUtils.getPreferences(this).getString("pref_font", null)
        val bold = segment.isBold
        val fontFile = fontUrl?.let { viewModel.loadFontFile(it) }
        applyFontTypeface(editor, fontFile, bold)

        // buildSaveEntity reads these tags back when saving.
        editor.setTag(R.id.tag_font_url, fontUrl)
        editor.setTag(R.id.tag_font_is_bold, bold)

        editor.setTextColor(segment.textColor)
        segment.lineSpace?.let {
            editor.setLineSpacing(CommonUtils.spToPx(editor.context, it.toFloat()), 1f)
        }
        segment.letterSpace?.let {
            editor.letterSpacing = it.toFloat()
        }
        // The gravity is also kept as a tag, so buildSaveEntity can map it to a text alignment.
        val gravity = segment.alignment.toGravity()
        editor.gravity = gravity
        editor.setTag(R.id.tag_gravity, gravity)

        editor.setOnFocusChangeListener(EditorFocusListener(editor, this))

        editor.selectionListener = DispatchRunnable2(this, editor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result 300 carries a picked image Uri. The page counts as changed even when no Uri
            // came back.
            300 -> {
                pendingImagePick = false
                viewModel.hasChanges = true
                val uri = data?.data
                if (uri != null) {
                    // launchWhenResumed delays the work until the activity is resumed again, so
                    // the toolbar, focus and keyboard calls run on a visible page.
                    lifecycleScope.launchWhenResumed {
                        // inJustDecodeBounds reads only the template image's size. The picked
                        // image is stored at a width of min(template width, screen width), e.g.
                        // min(1440, 1080) = 1080.
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        val template = viewModel.currentFrame ?: return@launchWhenResumed
                        BitmapFactory.decodeFile(File(template.imageFilePath).absolutePath, options)
                        val file: File
                        try {
                            val outWidth = options.outWidth
                            val widthPixels = Resources.getSystem().displayMetrics.widthPixels
                            file = imageStore.trackImage(uri, if (outWidth > widthPixels) widthPixels else outWidth)
                        } catch (e: Exception) {
                            CrashLogger.error(e)
                            Toast.makeText(
                                this@WorkActivity,
                                BitmapUtils.getErrorMessage(this@WorkActivity, e),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@launchWhenResumed
                        }
                        // The image goes into the toolbar's editor, which then gets focus and the
                        // keyboard; the scroll moves down by the template image's decoded height.
                        binding.toolbarWork.insertImage(file)
                        val editText = binding.toolbarWork.editText
                        editText.requestFocus()
                        getSystemService<InputMethodManager>()?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                        binding.scrollWork.scrollBy(0, options.outHeight)
                    }
                }
            }
            301 -> {
                // A successful result with no user starts the auth flow as request 303 and stops
                // here. Otherwise the pro state is refreshed, pending unlocks run, cloud backup is
                // enabled and the result becomes RESULT_OK.
                if (resultCode == RESULT_OK) {
                    lifecycleScope.launchWhenResumed {
                        if (viewModel.user.value == null) {
                            startActivityForResult(accountRouter.createAuthIntent(this@WorkActivity), 303)
                            return@launchWhenResumed
                        }
                        viewModel.invalidateGoProCache()
                        viewModel.getNewestUserProState()
                        runPendingUnlockActions()
                        CommonUtils.setCloudBackupEnabled(this@WorkActivity, true)
                        accountRouter.showDownloadOnlyDialog(supportFragmentManager, false)
                        setResult(RESULT_OK)
                    }
                } else if (PreferenceUtils.getPreferences(this).getBoolean("pref_old_pro_auth_from_pro", false)) {
                    PreferenceUtils.getPreferences(this).edit {
                        putBoolean("pref_old_pro_auth_from_pro", false)
                    }
                    CommonUtils.setCloudBackupEnabled(this, true)
                    accountRouter.showDownloadOnlyDialog(supportFragmentManager, true)
                    setResult(RESULT_OK)
                }
            }
            303 -> {
                // The pro state is refreshed and pending unlocks run whatever the result; backup,
                // dialog and RESULT_OK follow only on success.
                lifecycleScope.launchWhenResumed {
                    viewModel.invalidateGoProCache()
                    viewModel.getNewestUserProState()
                    runPendingUnlockActions()
                    if (resultCode == RESULT_OK) {
                        CommonUtils.setCloudBackupEnabled(this@WorkActivity, true)
                        accountRouter.showDownloadOnlyDialog(supportFragmentManager, false)
                        setResult(RESULT_OK)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val zeroIndex = 0
    }
}
