package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

/** Socket adapter based on [SSLSockets], used on Android API level 29 and newer. */
@SuppressLint("NewApi") // We check which build version we are using.
class AndroidSocketAdapter : SocketAdapter {

    override fun isSupportedSocket(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

    override fun isPlatformSupported() = PlatformCheck.isAvailable

    @SuppressLint("NewApi")  // isPlatformSupported checks for the needed API.
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol
        // An empty string is treated like null, meaning no protocol was negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    @SuppressLint("NewApi")  // isPlatformSupported checks for the needed API.
    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<NetworkProtocol>) {
        try {
            // Session tickets let later connections resume the TLS session.
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters

            sslParameters.applicationProtocols = PlatformSupport
                .alpnProtocolNames(protocols)
                .toTypedArray()

            // The edited ALPN list takes effect only once the parameters are set back on the
            // socket.
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rethrown as IOException so callers handle it as a connection failure.
            throw IOException("Android internal error", iae)
        }
    }

    object PlatformCheck {
        /** True on Android with API 29+. */
        @JvmStatic
        val isAvailable: Boolean
            get() = PlatformSupport.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
