package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the app's client puts parameters into
 * the query unencoded (OkHttp leaves '|', '[', ']', '{', '}' as they are), which the PHP server
 * takes but the JDK HttpServer refuses (400, before any handler runs). This front listens on the
 * server's port, percent-encodes such characters in each request line and passes the requests
 * (line, headers, Content-Length body; keep-alive connections too) on to the HttpServer behind it;
 * the answers go back unchanged.
 */
class RawQueryFront {
    private final ServerSocket socket;
    private final int backPort;

    RawQueryFront(int port, int backPort) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.backPort = backPort;
        Thread accept = new Thread(this::accept, "shop-server-front");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> serve(client), "shop-server-front-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            Thread answers = new Thread(() -> copy(back, c), "shop-server-front-back");
            answers.setDaemon(true);
            answers.start();
            InputStream in = c.getInputStream();
            OutputStream out = back.getOutputStream();
            while (true) {
                String head = readHead(in);
                if (head == null) {
                    break;
                }
                int firstLineEnd = head.indexOf("\r\n");
                String line = head.substring(0, firstLineEnd);
                String[] parts = line.split(" ", 3);
                if (parts.length == 3) {
                    line = parts[0] + " " + encode(parts[1]) + " " + parts[2];
                }
                out.write((line + head.substring(firstLineEnd)).getBytes(StandardCharsets.ISO_8859_1));
                int length = contentLength(head);
                byte[] buf = new byte[8192];
                while (length > 0) {
                    int n = in.read(buf, 0, Math.min(buf.length, length));
                    if (n < 0) {
                        break;
                    }
                    out.write(buf, 0, n);
                    length -= n;
                }
                out.flush();
            }
            back.shutdownOutput();
            answers.join(10000);
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** the request line and headers up to the empty line (ISO-8859-1), or null at the end */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            matched = (b == '\r' && (matched == 0 || matched == 2)) || (b == '\n' && (matched == 1 || matched == 3)) ? matched + 1 : 0;
            if (matched == 4) {
                return head.toString("ISO-8859-1");
            }
        }
        return null;
    }

    private static int contentLength(String head) {
        for (String header : head.split("\r\n")) {
            int colon = header.indexOf(':');
            if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                return Integer.parseInt(header.substring(colon + 1).trim());
            }
        }
        return 0;
    }

    /** percent-encodes what java.net.URI does not take in a request target */
    private static String encode(String target) {
        StringBuilder sb = new StringBuilder();
        for (char ch : target.toCharArray()) {
            if (ch > 126 || ch < 33 || "|[]{}\\^`\"<>".indexOf(ch) >= 0) {
                for (byte b : String.valueOf(ch).getBytes(StandardCharsets.ISO_8859_1)) {
                    sb.append('%').append(String.format("%02X", b & 0xff));
                }
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }
}
