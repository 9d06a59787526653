/*
 * A ByteString whose bytes are spread over several arrays instead of one. directory has two halves
 * of segments.length ints each: the first half holds each segment's cumulative end offset in the
 * logical string, the second holds where that segment's bytes start inside its array. Reads,
 * comparisons, hashing, digesting and writing walk the segments in order using both halves.
 * Conversion to text and serialization first flatten the bytes into a contiguous ByteString.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    public final transient int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The parent is given ByteString.d.c as its data, while the overrides below read segments
        // and directory.
        super(ByteString.d.c);

        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
        // Each segment's slice goes to the digest in order; a slice starts at its stored array
        // position and its length is the difference between consecutive cumulative ends. With
        // directory {3, 8, 0, 2}, segment 0 gives bytes [0,3) and segment 1 gives bytes [2,7).
        MessageDigest digest = MessageDigest.getInstance(algorithm);

        int segmentCount = this.segments.length;
        int start = 0;

        for (int index = 0; index < segmentCount; index++) {
            int byteCount = this.directory[segmentCount + index];
            int size = this.directory[index];
            digest.update(this.segments[index], byteCount, size - start);
            start = size;
        }

        byte[] digestBytes = digest.digest();
        Intrinsics.checkNotNullExpressionValue(digestBytes, "digestBytes");

        return new ByteString(digestBytes);
    }

    @Override
    public int size() {
        // The last cumulative end is the total length.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by content against any ByteString, segmented or not, once the lengths agree.
        if (other == this) return true;

        if (other instanceof ByteString) {
            ByteString byteString = (ByteString) other;

            if (byteString.size() == this.size() && this.rangeEquals(0, byteString, 0, this.size())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public byte getByte(int pos) {
        SegmentUtils.checkOffsetAndCount((long) this.directory[this.segments.length - 1], (long) pos, 1L);
        // The segment index from SegmentUtils.segment becomes an array index by subtracting the
        // segment's logical start and adding its array position. With directory {3, 8, 0, 2}, pos
        // 5 is in segment 1 with logical start 3, so it reads index 5 - 3 + 2 = 4 of segments[1].
        int segmentId = SegmentUtils.segment(this, pos);
        int segmentOffset = segmentId == 0 ? 0 : this.directory[segmentId - 1];
        int segmentSize = this.directory[segments.length + segmentId];

        return segments[segmentId][(pos - segmentOffset) + segmentSize];
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");

        // A negative offset or a range running past the end returns false rather than throwing.
        // Each pass compares at most one segment's worth. For example, offset 2 and byteCount 4
        // with directory {3, 8, 0, 2} compare 1 byte from segment 0, then 3 bytes of segment 1
        // starting at array index 2.
        if (offset >= 0 && offset <= (this.size() - byteCount)) {
            int limit = offset + byteCount;
            int segmentId = SegmentUtils.segment(this, offset);

            while (offset < limit) {
                int segmentOffset = segmentId == 0 ? 0 : this.directory[segmentId - 1];
                int segmentSize = this.directory[segmentId] - segmentOffset;
                int segmentPos = this.directory[segments.length + segmentId];
                int buffer = Math.min(limit, segmentOffset + segmentSize) - offset;

                if (!other.rangeEquals(otherOffset, segments[segmentId], offset - segmentOffset + segmentPos, buffer)) {
                    return false;
                }

                otherOffset += buffer;
                offset += buffer;
                segmentId++;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so the hash is cached on the first call; content
        // whose hash really is 0 is recomputed on each call.
        int result = this.hashCode;

        if (result == 0) {
            result = 1;
            int offset = 0;
            int incr = segments.length;
            int start = 0;

            while (start < incr) {
                byte[] bytes = this.segments[start];
                int size = directory[incr + start];
                int end = this.directory[start];
                // limit is where the slice ends in its array: its array start plus the segment's
                // length.
                int limit = end - offset + size;

                for (int k = size; k < limit; ++k) {
                    result = 31 * result + bytes[k];
                }

                offset = end;
                ++start;
            }

            this.hashCode = result;
        }

        return result;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Unlike the ByteString overload, this one also requires otherOffset to lie inside the
        // array with room for byteCount bytes.
        if (offset >= 0 && offset <= (this.size() - byteCount) && otherOffset >= 0 && otherOffset <= (other.length - byteCount)) {
            int limit = offset + byteCount;
            int segmentId = SegmentUtils.segment(this, offset);
            while (offset < limit) {
                int segmentOffset = segmentId == 0 ? 0 : this.directory[segmentId - 1];
                int segmentSize = this.directory[segmentId] - segmentOffset;
                int segmentPos = this.directory[segments.length + segmentId];
                int buffer = Math.min(limit, segmentOffset + segmentSize) - offset;

                if (!SegmentUtils.arrayRangeEquals(this.segments[segmentId], offset - segmentOffset + segmentPos, other, otherOffset, buffer)) {
                    return false;
                }

                otherOffset += buffer;
                offset += buffer;
                segmentId++;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends the range to the buffer as one new Segment per segment touched, each pointing into
     * the existing array over just the chunk used.
     */
    @Override
    public void write(Buffer buffer, int offset, int byteCount) {
        int limit = offset + byteCount;
        int segmentId = SegmentUtils.segment(this, offset);
        while (offset < limit) {
            int segmentOffset = segmentId == 0 ? 0 : this.directory[segmentId - 1];
            int segmentSize = this.directory[segmentId] - segmentOffset;
            int segmentPos = this.directory[segments.length + segmentId];
            int buf = Math.min(limit, segmentOffset + segmentSize) - offset;
            int offsetVar = offset - segmentOffset;

            // Shares the segment's bytes with the buffer instead of copying them
            Segment segment = new Segment(
                    this.segments[segmentId], segmentPos + offsetVar, offsetVar + segmentPos + buf, true, false
            );

            // An empty buffer gets the first segment as a one-element ring that is its own prev
            // and next; later segments are pushed after the current tail, head.prev.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = buffer.head.prev;
                Intrinsics.checkNotNull(tail);
                tail.push(segment);
            }
            offset += buf;
            segmentId++;
        }

        // The buffer's size grows once by the whole range after all segments are linked.
        buffer.size = buffer.size + byteCount;
    }

    /**
     * Copies each segment's slice into one new array of size() bytes, in order; this contiguous
     * copy backs every text conversion below.
     */
    public byte[] flatten() {
        byte[] newBytes = new byte[size()];
        int offset = 0;
        int destPos = 0;
        int incr = segments.length;
        int start = 0;

        while (start < incr) {
            int end = this.directory[incr + start];
            int size = this.directory[start];

            byte[] bytes = this.segments[start];
            int copyLength = size - offset;

            // Despite the names, end here is the slice's start inside its array and size is the
            // cumulative end.
            ArrayUtils.copyRange(bytes, newBytes, destPos, end, end + copyLength);
            destPos += copyLength;
            offset = size;
            ++start;
        }

        return newBytes;
    }

    /**
     * Java serialization calls this and writes a plain flattened ByteString, so the transient
     * segments and directory are never written.
     */
    private final Object writeReplace() {
        ByteString intrinsicsString = this.toByteString();
        return intrinsicsString;
    }

    /**
     * a, e, j and toString all work on a flattened copy, building a new array on each call.
     */
    @Override
    public String a() {
        return toByteString().a();
    }

    @Override
    public String e() {
        return toByteString().e();
    }

    @Override
    public byte[] f() {
        // flatten always allocates, so the caller receives an array of its own.
        return flatten();
    }

    @Override
    public ByteString j() {
        return toByteString().j();
    }

    public final ByteString toByteString() {
        return new ByteString(flatten());
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }
}
