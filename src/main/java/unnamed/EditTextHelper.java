/*
 * Bridges EditText widgets and HTML content. The rich-text editor is filled from an HTML fragment
 * that is wrapped in html/body tags, parsed by a SAX reader into spans and appended to the editor.
 * Its HTML is read back with that wrapper and list-adjacent line breaks stripped, so the two
 * directions roughly round-trip. Separately, input actions are allowed only while a field is under
 * its length limit, and cursor moves ignore failures.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ParagraphStyle;
import android.widget.EditText;
import android.widget.Toast;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.R;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.NoSuchElementException;

import java.util.Iterator;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class EditTextHelper {

    /**
     * Only the max of the first LengthFilter among the field's filters is checked; with no such
     * filter the action always runs. Example: with max 100, a length of 99 runs the action, while
     * a length of 100 shows the toast with 100 filled into the message.
     */
    public static final void enforceMaxLength(EditText editText, Function0<Unit> action) {
        InputFilter[] filters = editText.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "filters");

        // The sequence is lazy, so only filters up to the first LengthFilter are examined.
        Sequence filter = SequencesKt.mapNotNull(ArraysKt.asSequence(filters), LengthFilterExtractor.INSTANCE);

        Iterator iterator = filter.iterator();
        InputFilter.LengthFilter filter2 = (InputFilter.LengthFilter) (!iterator.hasNext() ? null : iterator.next());

        if (filter2 == null) {
            action.invoke();
            return;
        }

        int max = filter2.getMax();
        if (editText.length() < max) {
            action.invoke();
        } else {
            Context context = editText.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = editText.getContext().getString(R.string.work_exceed_max_length);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.work_exceed_max_length)");
            String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(max)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");

            Toast.makeText(context, format, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parsed result is appended to whatever the editor already holds; the editor is not
     * cleared first.
     */
    public static final void setHtml(AREditText editText, String html) {
        SpannableStringBuilder spannableStringBuilder;
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(html, "html");
        String wrappedHtml = "<html><body>" + html + "</body></html>";
        HtmlSupport.appContext = editText.h_3.getApplicationContext();
        AreImageLoader areImageLoader = new AreImageLoader(editText.h_3, editText);
        HtmlTagHandler tagHandler = new HtmlTagHandler();
        TagSoupParser tagSoupParser = new TagSoupParser();
        try {
            // Checked SAX exceptions from configuring the parser and from parsing are rethrown
            // unchecked, so callers see a RuntimeException and setHtml declares none.
            tagSoupParser.setProperty("http://www.markup-parser.example/tagsoup/properties/schema", HtmlSupport.ParserConfig.parserPath);
        } catch (SAXNotRecognizedException sAXNotRecognizedException) {
            throw new RuntimeException(sAXNotRecognizedException);
        } catch (SAXNotSupportedException sAXNotSupportedException) {
            throw new RuntimeException(sAXNotSupportedException);
        }
        HtmlSpannedConverter converter = new HtmlSpannedConverter(wrappedHtml, areImageLoader, tagHandler, tagSoupParser, 1);
        // The converter must be registered as content handler before parse, or converter.output is
        // never filled.
        converter.reader.setContentHandler(converter);
        try {
            converter.reader.parse(new InputSource(new StringReader(converter.source)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        }
        int flags = 0;
        for (Object obj : converter.output.getSpans(0, converter.output.length(), ParagraphStyle.class)) {
            int spanStart = converter.output.getSpanStart(obj);
            int spanEnd = converter.output.getSpanEnd(obj);
            // A paragraph ending in two line breaks keeps only the first one
            if (spanEnd - 2 >= 0 && converter.output.charAt(spanEnd - 1) == '\n' && converter.output.charAt(spanEnd - 2) == '\n') {
                spanEnd--;
            }
            // Spans left empty by the trim are dropped. Example: a span over [4,5) where chars 3
            // and 4 are both '\n' has its end moved to 4, which equals its start, so it is
            // removed.
            if (spanEnd == spanStart) {
                converter.output.removeSpan(obj);
            } else if (obj instanceof MarkerParagraphSpan) {
                // These spans start with a zero-width space marker
                if (converter.output.charAt(spanStart) != 8203) {
                    converter.output.insert(spanStart, "\u200B");
                }
                if (converter.output.charAt(spanEnd - 1) == '\n') {
                    spanEnd--;
                }
                spannableStringBuilder = converter.output;
                flags = 18;
                spannableStringBuilder.setSpan(obj, spanStart, spanEnd, flags);
            } else {
                spannableStringBuilder = converter.output;
                flags = 51;
                spannableStringBuilder.setSpan(obj, spanStart, spanEnd, flags);
            }
        }
        SpannableStringBuilder spannableStringBuilder2 = converter.output;
        // The static flag m is false only while the parsed text is appended and is set back to
        // true right after.
        AREditText.m = false;
        editText.getEditableText().append(spannableStringBuilder2);
        AREditText.m = true;
        CharSequence text = editText.getText();
        if (text != null) {
            int length = text.length();
            // Every '\n' in the whole editor text is counted. Example: "abc\n" has a count of 1
            // and ends in a break, so it becomes "abc"; "a\nb\n" has a count of 2 and is left as
            // is.
            int count = 0;
            for (int i = 0; i < length; i++) {
                char charAt = text.charAt(i);
                // The literal "\n" is always one character, so neither exception below can be
                // thrown; each character is simply compared with '\n'.
                Intrinsics.checkNotNullParameter("\n", "$this$single");
                int length2 = "\n".length();
                if (length2 == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                if (length2 != 1) {
                    throw new IllegalArgumentException("Char sequence has more than one element.");
                }
                if (charAt == "\n".charAt(0)) {
                    count++;
                }
            }
            // A single trailing line break is dropped
            if (count == 1 && StringsKt.endsWith(text, "\n", false)) {
                Intrinsics.checkNotNullParameter(text, "$this$removeSuffix");
                Intrinsics.checkNotNullParameter("\n", "suffix");
                editText.setText(text.subSequence(0, StringsKt.endsWith(text, "\n", false) ? text.length() - "\n".length() : text.length()));
            }
        }
    }

    /**
     * The wrapper is removed only when the string both starts with "<html><body>" and ends with
     * "</body></html>" and is long enough to hold both; otherwise the HTML is kept whole.
     */
    public static final String getTrimmedHtml(AREditText editText) {
        String html;
        Intrinsics.checkNotNullParameter(editText, "<this>");
        String html2 = editText.getHtml();
        Intrinsics.checkNotNullExpressionValue(html2, "html");
        Intrinsics.checkNotNullParameter(html2, "$this$removeSurrounding");
        Intrinsics.checkNotNullParameter("<html><body>", "prefix");
        Intrinsics.checkNotNullParameter("</body></html>", "suffix");
        int length = html2.length();
        int length2 = "<html><body>".length();
        if (length >= "</body></html>".length() + length2 && StringsKt.startsWith(html2, "<html><body>", false)
                && StringsKt.endsWith(html2, "</body></html>", false)) {
            html2 = html2.substring("<html><body>".length(), html2.length() - "</body></html>".length());
            Intrinsics.checkNotNullExpressionValue(html2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        }
        // The replacements run in order: breaks before ol, before ul, after ol, after ul. Example:
        // "x<br>\n<ol>" becomes "x<ol>", and "</ul>\n<br>y" becomes "</ul>y".
        html = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(html2,
                "<br>\n<ol", "<ol", false), "<br>\n<ul", "<ul", false), "</ol>\n<br>", "</ol>", false),
                "</ul>\n<br>", "</ul>", false);
        // Strip trailing line breaks and <br> tags
        while (StringsKt.endsWith(html, "\n", false) || StringsKt.endsWith(html, "<br>", false)) {
            // Example: "<p>a</p><br>\n<br>" loses "<br>", then "\n", then "<br>" over two passes
            // and ends as "<p>a</p>".
            html = StringsKt.removeSuffix(StringsKt.removeSuffix(html, "\n"), "<br>");
        }
        return html;
    }

    /**
     * Any exception from setSelection, such as one for a position past the text, is swallowed, so
     * the cursor just stays where it was.
     */
    public static final void setSafeSelection(EditText editText, int position) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        try {
            editText.setSelection(position);
        } catch (Exception e) {
        }
    }
}
