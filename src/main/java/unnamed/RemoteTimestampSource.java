package unnamed;

import android.os.RemoteException;

/**
 * Forwards numeric queries to a remote service. A RemoteException is printed and turned into 0, so
 * callers cannot tell a failed call from a real zero.
 */
public final class RemoteTimestampSource implements ResourceTransformation2 {
    public final RemoteQueryService remote;

    public RemoteTimestampSource(RemoteQueryService remote) {
        this.remote = remote;
    }

    @Override
    public long queryLong(int which, int extra) {
        long result;
        try {
            result = this.remote.query(which, extra);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = 0L;
        }

        return result;
    }
}
