/*
 * Every createSocket overload forwards to the wrapped factory and passes the socket it gets
 * through makeSocketSafe before returning it. Callers therefore get the delegate's socket with
 * only its protocol list changed. The cipher-suite queries go straight to the delegate without any
 * change.
 */
package com.ralnovel.activities.activities.asynctask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocketFactory so that every socket it makes has SSLv3 removed from its enabled
 * protocols. Used on API 19 and lower, where SSLv3 is still enabled by default.
 */
public class NoSSLv3SocketFactory extends SSLSocketFactory {
    /**
     * This factory builds and connects every socket; this class only edits the enabled protocols
     * of the sockets it returns.
     */
    private final SSLSocketFactory delegate;

    public NoSSLv3SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Sockets that are not SSL sockets come back untouched. SSLv3 is removed only when another
     * protocol stays enabled: {"SSLv3","TLSv1"} becomes {"TLSv1"}, but a list of just {"SSLv3"} is
     * left as it is, since removing it would leave no protocol enabled.
     */
    private Socket makeSocketSafe(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // does not support remove.
            List<String> protocols = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // remove returns false when SSLv3 is absent, so setEnabledProtocols is called only
            // when the list has actually changed.
            if (protocols.size() > 1 && protocols.remove("SSLv3")) {
                sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload wraps an existing socket in a layered one, and it gets the same protocol
        // filter as the connecting overloads.
        return makeSocketSafe(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return makeSocketSafe(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return makeSocketSafe(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return makeSocketSafe(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return makeSocketSafe(delegate.createSocket(address, port, localAddress, localPort));
    }
}
