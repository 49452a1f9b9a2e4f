/*
 * Builds TLS sockets for the MQTT client from an SSLContext whose trust manager accepts server
 * chains ending in one CA certificate read from a stream, or the platform's default trust anchors
 * when no stream is given. The constructor does all setup once; every socket method then delegates
 * to the resulting SSLSocketFactory. SocketFactoryOptions carries the CA stream into the
 * constructor.
 */
package com.live.android.erliaorio.mqtt.security;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS sockets for the MQTT client that trust the broker certificates signed by the given CA.
 * Without a CA stream the platform's default trust store is used.
 */
public class SocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory factory;

    /**
     * Reads the CA certificate from the options' stream and closes it.
     */
    public SocketFactory(SocketFactoryOptions options) throws IOException, CertificateException,
            NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException,
            KeyManagementException {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The CA goes into a key store of its own, so only chains leading to it are trusted, not
        // the platform's list.
        if (options.caInputStream != null) {
            KeyStore caKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with nulls creates an empty store; it must be loaded before entries can be
            // set.
            caKeyStore.load(null, null);
            // The stream is closed even when parsing fails; a bad certificate leaves the
            // constructor as a CertificateException.
            try {
                Certificate ca = CertificateFactory.getInstance("X.509")
                        .generateCertificate(options.caInputStream);
                caKeyStore.setCertificateEntry("ca", ca);
            } finally {
                options.caInputStream.close();
            }
            trustManagerFactory.init(caKeyStore);
        } else {
            // A null key store makes the factory use the system's default trust anchors.
            trustManagerFactory.init((KeyStore) null);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers means no client certificate is offered; a null random uses the default
        // source.
        context.init(null, trustManagerFactory.getTrustManagers(), null);
        factory = context.getSocketFactory();
    }

    /**
     * This and every override below pass straight through to the factory built in the constructor.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return factory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return factory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return factory.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        return factory.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return factory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return factory.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return factory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        return factory.createSocket(address, port, localAddress, localPort);
    }

    /**
     * What the socket factory trusts.
     */
    public static class SocketFactoryOptions {

        /**
         * Null unless set; the constructor reads the certificate from it and closes it.
         */
        private InputStream caInputStream;

        /**
         * Returns this so the options can be chained where they are built.
         */
        public SocketFactoryOptions withCaInputStream(InputStream caInputStream) {
            this.caInputStream = caInputStream;
            return this;
        }
    }
}
