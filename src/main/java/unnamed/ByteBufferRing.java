/*
 * Holds a fixed number of byte chunks sized from a height, and can turn them into a scaled row
 * matrix. index starts at -1, so current() fails until index is moved to a valid slot.
 */
package unnamed;

public final class ByteBufferRing {
    public final ByteChunk[] buffers;
    public final int stride;
    public final int count;
    public int index;

    // Rows are written bottom-up; every byte is repeated factorX times and every row factorY times.
    public byte[][] expandRows(int factorX, int factorY) {
        byte[][] expanded = new byte[count * factorY][stride * factorX];
        for (int i = 0; i < count * factorY; i++) {
            // Rows go in reverse order. With count 2 and factorY 3 there are 6 rows, and row i = 0
            // is built from chunk 0 and stored at index 5.
            int sourceIndex = (count * factorY) - i - 1;
            byte[] row = (byte[]) buffers[i / factorY].data;
            byte[] expandedRow = new byte[row.length * factorX];
            for (int j = 0; j < expandedRow.length; j++) {
                // Dividing j by factorX repeats each source byte. With factorX 2 the row becomes
                // b0, b0, b1, b1 and so on.
                expandedRow[j] = row[j / factorX];
            }
            expanded[sourceIndex] = expandedRow;
        }
        return expanded;
    }

    public ByteBufferRing(int count, int height) {
        this.buffers = new ByteChunk[count];
        for (int i = 0; i < this.buffers.length; i++) {
            // Each chunk holds (height + 4) * 17 + 1 bytes, for example 86 for height 1, while
            // stride is height * 17.
            this.buffers[i] = new ByteChunk((height + 4) * 17 + 1);
        }
        this.stride = height * 17;
        this.count = count;
        this.index = -1;
    }

    public ByteChunk current() {
        return this.buffers[this.index];
    }
}
