// Stand-in for AREditText of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no registry): an
// EditText whose text carries the editor's spans (bold, size, colour, alignment, numbered lists), with only the
// members the app calls: selectionListener (run when the selection moves), m (while true, each edit renumbers the
// numbered lists; turned off while text is set in bulk), h_3 (the editor's context) and getHtml (the text and its
// spans as HTML, inside <html><body>).
package com.chinalwb.are;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ListNumberSpan;
import unnamed.SpanNumbering;

public class AREditText extends AppCompatEditText {
    public static boolean m = true;
    private static final Pattern PARAGRAPH = Pattern.compile("^<p[^>]*>(.*)</p>\\s*$", Pattern.DOTALL);

    public final Context h_3;

    public AREditText(Context context) {
        this(context, null);
    }

    public AREditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        h_3 = context;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (m) renumberLists(s);
            }
        });
    }

    /** Each list starts at 1: a numbered paragraph with none just before it heads one. */
    private static void renumberLists(Editable text) {
        ListNumberSpan[] spans = text.getSpans(0, text.length(), ListNumberSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        for (ListNumberSpan span : spans) {
            int start = text.getSpanStart(span);
            if (start > 0 && text.getSpans(start - 1, start - 1, ListNumberSpan.class).length > 0) continue;
            span.number = 1;
            SpanNumbering.renumberSpans(text.getSpanEnd(span), text, 1);
        }
    }

    /** Run when the selection moves (the work editor's toolbar state, DispatchRunnable2 kind 8). */
    public Runnable selectionListener;

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) selectionListener.run();
    }

    public String getHtml() {
        Editable text = getEditableText();
        StringBuilder html = new StringBuilder("<html><body>");
        boolean inList = false;
        int start = 0;
        while (start < text.length()) {
            int newline = indexOf(text, '\n', start);
            int end = newline < 0 ? text.length() : newline;
            Spanned line = (Spanned) text.subSequence(start, end);
            boolean listItem = text.getSpans(start, Math.max(start, end - 1), ListNumberSpan.class).length > 0;
            String paragraph = Html.toHtml(line, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
            if (listItem) {
                if (!inList) html.append("<ol>");
                inList = true;
                Matcher matcher = PARAGRAPH.matcher(paragraph);
                html.append("<li>").append(matcher.matches() ? matcher.group(1) : paragraph.trim()).append("</li>");
            } else {
                if (inList) html.append("</ol>");
                inList = false;
                html.append(line.length() == 0 ? "<br>" : paragraph.trim());
            }
            html.append('\n');
            start = end + 1;
        }
        if (inList) html.append("</ol>");
        return html.append("</body></html>").toString();
    }

    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == c) return i;
        }
        return -1;
    }
}
