/*
 * Immutable value for one connection path: a target Address, the Proxy used to reach it and the
 * resolved socket address. equals and hashCode use all three fields, so two routes match only when
 * each part is equal, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

public final class ConnectionRoute {

    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ConnectionRoute(Address address2, Proxy proxy2, InetSocketAddress inetSocketAddress) {
        Objects.requireNonNull(address2, "address == null");
        Objects.requireNonNull(inetSocketAddress, "inetSocketAddress == null");
        this.address = address2;
        // proxy is not null-checked, yet usesHttpProxy, equals and hashCode call methods on it, so
        // callers must pass a non-null Proxy.
        this.proxy = proxy2;
        this.socketAddress = inetSocketAddress;
    }

    public boolean usesHttpProxy() {
        // Needs both a non-null address.i and a proxy of type HTTP; a DIRECT or SOCKS proxy gives
        // false.
        return this.address.i != null && this.proxy.type() == Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ConnectionRoute) {
            ConnectionRoute connectionRoute = (ConnectionRoute) obj;
            if (!connectionRoute.address.equals(this.address) || !connectionRoute.proxy.equals(this.proxy) || !connectionRoute.socketAddress.equals(this.socketAddress)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Expanded 31-based hash seeded with 17: ((17*31 + address)*31 + proxy)*31 +
        // socketAddress, where 527 = 17*31.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("Route{");
        builder.append(this.socketAddress);
        builder.append("}");
        return builder.toString();
    }
}
