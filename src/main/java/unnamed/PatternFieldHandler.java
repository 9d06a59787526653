/*
 * Interface for a pattern field that prints and parses Integer values.
 */
package unnamed;

import java.io.IOException;
import java.text.ParsePosition;

public interface PatternFieldHandler extends yp2<Integer> {
    void print(fq formattable, Appendable out, cc formattingOptions, pv1 localDateTime, char patternChar, int count, int fractionLength) throws IOException;
    Integer parse(CharSequence text, ParsePosition parsePosition, cc formattingOptions, hq<?> context);

    /**
     * Interface fields are implicitly static and final, so this COUNT_OF_PATTERN_SYMBOLS key of
     * type Integer is created once and shared by every implementation.
     */
    t12<Integer> patternSymbolCount = createPatternSymbolCount();

    static t12<Integer> createPatternSymbolCount() {
        t12<String> stringKey = ec.b;
        return new t12<>("COUNT_OF_PATTERN_SYMBOLS", Integer.class);
    }
}
