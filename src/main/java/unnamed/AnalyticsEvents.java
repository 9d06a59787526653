/*
 * Validates analytics event names and logs them through Timber. Tracker.INSTANCE.track takes an
 * event and a position and drops blank positions. It checks the event against a fixed allow-list
 * and logs the position under the event's tag, prefixing it with the event for a few
 * purchase-style events.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public interface AnalyticsEvents {
    public static final int INITIAL_VALUE = createInitialValue();

    /**
     * Always yields 0, so INITIAL_VALUE is 0.
     */
    static int createInitialValue() {
        return 0;
    }

    public final static class Tracker {
        public static final Tracker INSTANCE = new Tracker();

        public final void track(String event, String position) {
            Intrinsics.checkNotNullParameter(position, "position");
            // A blank position ends the call before the tag is set or the event is checked, so
            // even an unknown event is ignored without an exception.
            if (StringsKt.isBlank(position)) {
                return;
            }
            // The tag applies to the next Timber log call, the info line at the end; a null event
            // then reaches the switch and throws NullPointerException.
            Timber.Forest.tag(event);
            switch (event) {
                case "order":
                case "buy":
                case "show":
                    // For example, track("buy", "home") logs the message buy_home.
                    position = event + "_" + position;
                    break;
                case "task_daily_to_finish":
                case "mood_sticker_save":
                case "mood_use":
                case "widget_use":
                case "popupmsg_show":
                case "popupmsg_click":
                case "popupmsg_close":
                case "home_banner_show":
                case "home_banner_click":
                case "save_note":
                case "save_diarycover":
                case "save_diarysticker":
                case "save_sticker":
                case "save_notebook_other":
                case "save_notebook_background":
                case "save_notebook_template":
                case "save_notebook_font":
                case "save_notebook_font_color":
                case "save_notebook_brush":
                case "save_notebook_brush_color":
                case "save_notebook_sticker":
                case "save_notebook_sticker_color":
                case "edit_notebook_repeat":
                case "save_countdownbg":
                case "explore_word_copy":
                case "explore_sentence_daily":
                case "explore_answer_book":
                case "save_font":
                case "banner_show":
                case "banner_click":
                case "function_click":
                case "show_homemenu":
                case "click_homemenu":
                    break;
                default:
                    throw new IllegalArgumentException(event + ", " + position);
            }
            Timber.Forest.i(position, new Object[0]);
        }
    }
}
