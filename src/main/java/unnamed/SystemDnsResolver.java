/*
 * Resolves a hostname to all of its addresses through InetAddress.getAllByName and returns them as
 * a List.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDnsResolver implements gv3 {

    public final List<InetAddress> a(String hostname) throws UnknownHostException {
        c41.e(hostname, "hostname");
        try {
            // An unresolvable host propagates getAllByName's own UnknownHostException unchanged.
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            c41.d(allByName, "InetAddress.getAllByName(hostname)");
            return ib.Q(allByName);
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException(l42.a("Broken system behaviour for dns lookup of ", hostname));
            unknownHostException.initCause(e);
            throw rethrowUnchecked(unknownHostException);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
