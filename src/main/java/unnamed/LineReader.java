package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

	public final InputStream in;
	public final Charset charset;

	/*
	 * Offset of the next unread byte in the buffer.
	 */
	public int position;
	
	/*
	 * End of the valid data in the buffer.
	 */
	public int limit;

	public byte[] buffer;

	public LineReader(InputStream inputStream, Charset charset) {
		if (charset == null){
			throw new NullPointerException();
		}
		// Only Charsets.LINE_CHARSET is accepted.
		if (!charset.equals(Charsets.LINE_CHARSET)){
			throw new IllegalArgumentException("Unsupported encoding");
		}

		in = inputStream;
		this.charset = charset;

		// The buffer is fixed at 8192 bytes. Longer lines are collected across refills below.
		buffer = new byte[8192];
	}

	public String readLine() throws IOException {
		// Locking on the stream keeps readLine and close from interleaving.
		synchronized (in) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}

			/*
			 * Refill the buffer once all buffered data has been consumed
			 */

			if (position >= limit) {
				fillBuffer();
			}

			//Get data
			for (int i = position; i != limit; ++i) {
				if (buffer[i] == '\n') {
					int from = position;
					// A '\r' is dropped only when it sits before the '\n' inside this line's
					// bytes.
					int to = (i != from && buffer[i - 1] == '\r' ? i - 1 : i); /* Drop a '\r' before the '\n' */

					String res = new String(buffer, from, to - from, charset.name());
					position = i + 1;
					return res;
				}
			}

			/*
			 * No line end in the buffer: collect the data until one is found
			 */
			ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80) {
				@Override
				public String toString() {
					// When a line spans refills, its '\r' can be the last byte collected, so it is
					// trimmed here.
					int length = (count > 0 && buf[count - 1] == '\r' ? count - 1 : count);
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};
			do {
				out.write(buffer, position, limit - position);
				// Marks the buffer as consumed. If the refill hits end of stream, EOFException
				// propagates and the partial line is discarded.
				limit = -1;
				fillBuffer();

				for (int i = position; i != limit; ++i) {
					if (buffer[i] == '\n') {
						// If the '\n' is the first byte of the refill, nothing more is appended.
						if (i != position) {
                            out.write(buffer, position, i - position);
						}

						position = i + 1;
						return out.toString();
					}
				}
			} while (true);
		}
	}

	@Override
	public void close() throws IOException {
		synchronized (in) {
			// A second close does nothing, and readLine after close throws IOException.
			if (buffer != null) {
				buffer = null;
				in.close();
			}
		}
	}

	public final void fillBuffer() throws IOException {
		int count = in.read(buffer, 0, buffer.length);
		if (count == -1) {
			// End of stream throws EOFException instead of returning null, even between complete
			// lines.
			throw new EOFException();
		}
		position = 0;
		limit = count;
	}
}
