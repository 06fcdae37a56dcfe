// Stand-in for the app's backend: plain-http proxy and CONNECT-tunnel https proxy answering every host by path.
package standin;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.security.KeyStore;
import java.util.Collections;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.Protocol;
import okhttp3.mockwebserver.MockWebServer;

public class Backend {
    /** The ports the app JVM is pointed at by its proxy settings (pom.xml argLine). */
    public static final int HTTP_PORT = Integer.getInteger("http.proxyPort", 18080), HTTPS_PORT = Integer.getInteger("https.proxyPort", 18443);
    public static final String STORE_PASSWORD = "standin";
    private static boolean started;
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    public static synchronized int[] start() {
        if (!started) {
            try {
                LOG.setLevel(java.util.logging.Level.WARNING);
                Api a = new Api();
                MockWebServer http = new MockWebServer(), https = new MockWebServer();
                http.setDispatcher(a);
                https.setDispatcher(a.tunnel());
                https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
                https.useHttps(sslContext().getSocketFactory(), true);
                listen(http, HTTP_PORT);
                listen(https, HTTPS_PORT);
                started = true;
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return new int[] {HTTP_PORT, HTTPS_PORT};
    }

    /** The SMS code last sent to this number and not yet used, as printed on stdout; "" if none. Asks the running instance. */
    public static String smsCode(String mobile) {
        try (InputStream in = new java.net.URL("http://127.0.0.1:" + HTTP_PORT + "/standin/sms?mobile=" + mobile).openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void listen(MockWebServer s, int port) throws Exception {
        try {
            s.start(port);
        } catch (BindException e) {
            System.out.println("backend stand-in: port " + port + " taken, using the instance already running there");
        }
    }

    static String storePath() {
        return System.getProperty("javax.net.ssl.trustStore", "stubs/backend/standin.p12");
    }

    private static SSLContext sslContext() throws Exception {
        char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD).toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(storePath())) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine();
        return ctx;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in: http proxy 127.0.0.1:" + HTTP_PORT + ", https tunnel proxy 127.0.0.1:" + HTTPS_PORT);
        Thread.currentThread().join();
    }
}
