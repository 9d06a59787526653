/*
 * Refreshes which items of a FastAdapter list are checked once a paged list arrives, for one of
 * four screens chosen by the constructor used. Each constructor fixes type and stores the screen
 * object as target and one helper (Context, list binding or RecyclerView) as extra, and run casts
 * both back according to type. Every branch does nothing when the paged list is null or empty, and
 * most also skip when the screen's view is gone. The timer style and frame branches also
 * re-register LiveData observers so later selection changes keep the list in sync.
 */
package unnamed;

import android.content.Context;
import unnamed.LiveDataObserverKt;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.FontSettingsFragment;
import com.dornenex.toxx.app.settings.MatchFontNameLambda;
import com.dornenex.toxx.app.timer.style.TimerStyleFragment;
import com.dornenex.toxx.app.work.WorkActivity;
import com.dornenex.toxx.app.work.frame.FrameFragment;
import com.dornenex.toxx.app.work.frame.FrameListObserver;
import com.dornenex.toxx.app.work.frame.ItemIdHighlighter;
import androidx.paging.PagedList;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterActionRunnable implements Runnable {
    /**
     * 0 is font settings, 1 is timer styles and 2 is work activity fonts; any other value,
     * including the 3 set by the last constructor, runs the frame branch.
     */
    public final int type;
    /**
     * Owning screen; its runtime class must match type or the cast in run throws
     * ClassCastException.
     */
    public final Object target;
    public final FastAdapter fastAdapter;
    /**
     * The paged list delivered to the adapter; run reads only whether it is null and its size.
     */
    public final PagedList item;
    /**
     * Type-dependent helper: a Context for 0, a TimerStyleListBinding for 1, and a RecyclerView
     * for 2 and 3.
     */
    public final Object extra;

    @Override
    public final void run() {
        int type = this.type;
        // Stays null unless the timer style branch finds a selected style.
        Long styleId = null;
        switch (type) {
            case 0: {
                PagedList item = this.item;
                FontSettingsFragment fragment = (FontSettingsFragment) target;
                Context context = (Context) extra;
                FastAdapter fastAdapter = this.fastAdapter;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fastAdapter, "$fastAdapter");
                // getView() is null before the view is created and after it is destroyed, so the
                // refresh is skipped then.
                if (item != null && item.size() != 0 && fragment.getView() != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The saved font name, or null when none is stored; MatchFontNameLambda
                    // receives it as is.
                    String font = PreferenceUtils.getPreferences(context).getString("pref_font", null);
                    FastAdapterUtilsKt.updateCheckedItems(fastAdapter, new MatchFontNameLambda(font));
                }
                return;
            }
            case 1: {
                PagedList item = this.item;
                TimerStyleFragment fragment = (TimerStyleFragment) target;
                FastAdapter fastAdapter = this.fastAdapter;
                TimerStyleListBinding binding = (TimerStyleListBinding) extra;
                int resultNone = TimerStyleFragment.RESULT_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fastAdapter, "$fastAdapter");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                if (item != null && item.size() != 0 && fragment.isViewAvailable()) {
                    TimerStyleEntity style = fragment.getViewModel().selectedStyle.getValue();
                    if (style != null) {
                        styleId = style.timerId;
                    }
                    // Chooses the check rule by the selected id: null checks nothing,
                    // Long.MIN_VALUE uses ItemFilter with the whole style, Long.MIN_VALUE + 1 uses
                    // ItemFilter2, and any other id uses TimerStyleIdAction. Example: id 42 fails
                    // both sentinel tests and reaches TimerStyleIdAction(42, binding, fragment).
                    if (styleId == null || styleId.longValue() != Long.MIN_VALUE) {
                        Function1 action;
                        if (styleId == null || styleId.longValue() != -9223372036854775807L) {
                            if (styleId != null) {
                                action = new TimerStyleIdAction(styleId, binding, fragment);
                                FastAdapterUtilsKt.updateCheckedItems(fastAdapter, action);
                            }
                        } else {
                            action = ItemFilter2.INSTANCE;
                            FastAdapterUtilsKt.updateCheckedItems(fastAdapter, action);
                        }
                    } else {
                        FastAdapterUtilsKt.updateCheckedItems(fastAdapter, new ItemFilter(style));
                    }
                    // The first item is changed only when it is a TimerStyleDeviceItem and the id
                    // is not Long.MIN_VALUE; a null id also qualifies.
                    if (fastAdapter.getItem(0) instanceof TimerStyleDeviceItem && (styleId == null || styleId.longValue() != Long.MIN_VALUE)) {
                        FastAdapterUtilsKt.modifyItem(fastAdapter, 0, TimerStyleFirstItemAction.INSTANCE);
                    }
                    // Removing existing observers first keeps a single TimerStylesObserver on the
                    // view lifecycle even when this runnable runs on every list update.
                    fragment.getViewModel().selectedStyle.removeObservers(fragment.getViewLifecycleOwner());
                    LiveDataObserverKt.observe(fragment, fragment.getViewModel().selectedStyle, new TimerStylesObserver(fragment, fastAdapter));
                }
                return;
            }
            case 2: {
                PagedList item = this.item;
                WorkActivity activity = (WorkActivity) target;
                RecyclerView recyclerView = (RecyclerView) extra;
                FastAdapter fastAdapter = this.fastAdapter;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(recyclerView, "$this_run");
                Intrinsics.checkNotNullParameter(fastAdapter, "$fastAdapter");
                if (item != null && item.size() != 0) {
                    int resultNone = WorkActivity.zeroIndex;
                    // A font tag on the focused editor takes priority over the saved preference; a
                    // non-String tag or no focused editor falls back to pref_font.
                    EditText editText = activity.getFocusedEditor();
                    Object tag;
                    if (editText == null) {
                        tag = null;
                    } else {
                        tag = editText.getTag(R.id.tag_font_url);
                    }
                    String font;
                    if (tag instanceof String) {
                        font = (String) tag;
                    } else {
                        font = null;
                    }
                    if (font == null) {
                        Context context = recyclerView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        font = PreferenceUtils.getPreferences(context).getString("pref_font", null);
                    }
                    // font can still be null here when neither the tag nor the preference has a
                    // value.
                    FastAdapterUtilsKt.updateCheckedItems(fastAdapter, new FontMatchLambda(font, recyclerView));
                }
                return;
            }
            default: {
                PagedList item = this.item;
                FrameFragment fragment = (FrameFragment) target;
                FastAdapter fastAdapter = this.fastAdapter;
                RecyclerView recyclerView = (RecyclerView) extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fastAdapter, "$fastAdapter");
                Intrinsics.checkNotNullParameter(recyclerView, "$this_run");
                if (item != null && item.size() != 0 && fragment.isViewAvailable()) {
                    int resultNone = FrameFragment.RESULT_NONE;
                    FrameDetail currentFrame = fragment.getViewModel().getCurrentFrame();
                    // With no current frame, the first item is selected only when neither frame
                    // events nor the frame trigger hold a value; otherwise nothing changes in this
                    // branch.
                    if (currentFrame == null) {
                        if (fragment.getViewModel().getFrameEvents().getValue() == null && fragment.getViewModel().getFrameTrigger().getValue() == null) {
                            // getItem(0) may return null, and then only the observer is
                            // re-registered.
                            BaseFrameItem<?> first = (BaseFrameItem<?>) fastAdapter.getItem(0);
                            if (first != null) {
                                fragment.getViewModel().selectFrame(first.getModel());
                                RecyclerViewUtilsKt.postItem(recyclerView, first);
                            }
                            // Observers are removed for the fragment owner before
                            // FrameListObserver is added, so repeated runs do not stack observers.
                            fragment.getViewModel().getFrameSourceState().removeObservers(fragment);
                            LiveDataObserverKt.observe(fragment, fragment.getViewModel().getFrameSourceState(), new FrameListObserver(fragment));
                        }
                    } else {
                        long frameId = currentFrame.id;
                        // With a current frame, items are checked by matching its id, and the
                        // RecyclerView is handed to ItemIdHighlighter.
                        FastAdapterUtilsKt.updateCheckedItems(fastAdapter, new ItemIdHighlighter(frameId, recyclerView));
                    }
                }
                return;
            }
        }
    }

    /**
     * Type 0, the font settings screen; context supplies the preferences read in run.
     */
    public AdapterActionRunnable(PagedList timerStyleState, FontSettingsFragment fontSettingsFragment, Context context, FastAdapter fastAdapterRef) {
        type = 0;
        this.item = timerStyleState;
        this.target = fontSettingsFragment;
        this.extra = context;
        this.fastAdapter = fastAdapterRef;
    }

    /**
     * Type 1, the timer style screen; the binding is passed on to TimerStyleIdAction.
     */
    public AdapterActionRunnable(PagedList timerStyleState, TimerStyleFragment timerStyleFragment, FastAdapter fastAdapterRef, TimerStyleListBinding timerStyleListBinding) {
        type = 1;
        this.item = timerStyleState;
        this.target = timerStyleFragment;
        this.fastAdapter = fastAdapterRef;
        this.extra = timerStyleListBinding;
    }

    /**
     * Type 2, the work activity; the RecyclerView goes to FontMatchLambda and supplies a Context
     * for the preference fallback.
     */
    public AdapterActionRunnable(PagedList timerStyleState, WorkActivity workActivity, RecyclerView recyclerView, FastAdapter fastAdapterRef) {
        type = 2;
        this.item = timerStyleState;
        this.target = workActivity;
        this.extra = recyclerView;
        this.fastAdapter = fastAdapterRef;
    }

    /**
     * Type 3, the frame screen; argument order differs from type 2, with the adapter before the
     * RecyclerView.
     */
    public AdapterActionRunnable(PagedList timerStyleState, FrameFragment frameFragment, FastAdapter fastAdapterRef, RecyclerView recyclerView) {
        type = 3;
        this.item = timerStyleState;
        this.target = frameFragment;
        this.fastAdapter = fastAdapterRef;
        this.extra = recyclerView;
    }
}
