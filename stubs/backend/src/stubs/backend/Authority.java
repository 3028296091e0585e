// Stands in for the public certificate authority that vouches for the hosts that the program's code names.
package stubs.backend;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.math.BigInteger;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509ExtendedKeyManager;

/**
 * A certificate authority made at the stand-in's first start (its key lives in memory only), and
 * the server side of TLS for the hosts it routes: each handshake gets a certificate, issued by
 * the authority, for the host that the client names (SNI). A phone that trusts {@link #certificate()}
 * accepts them. One authority serves the process, since the program's clients keep the trust that
 * they were built with.
 */
final class Authority extends X509ExtendedKeyManager {

    private static Authority instance;

    private final KeyPair authorityKeys;
    private final X509Certificate certificate;
    private final KeyPair hostKeys;
    private final Map<String, X509Certificate[]> issued = new ConcurrentHashMap<>();
    private final AtomicLong serial = new AtomicLong(1);

    private Authority() throws GeneralSecurityException {
        authorityKeys = keys();
        hostKeys = keys();
        X500Name name = new X500Name("CN=Stand-in certificate authority");
        certificate = sign(new JcaX509v3CertificateBuilder(name, next(), from(), until(), name, authorityKeys.getPublic()), true, null);
    }

    static synchronized Authority get() throws GeneralSecurityException {
        if (instance == null) instance = new Authority();
        return instance;
    }

    /** The authority's own certificate, which the phone trusts. */
    X509Certificate certificate() {
        return certificate;
    }

    /** TLS for a server that answers as whichever host the client asks for. */
    SSLContext serverContext() throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(new KeyManager[] {this}, null, null);
        return context;
    }

    /**
     * With no SNI host name, or for any key type but RSA, no alias is chosen, so such a handshake
     * finds no certificate here; otherwise the lower-cased host name itself serves as the alias.
     */
    @Override
    public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
        SSLSession session = engine.getHandshakeSession();
        if (!"RSA".equals(keyType) || !(session instanceof ExtendedSSLSession extended)) return null;
        for (SNIServerName name : extended.getRequestedServerNames()) {
            if (name instanceof SNIHostName host) return host.getAsciiName().toLowerCase();
        }
        return null;
    }

    /**
     * Any alias gets a certificate, minted on first use and cached, unlike a key-store-backed key
     * manager, which gives null for an alias it does not hold.
     */
    @Override
    public X509Certificate[] getCertificateChain(String host) {
        return issued.computeIfAbsent(host, h -> {
            try {
                JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                    X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()), next(), from(), until(),
                    new X500Name("CN=" + h), hostKeys.getPublic());
                return new X509Certificate[] {sign(builder, false, h), certificate};
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The alias is ignored: every host certificate shares one key pair.
     */
    @Override
    public PrivateKey getPrivateKey(String host) {
        return hostKeys.getPrivate();
    }

    /**
     * Null for every socket, so only SSLEngine handshakes get a certificate from this manager; the
     * other alias look-ups below, the client ones included, return null too.
     */
    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return null;
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return null;
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        return null;
    }

    private X509Certificate sign(JcaX509v3CertificateBuilder builder, boolean authority, String host) throws GeneralSecurityException {
        try {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(authority));
            if (authority) {
                builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
            } else {
                builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
                builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
                builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, host)));
            }
            return new JcaX509CertificateConverter().setProvider("SUN").getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").setProvider("SunRsaSign").build(authorityKeys.getPrivate())));
        } catch (GeneralSecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new GeneralSecurityException(e);
        }
    }

    private BigInteger next() {
        return BigInteger.valueOf(System.currentTimeMillis()).shiftLeft(16).add(BigInteger.valueOf(serial.getAndIncrement()));
    }

    private static Date from() {
        return Date.from(Instant.now().minus(Duration.ofDays(1)));
    }

    private static Date until() {
        return Date.from(Instant.now().plus(Duration.ofDays(30)));
    }

    private static KeyPair keys() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }
}
