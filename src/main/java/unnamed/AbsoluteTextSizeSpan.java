/*
 * Size span that reports its fixed size through the TextSizeSpan interface.
 */
package unnamed;

import android.text.style.AbsoluteSizeSpan;

public class AbsoluteTextSizeSpan extends AbsoluteSizeSpan implements TextSizeSpan {
    public AbsoluteTextSizeSpan(int i) {
        // Passing true makes the size density-independent pixels.
        super(i, true);
    }

    @Override
    public int getAbsoluteSize() {
        return getSize();
    }
}
