/*
 * SuperscriptSpan subclass that adds no behaviour of its own.
 */
package unnamed;

import android.text.style.SuperscriptSpan;

public class SuperscriptTextSpan extends SuperscriptSpan {
}
