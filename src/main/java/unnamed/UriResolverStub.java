/*
 * Exposes a NetworkConfig through a Binder stub, so that a url and sha1 pair resolves to the Uri
 * given by getUri.
 */
package unnamed;

import android.net.Uri;

public final class UriResolverStub extends UriResolver.Stub {

    public final NetworkConfig delegate;

    public UriResolverStub(NetworkConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public Uri resolveUri(String url, String sha1) {
        return this.delegate.getUri(url, sha1);
    }
}
