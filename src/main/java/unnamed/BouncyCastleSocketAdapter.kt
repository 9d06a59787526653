/*
 * Adapts BouncyCastle JSSE sockets for ALPN. Availability follows
 * BouncyCastlePlatform.isSupported, and only BCSSLSocket instances match. The negotiated protocol
 * is read from the socket, and the offered list is written into its parameters. FACTORY applies
 * the same match and builds a fresh adapter for each matching socket.
 */
package unnamed

import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun isAvailable(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty negotiated protocol is returned as null, so callers see one value for "none".
        return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun setProtocols(sslSocket: SSLSocket, hostName: String?, protocols: List<Protocol>) {
        // Non-matching sockets are left untouched, and hostName is not used.
        if (!matchesSocket(sslSocket)) {
            return
        }
        with(sslSocket as BCSSLSocket) {
            parameters = parameters.apply {
                applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            }
        }
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
