/*
 * An abstract contract for checking a peer certificate chain against a host name. It returns a
 * list of certificates or throws SSLPeerUnverifiedException. The constructor's int argument is
 * ignored.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainChecker {
    public CertificateChainChecker(int i) {
    }

    public abstract List<Certificate> checkCertificates(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
