/*
 * Sends a ping on a client's writer as a named runnable, and records the send time on an optional
 * timer.
 */
package unnamed;

import java.io.IOException;

public class ExecuteTask extends NamedRunnable {

   public final boolean flag;
   public final Client connection;
   public final int start;
   public final int end;
   public final PingTimer timer;

   public ExecuteTask(Client connection, String name, Object[] args, boolean flag, int start, int end, PingTimer timer) {
      super(name, args);
      this.connection = connection;
      this.flag = flag;
      this.start = start;
      this.end = end;
      this.timer = timer;
   }

   @Override
   public void execute() {
      try {
         Client connection = this.connection;
         boolean flag = this.flag;
         int start = this.start;
         int end = this.end;
         PingTimer timer = this.timer;
         // Holding the writer lock keeps the timestamp and the ping write together, with no other
         // call that takes this lock running between them.
         synchronized(connection.writer) {
            if (timer != null) {
               // A timer serves one ping only: a send time other than -1 means it was already
               // used, so it is rejected.
               if (timer.sentAt != -1L) {
                  throw new IllegalStateException();
               }

               timer.sentAt = System.nanoTime();
            }

            connection.writer.ping(flag, start, end);
         }
      } catch (IOException ignored) {
      }
   }
}
