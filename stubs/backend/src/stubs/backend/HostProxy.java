// Stands in for the network between the phone and the hosts that the program's code names: an HTTPS proxy.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP proxy on the loopback that the phone's network setting names (https.proxyHost and
 * https.proxyPort): it answers CONNECT for the hosts in {@link #ROUTED} by tunnelling to the
 * stand-in's HTTPS port, where each host gets a certificate from the {@link Authority}; any other
 * host is out of reach (502), as on a network with no way out.
 */
final class HostProxy {

    /** The hosts that the program's code names, with no setting of the program's own that moves them. */
    static final Set<String> ROUTED = Set.of(
        // service status (NetworkModule.provideStatusRetrofit)
        "status.service.example",
        // feature flags (featureflag.network.BaseUrlProvider)
        "appfeatureflag.api.example", "featureflag.appservices.stage.example",
        // the region lookup (player.core.region.RegionService)
        "login.streaming.example",
        // recovery broadcasts (PlayBaseUrlProvider.recoveryBroadcastUrl)
        "recovery.play.tv2api.dk", "recovery.vp-stage.tv2dev.dk",
        // sign-in domain and consents (android.login.BaseUrlProvider)
        "auth.media-login.example", "auth-stage.media-login.example",
        "terms-and-permissions.media-api.example", "terms-and-permissions.stage.media-net.example"
    );

    private final ServerSocket server;
    private final int httpsPort;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in proxy");
        t.setDaemon(true);
        return t;
    });

    HostProxy(int httpsPort) throws IOException {
        this.httpsPort = httpsPort;
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        threads.execute(this::accept);
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing
        }
        threads.shutdownNow();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                threads.execute(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request's head; a CONNECT to a routed host becomes a tunnel to the HTTPS port. */
    private void connect(Socket client) {
        try (client) {
            String[] request = head(client.getInputStream()).split("\r\n", 2)[0].split(" ");
            String host = request.length == 3 ? request[1].replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT) : "";
            OutputStream out = client.getOutputStream();
            if (!request[0].equals("CONNECT") || !ROUTED.contains(host)) {
                out.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return;
            }
            try (Socket target = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                threads.execute(() -> pipe(target, client));
                pipe(client, target);
            }
        } catch (IOException e) {
            // the phone or the stand-in closed the connection
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    /** The request line and headers, up to the blank line; nothing of what follows is read. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        int last = 0;
        while ((c = in.read()) != -1) {
            head.write(c);
            last = last << 8 | c;
            if (last == 0x0D0A0D0A) break;
        }
        return head.toString(StandardCharsets.US_ASCII);
    }
}
