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
    public static final int HTTP_PORT = 18080, HTTPS_PORT = 18443;
    public static final String STORE_PASSWORD = "standin";
    private static Api api;
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    public static synchronized int[] start() {
        if (api == null) {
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
                api = a;
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return new int[] {HTTP_PORT, HTTPS_PORT};
    }

    /** The last SMS code sent to this phone number, as printed on stdout; null if none is pending. */
    public static synchronized String smsCode(String mobile) {
        synchronized (api) {
            return api.sms.get(mobile);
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
        return ctx;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in: http proxy 127.0.0.1:" + HTTP_PORT + ", https tunnel proxy 127.0.0.1:" + HTTPS_PORT);
        Thread.currentThread().join();
    }
}
