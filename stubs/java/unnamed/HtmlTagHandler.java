// Stand-in for the tag handler of the rich-text editor ARE's HTML reader (com.chinalwb.are; JitPack only, served by no
// registry): android.text.Html hands it the tags it does not know. It reads the text sizes AREditText.getHtml writes
// (<span style="font-size:Npx">, renamed by HtmlSpannedConverter to <asizeN>) back as AbsoluteTextSizeSpan; others
// (<ol>) are ignored.
package unnamed;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {
    static final String SIZE_TAG = "asize";

    private static final class SizeMark {
        final int size;

        SizeMark(int size) {
            this.size = size;
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.startsWith(SIZE_TAG)) return;
        int length = output.length();
        if (opening) {
            output.setSpan(new SizeMark(Integer.parseInt(tag.substring(SIZE_TAG.length()))), length, length,
                    Spanned.SPAN_MARK_MARK);
            return;
        }
        SizeMark[] marks = output.getSpans(0, length, SizeMark.class);
        if (marks.length == 0) return;
        SizeMark mark = marks[marks.length - 1];
        int start = output.getSpanStart(mark);
        output.removeSpan(mark);
        if (start < length) {
            output.setSpan(new AbsoluteTextSizeSpan(mark.size), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
