/*
 * Wraps an SSL socket factory so that every socket made through its five createSocket overloads
 * has TLS 1.2 added to its enabled protocols before it is returned. The delegate does the socket
 * creation and supplies the cipher suites, and it defaults to the platform's HTTPS factory.
 */
package card.verification

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * The platform's socket factory with TLS 1.2 switched on for every socket it makes.
 */
internal class TlsSocketFactory(
    private val delegate: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
) : SSLSocketFactory() {

    private fun enableTls(socket: Socket): Socket {
        // A socket that is not an SSL socket, or that cannot do TLS 1.2, is returned unchanged.
        if (socket is SSLSocket && socket.supportedProtocols.contains("TLSv1.2")) {
            // distinct drops the repeat when TLS 1.2 was already on, so [TLSv1.2, TLSv1.3] stays
            // as it is, while [TLSv1] becomes [TLSv1, TLSv1.2].
            socket.enabledProtocols = (socket.enabledProtocols + "TLSv1.2").distinct().toTypedArray()
        }
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))
}
