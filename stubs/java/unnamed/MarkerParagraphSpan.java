// Stand-in for the marker type of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no registry):
// a paragraph span whose paragraph starts with a zero-width space, kept inclusive at both ends when
// EditTextHelper.setHtml fixes the paragraph spans it read. The spans this reader makes (alignment, ListNumberSpan)
// are plain paragraph spans.
package unnamed;

import android.text.style.ParagraphStyle;

public interface MarkerParagraphSpan extends ParagraphStyle {
}
