/*
 * Queued task that hands pushed stream headers to the connection's push observer. If the observer
 * asks to cancel, the stream is reset with CANCEL. The stream is dropped from pending when it was
 * cancelled or its output is finished.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask extends QueuedTask {

	public final StreamConnection connection;
	public final int streamId;
	public final List headers;
	public final boolean outFinished;

	public StreamCancelTask(String name, boolean cancelable, String taskName, boolean taskCancelable, StreamConnection connection, int streamId, List headers, boolean outFinished) {
		super(taskName, taskCancelable);
		this.connection = connection;
		this.streamId = streamId;
		this.headers = headers;
		this.outFinished = outFinished;
	}
	public long execute() {
		boolean cancel = this.connection.pushObserver.onHeaders(this.streamId, this.headers, this.outFinished);

		// An IOException from the reset is swallowed and skips the pending removal, and every path
		// returns -1.
		try {
			if (cancel) {
				this.connection.writer.resetStream(this.streamId, StreamError.CANCEL);
			}

			if (cancel || this.outFinished) {
				synchronized(this.connection) {
					this.connection.pendingStreams.remove(this.streamId);
				}
			}

			return -1L;
		} catch (IOException e) {
			return -1L;
		}
	}

}
