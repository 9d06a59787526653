/*
 * Writer that sends text to the Android debug log one line at a time, holding characters until a
 * newline, flush or close.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
	
	public StringBuilder buffer;
	public final String tag;

	public LogWriter(String tag) {
		super();
		buffer = new StringBuilder(128);
		this.tag = tag;
	}

	public final void flushLine() {
		if (buffer.length() > 0) {
			Log.d(tag, buffer.toString());
			buffer.delete(0, buffer.length());
		}
	}

	@Override
	public void close() {
		flushLine();
	}

	@Override
	public void flush() {
		flushLine();
	}

	@Override
	public void write(char[] cbuf, int off, int len) {
		int i = 0;
		while (i < len) {
			char c = cbuf[off + i];
			// A newline ends the line and is not logged itself; a blank line logs nothing because
			// flushLine skips an empty buffer.
			if (c != '\n') {
				buffer.append(c);
			} else {
				flushLine();
			}
			i++;
		}
	}
}
