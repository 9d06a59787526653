/*
 * Adapts a RemoteFilterService to RemoteFilter by forwarding each check unchanged. When a remote
 * call throws RemoteException, the stack trace is printed and the check answers false. A failed
 * call therefore counts as not matching, not excluded and not allowed.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteWrapper implements RemoteFilter {

    public final RemoteFilterService remote;

    public RemoteWrapper(RemoteFilterService remote) {
        this.remote = remote;
    }

    @Override
    public boolean isMatch(DownloadInfo t) {
        try {
            return remote.isMatch(t);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isExcluded(DownloadInfo t) {
        try {
            return remote.isExcluded(t);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isAllowed(DownloadInfo t) {
        try {
            return remote.isAllowed(t);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
