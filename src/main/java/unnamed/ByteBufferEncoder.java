/*
 * Joins a file writer for byte buffers with a C40-style text encoder. encodeAll maps each message
 * character to values through encodeChar, packs each group of three values into two codewords with
 * writeTriplet, and ends with flushBuffer, which writes what is left and adds the 0xFE unlatch
 * codeword. These methods share an EncoderContext, reading and advancing its pos, codewords and
 * symbolInfo.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferEncoder implements ResourceEncoder<ByteBuffer>, Encoder, HighLevelEncoder, FragmentAttachListener {

	public ByteBufferEncoder(int variant) {
	}

	/**
	 * Requires at least three buffered values. For example, the values 3, 4 and 14 give v = 4800 +
	 * 160 + 14 + 1 = 4975, which is written as the codewords 19 (4975 / 256) and 111 (4975 % 256).
	 */
	public static void writeTriplet(EncoderContext context, StringBuilder buffer) {
		int c1 = buffer.charAt(0);
		int c2 = buffer.charAt(1);
		int c3 = buffer.charAt(2);
		int v = (1600 * c1) + (40 * c2) + c3 + 1;
		char cw1 = (char) (v / 256);
		char cw2 = (char) (v % 256);
		context.codewords.append(new String(new char[]{cw1, cw2}));
		buffer.delete(0, 3);
	}

	@Override
	public boolean encode(ByteBuffer data, File file, Options options) {
		boolean success = false;

		try {
			ByteBufferUtils.write(data, file);

			success = true;
		} catch (IOException e) {
			if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
				Log.d("ByteBufferEncoder", "Failed to write data", e);
			}
		}

		return success;
	}

	/**
	 * Removes the last `to` values from buffer, steps pos back one character and re-encodes that
	 * character into sb. It clears symbolInfo so capacity is worked out again for the shorter
	 * data, and returns the new character's value count.
	 */
	public int undoAndEncode(EncoderContext context, StringBuilder buffer, StringBuilder sb, int to) {
		int len = buffer.length();
		buffer.delete(len - to, len);
		context.pos--;
		int p = encodeChar(context.getCurrentChar(), sb);
		context.symbolInfo = null;
		return p;
	}

	@Override
	public void encodeAll(EncoderContext context) {
		StringBuilder buffer = new StringBuilder();
		while (context.hasMoreCharacters()) {
			char c = context.getCurrentChar();
			context.pos++;

			int lastCharSize = encodeChar(c, buffer);

			// Only complete triplets count here, at two codewords each; for example, 7 buffered
			// values count as 4 codewords.
			int unwritten = (buffer.length() / 3) * 2;

			int curDataCount = context.getBase() + unwritten;
			context.updateSymbolInfo(curDataCount);
			// Free data codewords left in the symbol that was chosen for the current count.
			int available = context.symbolInfo.dataCapacity - curDataCount;

			if (!context.hasMoreCharacters()) {
				//Avoid having a single C40 value in the last triplet
				StringBuilder removed = new StringBuilder();
				// When two values are left over, the last character is undone unless exactly two
				// codewords are free.
				if ((buffer.length() % 3) == 2) {
					if (available < 2 || available > 2) {
						lastCharSize = undoAndEncode(context, buffer, removed, lastCharSize);
					}
				}
				// Keeps undoing characters while a single value would be left alone in the last
				// triplet.
				while ((buffer.length() % 3) == 1 && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
					lastCharSize = undoAndEncode(context, buffer, removed, lastCharSize);
				}
				break;
			}

			// A mode change is checked only on triplet boundaries, so the encoder never leaves a
			// partial triplet behind when it switches.
			if (buffer.length() % 3 == 0) {
				int newMode = EncodingLookAhead.lookAhead(context.msg, context.pos, getMode());
				if (newMode != getMode()) {
					context.newEncoding = 0;
					break;
				}
			}
		}
		flushBuffer(context, buffer);
	}

	public void flushBuffer(EncoderContext context, StringBuilder buffer) {
		int unwritten = (buffer.length() / 3) * 2;

		int rest = buffer.length() % 3;

		int curDataCount = context.getBase() + unwritten;
		context.updateSymbolInfo(curDataCount);
		int available = context.symbolInfo.dataCapacity - curDataCount;

		if (rest == 2) {
			// The zero pad value fills the triplet out to three values.
			buffer.append('\0'); //Shift 1
			while (buffer.length() >= 3) {
				writeTriplet(context, buffer);
			}
			if (context.hasMoreCharacters()) {
				context.codewords.append('\u00fe');
			}
		} else if ((available == 1 && rest == 1)) {
			while (buffer.length() >= 3) {
				writeTriplet(context, buffer);
			}
			if (context.hasMoreCharacters()) {
				context.codewords.append('\u00fe');
			}
			// else no unlatch
			context.pos--;
		} else if (rest == 0) {
			while (buffer.length() >= 3) {
				writeTriplet(context, buffer);
			}
			// With nothing left over, the unlatch codeword is added when space remains or more
			// input follows.
			if (available > 0 || context.hasMoreCharacters()) {
				context.codewords.append('\u00fe');
			}
		} else {
			// Covers one leftover value when the number of free codewords is anything other than
			// one.
			throw new IllegalStateException("Unexpected case. Please report!");
		}
		context.newEncoding = 0;
	}

	@Override
	public void onAttach(Activity activity) {
	}

	/**
	 * Returns how many values it appended. Space gives 3, digits give 4 to 13, and 'A' to 'Z' give
	 * 14 to 39, each as one value. Other characters up to 127 give a shift value plus one more
	 * value; for example '!' gives 1 then 0. Above 127, the method subtracts 128, recurses, and
	 * returns 2 plus the recursive count.
	 */
	public int encodeChar(char c, StringBuilder sb) {

		if (c == ' ') {
			sb.append('\3');
			return 1;
		}
		if (c >= '0' && c <= '9') {
			sb.append((char) (c - 48 + 4));
			return 1;
		}
		if (c >= 'A' && c <= 'Z') {
			sb.append((char) (c - 65 + 14));
			return 1;
		}
		if (c < ' ') {
			sb.append('\0'); //Shift 1 Set
			sb.append(c);
			return 2;
		}
		if (c <= '/') {
			sb.append('\1'); //Shift 2 Set
			sb.append((char) (c - 33));
			return 2;
		}
		if (c <= '@') {
			sb.append('\1'); //Shift 2 Set
			sb.append((char) (c - 58 + 15));
			return 2;
		}
		if (c <= '_') {
			sb.append('\1'); //Shift 2 Set
			sb.append((char) (c - 91 + 22));
			return 2;
		}
		if (c <= 127) {
			sb.append('\2'); //Shift 3 Set
			sb.append((char) (c - 96));
			return 2;
		}
		sb.append("");
		c -= 128;
		return 2 + encodeChar(c, sb);
	}

	public void setTransform(TransformMatrix transformMatrix, float px, float py, float rotation) {
		throw null;
	}

	/**
	 * encodeAll stops whenever the look-ahead returns a mode other than this value.
	 */
	public int getMode() {
		return 1;
	}
}
