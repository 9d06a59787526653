/*
 * Loads a gzip resource holding two length-prefixed byte blocks, the suffix rules and the
 * exception rules, and matches domain labels against them. readDatabase reads both blocks, stores
 * them under the object lock, and only then releases the latch, so anyone waiting on it sees both
 * arrays set. findMatch binary-searches one block for the labels from a given index onward, joined
 * by dots. The static arrays give shared values for a single "*" label, an empty rule and a "*"
 * rule.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PublicSuffixDatabase {

    public static final byte[] WILDCARD_LABEL;

    public static final String[] EMPTY_RULE;

    public static final String[] WILDCARD_RULE;

    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * Counted down once, after both blocks are stored. If the resource is missing, this method
     * never releases it.
     */
    public final CountDownLatch loaded = new CountDownLatch(1);

    public byte[] suffixBytes;

    public byte[] exceptionBytes;

    public final void readDatabase() throws EOFException {
        InputStream resourceAsStream = PublicSuffixDatabase.class.getResourceAsStream("publicsuffixes.gz");
        if (resourceAsStream != null) {
            GzipInputSource gzipSource = new GzipInputSource(IoStreams.source(resourceAsStream, new IoTimeout()));
            BufferedByteSource source = new BufferedByteSource(gzipSource);
            byte[] suffixData;
            byte[] exceptionData;
            try {
                // The layout is a 4-byte length followed by that many bytes, first for the suffix
                // rules and then for the exception rules.
                suffixData = new byte[source.readInt()];
                source.readFully(suffixData);
                exceptionData = new byte[source.readInt()];
                source.readFully(exceptionData);
            } finally {
                // The source is closed even if a read throws, and in that case neither field is
                // assigned.
                CloseUtils.closeQuietly(source);
            }
            // Both arrays are assigned together under the lock before countDown runs.
            synchronized (this) {
                this.suffixBytes = suffixData;
                this.exceptionBytes = exceptionData;
            }
            this.loaded.countDown();
        }
    }

    // Binary search over the newline-separated entries for the given labels joined by dots.
    public static String findMatch(byte[] bytes, byte[][] labels, int labelIndex) {
        int end;
        int labelByte;
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            // The midpoint may land inside an entry, so the scan backs up to the previous newline
            // (10), or to -1 when the entry is the first one.
            int mid = ((high - low) / 2) + low;
            while (mid > -1 && bytes[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int length = 1;
            // Finds the newline that ends the entry, so every entry must be followed by a newline.
            while (true) {
                end = start + length;
                if (bytes[end] == 10) {
                    break;
                }
                length++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            int labelOffset = 0;
            int entryOffset = 0;
            boolean expectDot = false;
            int compareResult;
            while (true) {
                // Between labels, a dot (46) is compared instead of a label byte. labelOffset was
                // set to -1, so the increment after the dot brings it to 0 for the next label.
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][labelOffset] & 255;
                }
                // Bytes are compared as unsigned values. A positive result means the labels sort
                // after this entry.
                compareResult = labelByte - (bytes[start + entryOffset] & 255);
                if (compareResult == 0) {
                    entryOffset++;
                    labelOffset++;
                    if (entryOffset == entryLength) {
                        break;
                    } else if (labels[currentLabel].length != labelOffset) {
                        continue;
                    } else if (currentLabel == labels.length - 1) {
                        break;
                    } else {
                        currentLabel++;
                        expectDot = true;
                        labelOffset = -1;
                    }
                } else {
                    break;
                }
            }
            // A positive result moves low past this entry and a negative one moves high before it.
            // Zero means one side ran out, so the remaining lengths decide.
            if (compareResult >= 0) {
                if (compareResult <= 0) {
                    int entryRemaining = entryLength - entryOffset;
                    int labelsRemaining = labels[currentLabel].length - labelOffset;
                    while (true) {
                        currentLabel++;
                        if (currentLabel >= labels.length) {
                            break;
                        }
                        labelsRemaining += labels[currentLabel].length;
                    }
                    // Fewer remaining label bytes mean the key is shorter and sorts first, and
                    // equal counts mean an exact match. For example, labels "co", "uk" against the
                    // entry "co.uk" match all 5 bytes with 0 left on each side, so "co.uk" is
                    // returned.
                    if (labelsRemaining < entryRemaining) {
                        high = start - 1;
                    } else if (labelsRemaining <= entryRemaining) {
                        return new String(bytes, start, entryLength, CloseUtils.DEFAULT_CHARSET);
                    } else {
                        low = end + 1;
                    }
                } else {
                    low = end + 1;
                }
            } else {
                high = start - 1;
            }
        }
        // Returns null when no entry equals the joined labels.
        return null;
    }

    static {
        byte b = 42;
        WILDCARD_LABEL = new byte[]{b};
        EMPTY_RULE = new String[0];
        WILDCARD_RULE = new String[]{"*"};
    }
}
