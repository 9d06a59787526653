/*
 * An immutable byte string that refers to a Buffer's segment arrays instead of copying them.
 * directory holds each segment's cumulative end offset in its first half and that segment's start
 * position within its array in its second half. Reads binary-search the first half to find a
 * segment. The text conversions, substring and toString first copy everything into a flat
 * ByteString.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedByteString2 extends ByteString {
	
	public final transient byte[][] segments;
	public final transient int[] directory;
	
	public SegmentedByteString2(Buffer buffer, int byteCount) {
		super(null);
		// Fails unless byteCount fits within the buffer's size.
		StreamUtil.checkOffsetAndCount(buffer.size, 0, byteCount);
		// Pass 1: Calculate the size of the segments.
		Segment3 s = buffer.head;
		int segmentCount = 0;
		for (int i = 0; i < byteCount; ) {
			// Every segment must hold at least one readable byte, or it would add an empty entry
			// to the directory.
			if (s.limit == s.pos) {
				throw new AssertionError("s.limit == s.pos");
			}
			// Counts segments until their combined length covers byteCount, so the last segment
			// may be only partly used.
			i += s.limit - s.pos;
			segmentCount++;
			s = s.next;
		}
		// Pass 2: Copy segments.
		segments = new byte[segmentCount][];
		directory = new int[segmentCount * 2];
		// For example, segments holding 8 bytes (pos 10) and 20 bytes (pos 0) with byteCount 12
		// give directory [8, 12, 10, 0].
		s = buffer.head;
		for (int i = 0, segmentIndex = 0; i < byteCount; segmentIndex++) {
			segments[segmentIndex] = s.data;
			i += s.limit - s.pos;
			// The last segment's end is clamped to byteCount.
			directory[segmentIndex] = Math.min(i, byteCount);
			// The segment starts reading at this position.
			directory[segments.length + segmentIndex] = s.pos;
			// Flags each array as also referenced by this string.
			s.shared = true;
			s = s.next;
		}
	}
	
	@Override
	public String utf8() {
		return toByteString().utf8();
	}
	
	@Override
	public String base64() {
		return toByteString().base64();
	}
	
	@Override
	public String hex() {
		return toByteString().hex();
	}
	
	@Override
	public ByteString toAsciiLowercase() {
		return toByteString().toAsciiLowercase();
	}
	
	@Override
	public void write(Buffer buffer) {
		for (int s = 0, pos = 0; s < segments.length; s++) {
			int segmentOffset = directory[segments.length + s];
			int nextSegmentOffset = directory[s];
			// The limit is the start position plus the segment's length, which is its end offset
			// minus the previous end offset.
			Segment3 segment = new Segment3(segments[s], segmentOffset, segmentOffset + nextSegmentOffset - pos, true,
				false);
			// An empty buffer gets a one-element ring; otherwise the segment is pushed after the
			// current tail, head.prev.
			if (buffer.head == null) {
				segment.prev = segment.next = segment;
				buffer.head = segment;
			} else {
				buffer.head.prev.push(segment);
			}
			pos = nextSegmentOffset;
		}
		buffer.size += size();
	}
	
	@Override
	public int size() {
		// The last cumulative end offset equals the total length.
		return directory[segments.length - 1];
	}
	
	@Override
	public byte getByte(int pos) {
		StreamUtil.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
		int segment = segmentIndex(pos);
		int segmentPos = segment == 0 ? 0 : directory[segment - 1];
		int segmentOffset = directory[segments.length + segment];
		
		// In the example, pos 9 is in segment 1 at index 9 − 8 + 0 = 1, and pos 7 is in segment 0
		// at index 7 − 0 + 10 = 17.
		return segments[segment][(pos - segmentPos) + segmentOffset];
	}
	
	/** Returns the index of the segment that contains the byte at {@code pos}. */
	public final int segmentIndex(int pos) {
		// Search for pos + 1 to find the segment containing pos, including directly at an offset.
		int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
		// Searching for pos + 1 means a pos that equals an end offset lands in the next segment.
		// In the example, pos 7 finds 8 at index 0, and pos 8 has insertion point 1.
		return i >= 0 ? i : ~i;
	}
	
	@Override
	public ByteString substring(int beginIndex, int endIndex) {
		return toByteString().substring(beginIndex, endIndex);
	}
	
	public byte[] toByteArray() {
		byte[] result = new byte[directory[segments.length - 1]];
		for (int s = 0, pos = 0; s < segments.length; s++) {
			int segmentPos = directory[s + segments.length];
			int nextSegmentOffset = directory[s];
			// Copies each segment's slice, with length equal to its end offset minus the previous
			// end offset.
			System.arraycopy(segments[s], segmentPos, result, pos, nextSegmentOffset - pos);
			pos = nextSegmentOffset;
		}
		return result;
	}
	
	@Override
	public String toString() {
		return toByteString().toString();
	}
	
	@Override
	public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
		// An out-of-range request returns false instead of throwing.
		if (offset < 0 || offset > size() - byteCount) {
			return false;
		}
		
		int segmentIndex = segmentIndex(offset);
		while (byteCount > 0) {
			int segmentOffset = (segmentIndex == 0) ? 0 : directory[segmentIndex - 1];
			// The expression reduces to the bytes left in this segment after offset. In the
			// example, offset 6 with byteCount 4 compares 2 bytes at position 16 of segment 0,
			// then 2 bytes at position 0 of segment 1.
			int segmentSize = Math.min(byteCount,
				(directory[segmentIndex] - segmentOffset) + segmentOffset - offset);
			
			int resSegmentOffset = directory[segments.length + segmentIndex];
			int segmentPos = resSegmentOffset + (offset - segmentOffset);
			if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos, segmentSize)) {
				return false;
			}
			
			offset += segmentSize;
			otherOffset += segmentSize;
			byteCount -= segmentSize;
			segmentIndex++;
		}
		
		return true;
	}
	
	@Override
	public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
		// Also checks that the range fits inside the other array.
		if (offset < 0 || offset > size() - byteCount
			|| otherOffset < 0 || otherOffset > other.length - byteCount) {
			return false;
		}
		
		int segmentIndex = segmentIndex(offset);
		while (byteCount > 0) {
			int segmentOffset = (segmentIndex == 0) ? 0 : directory[segmentIndex - 1];
			int segmentSize = Math.min(byteCount,
				(directory[segmentIndex] - segmentOffset) + segmentOffset - offset);
			
			int resSegmentOffset = directory[segments.length + segmentIndex];
			int segmentPos = resSegmentOffset + (offset - segmentOffset);
			if (!StreamUtil.arrayRangeEquals(segments[segmentIndex], segmentPos, other, otherOffset,
				segmentSize)) {
				return false;
			}
			
			offset += segmentSize;
			otherOffset += segmentSize;
			byteCount -= segmentSize;
			segmentIndex++;
		}
		
		return true;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof ByteString) {
			ByteString that = (ByteString) o;
			// Compares size first, then the contents segment by segment, so it matches any
			// ByteString that holds the same bytes.
			return that.size() == size() && rangeEquals(0, that, 0, size());
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		// The hash is cached in hash, with 0 meaning not yet computed, so content that hashes to 0
		// is hashed again on each call.
		int result = hash;
		if (result != 0) {
			return result;
		}
		
		// Equivalent to Arrays.hashCode() but with the segmented byte array.
		result = 1;
		for (int s = 0, pos = 0; s < segments.length; s++) {
			byte[] segment = segments[s];
			int segmentOffset = directory[segments.length + s];
			int nextSegmentOffset = directory[s];
			for (int i = segmentOffset, limit = (nextSegmentOffset - pos) + segmentOffset; i < limit;
				i++) {
				// Gives the same value as Arrays.hashCode over the flat bytes.
				result = 31 * result + segment[i];
			}
			pos = nextSegmentOffset;
		}
		hash = result;
		return result;
	}
	
	public final ByteString toByteString() {
		return new ByteString(toByteArray());
	}
}
