/*
 * Builds the host's X509 certificate list from the holder's cleaner output, or from the given
 * certificates unchanged when no cleaner is set.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CleanedCertificates(val holder: TrustHolder, val certificates: List<Certificate>, val host: String) :
        Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        val cleaner = holder.cleaner
        val iterable = cleaner?.clean(certificates, host) ?: certificates
        // Presizes the list from the collection size, falling back to 10 when the iterable is not
        // a collection.
        val collection = (iterable as? Collection<*>)?.size ?: 10
        val destination = ArrayList<X509Certificate>(collection)
        val it = iterable.iterator()
        while (it.hasNext()) destination.add(it.next() as X509Certificate)
        return destination
    }
}
