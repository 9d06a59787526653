// Stand-in for the HTML-to-spans converter of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no
// registry), with only the members EditTextHelper.setHtml uses: source, reader, output. Its parser TagSoupParser
// hands it the source; it reads it with android.text.Html (the image getter AreImageLoader, the tag handler
// HtmlTagHandler for text sizes) and turns the list items of <ol> and <ul> into ListNumberSpan, numbered from 1 in
// each list.
package unnamed;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlSpannedConverter {
    private static final Pattern SPAN_TAG = Pattern.compile("<span\\b[^>]*>|</span\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern FONT_SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

    public final String source;
    public final TagSoupParser reader;
    public final SpannableStringBuilder output = new SpannableStringBuilder();

    private final Html.ImageGetter imageGetter;
    private final HtmlTagHandler tagHandler;
    private final int flags;

    public HtmlSpannedConverter(String source, Html.ImageGetter imageGetter, HtmlTagHandler tagHandler,
                                TagSoupParser reader, int flags) {
        this.source = source;
        this.imageGetter = imageGetter;
        this.tagHandler = tagHandler;
        this.reader = reader;
        this.flags = flags;
    }

    /** Called by TagSoupParser.parse with the whole source. */
    void convert(String html) {
        // The editor keeps each list item on its own line, as it keeps each paragraph.
        int mode = flags | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST;
        output.append(Html.fromHtml(renameSizeSpans(html), mode, imageGetter, tagHandler));
        numberListItems();
    }

    /** android.text.Html reads no font-size: such spans become <asizeN> ... </asizeN> for HtmlTagHandler. */
    private static String renameSizeSpans(String html) {
        Matcher matcher = SPAN_TAG.matcher(html);
        Deque<String> open = new ArrayDeque<>();
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String tag = matcher.group();
            String replacement = tag;
            if (tag.startsWith("</")) {
                String name = open.isEmpty() ? "" : open.pop();
                if (!name.isEmpty()) replacement = "</" + name + ">";
            } else {
                Matcher size = FONT_SIZE.matcher(tag);
                String name = size.find() ? HtmlTagHandler.SIZE_TAG + size.group(1) : null;
                open.push(name == null ? "" : name);
                if (name != null) replacement = "<" + name + ">";
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private void numberListItems() {
        BulletSpan[] items = output.getSpans(0, output.length(), BulletSpan.class);
        Arrays.sort(items, Comparator.comparingInt(output::getSpanStart));
        int number = 0;
        int previousEnd = -1;
        for (BulletSpan item : items) {
            int start = output.getSpanStart(item);
            int end = output.getSpanEnd(item);
            number = start == previousEnd ? number + 1 : 1;
            previousEnd = end;
            output.removeSpan(item);
            output.setSpan(new ListNumberSpan(number), start, end, Spanned.SPAN_PARAGRAPH);
        }
    }
}
