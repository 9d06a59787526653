/*
 * Adapts a remote chunk-count calculator to RemoteStatusQuery; a RemoteException is printed and
 * reported as 0, so callers cannot tell failure from a real 0.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteStatusProxy implements RemoteStatusQuery {

    public final IChunkCountCalculator remote;

    public RemoteStatusProxy(IChunkCountCalculator remote) {
        this.remote = remote;
    }

    @Override
    public int queryStatus(long value) {
        try {
            return remote.calculateChunkCount(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
