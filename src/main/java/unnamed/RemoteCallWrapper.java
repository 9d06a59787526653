/*
 * Runs a remote service call as a RemoteTask. A RemoteException from the call is printed and
 * swallowed, so execute never passes it on.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallWrapper implements RemoteTask {
   public final RemoteService remote;

   public RemoteCallWrapper(RemoteService remote) {
      this.remote = remote;
   }

   @Override
   public void execute() {
      try {
         this.remote.call();
      } catch (RemoteException e) {
         e.printStackTrace();
      }
   }
}
