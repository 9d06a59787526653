/*
 * Named task that writes a request chunk through the session's outer writer when executed.
 */
package unnamed;

import java.io.IOException;

public class SendRequestTask extends NamedRunnable {
  public final Client.Session session;
  public final ByteChunk request;

  public SendRequestTask(Client.Session session, String format, Object[] args, ByteChunk request) {
    super(format, args);
    this.session = session;
    this.request = request;
  }

  @Override public void execute() {
    try {
      // An IOException ends the task without retry or report.
      session.this$0.writer.send(request);
    } catch (IOException e) {
      // Write failures are ignored.
    }
  }
}
