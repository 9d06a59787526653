/*
 * Adapts a RemoteUriService to NetworkConfig. A RemoteException during getUri prints its stack
 * trace and produces a null result.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

public final class RemoteUriWrapper implements NetworkConfig {

    public final RemoteUriService remote;

    public RemoteUriWrapper(RemoteUriService remote) {
        this.remote = remote;
    }

    @Override
    public Uri getUri(String first, String second) {
        try {
            return remote.getUri(first, second);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
