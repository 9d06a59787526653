package unnamed;

import android.graphics.Typeface;

import java.util.Map;

public abstract class AbstractBarcodeWriter implements BarcodeWriter {
    public AbstractBarcodeWriter(int defaultEncodeType) {
    }

    public abstract boolean hasChecksum();

    public abstract void setTypeface(Typeface tf, boolean ignoreChecksum);

    public abstract void setHeight(int pixels);

    /**
     * Default version of the margin
     * @return the margin that is seen on the original bar code
     */
    public int getDefaultMargin() {
        return 10;
    }

    public abstract boolean[] encodeToPattern(String contents);

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                             Map<EncodeHintType,?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: "
                    + width + 'x' + height);
        }

        // The MARGIN hint overrides the default. Its toString must parse as an int or
        // NumberFormatException is thrown.
        int sidesMargin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeToPattern(contents);
        int inputWidth = code.length;
        // The margin is added once to the code width, not once per side.
        int codeWidth = inputWidth + sidesMargin;
        int outputWidth = Math.max(width, codeWidth);
        // A height of 0 still yields one row.
        int outputHeight = Math.max(1, height);

        // This is at least 1 because outputWidth is never below codeWidth. For example, width 200
        // with a 67-module code and margin 10 gives codeWidth 77, multiple 2 and leftPadding
        // (200-134)/2 = 33.
        final int multiple = outputWidth / codeWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }

        return output;
    }

    /**
     * Writes runs of alternating values into {@code output}, starting at {@code pos}
     * with {@code startColor}. Each entry of {@code code} is the length of one run.
     *
     * @return the total number of values written
     */
    public static int fillRuns(boolean[] output, int pos, int[] code, boolean startColor) {
        boolean color = startColor;
        int totalLen = 0;
        for(int idx = 0; idx < code.length; idx++) {
            int len = code[idx];
            for (int jdx = 0; jdx < len; jdx++) {
                // The caller must size output to hold pos plus the sum of code, or an
                // ArrayIndexOutOfBoundsException is thrown.
                output[pos] = color;
                pos++;
            }
            totalLen += len;
            //flip color after each segment
            color = !color;

        }
        return totalLen;
    }

    public abstract void runOnLayout(Runnable r);

    public abstract void runAsync(Runnable r);
}
