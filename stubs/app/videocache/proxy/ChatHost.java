// Stand-in for AndroidVideoCache's HttpProxyCacheServer, under the name the app's code uses: an
// HTTP server on 127.0.0.1 (port chosen at start) that the player reads a video through. A video
// cached whole is served from its file; otherwise the proxy fetches it from its origin, writing it
// to "<name>.download" while passing it on, and keeps it as "<name>" once all of it has arrived
// (then the cache is trimmed to its size limit). A read that starts inside the part already
// downloaded is served from it, and the download goes on from where it stopped.
package app.videocache.proxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatHost {
    public final CacheConfig cacheConfig;
    private final ServerSocket serverSocket;
    private final ExecutorService clients = Executors.newCachedThreadPool();
    private final Map<String, Object> locks = new HashMap<>();

    /** The second argument stands for the library's private-constructor marker; it is not used. */
    public ChatHost(CacheConfig config, Object unused) {
        cacheConfig = config;
        config.cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("video cache proxy could not start", e);
        }
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    clients.submit(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        }, "video-cache-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String buildProxyUrl(String url) {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + cacheConfig.urlParser.toProxyPath(url);
    }

    public File getCacheFile(String url) {
        return new File(cacheConfig.cacheDir, cacheConfig.keyGenerator.generate(url));
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            String header;
            while ((header = reader.readLine()) != null && !header.isEmpty()) {
                String lower = header.toLowerCase();
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String from = lower.substring(lower.indexOf("bytes=") + 6).split("-")[0].trim();
                    offset = from.isEmpty() ? 0 : Long.parseLong(from);
                }
            }
            String[] parts = requestLine.split(" ");
            String url = cacheConfig.urlParser.fromProxyPath(parts.length > 1 ? parts[1] : "/");
            OutputStream out = client.getOutputStream();
            File cached = getCacheFile(url);
            if (cached.exists()) {
                cacheConfig.sizeLimiter.touch(cached);
                serveFile(out, cached, offset, cacheConfig.storage.getMime(url));
            } else {
                Object lock;
                synchronized (locks) {
                    lock = locks.computeIfAbsent(url, key -> new Object());
                }
                synchronized (lock) {
                    if (cached.exists()) {
                        serveFile(out, cached, offset, cacheConfig.storage.getMime(url));
                    } else {
                        download(out, url, cached, offset);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the player or the preload closed the connection, or the origin failed
        }
    }

    private void serveFile(OutputStream out, File file, long offset, String mime) throws IOException {
        long length = file.length();
        offset = Math.min(offset, length);
        writeHeaders(out, offset, length, mime);
        try (InputStream in = new FileInputStream(file)) {
            skipFully(in, offset);
            copy(in, out, null, 0);
        }
    }

    private void download(OutputStream out, String url, File cached, long offset) throws IOException {
        File partial = new File(cached.getPath() + ".download");
        long have = partial.length();
        if (offset > have) {
            have = 0; // the read starts past what is kept: fetched again from the start
            partial.delete();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (have > 0) {
            connection.setRequestProperty("Range", "bytes=" + have + "-");
        }
        int status = connection.getResponseCode();
        if (status != 200 && status != 206) {
            throw new IOException("origin answered " + status);
        }
        if (have > 0 && status != 206) {
            have = 0; // the origin sends the whole video again
        }
        String mime = connection.getContentType() == null ? "video/mp4" : connection.getContentType();
        long remaining = connection.getContentLengthLong();
        long total = remaining < 0 ? -1 : have + remaining;
        writeHeaders(out, offset, total, mime);
        try (RandomAccessFile file = new RandomAccessFile(partial, "rw");
             InputStream origin = connection.getInputStream()) {
            file.setLength(have);
            if (offset < have) {
                try (InputStream kept = new FileInputStream(partial)) {
                    skipFully(kept, offset);
                    byte[] buffer = new byte[8192];
                    long left = have - offset;
                    int read;
                    while (left > 0 && (read = kept.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
            }
            file.seek(have);
            copy(origin, out, file, offset - have);
        } finally {
            connection.disconnect();
        }
        if (total < 0 || partial.length() == total) {
            if (partial.renameTo(cached)) {
                cacheConfig.storage.put(url, cached.length(), mime);
                cacheConfig.sizeLimiter.trim(cacheConfig.cacheDir);
            }
        }
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String mime) throws IOException {
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\nContent-Type: ").append(mime).append("\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        headers.append("Connection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Copies in to the file being filled, when there is one, and to the player, leaving out the
     * first skip bytes for the player (those before the position it asked for), until in ends.
     */
    private static void copy(InputStream in, OutputStream out, RandomAccessFile file, long skip) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            if (file != null) {
                file.write(buffer, 0, read);
            }
            int from = (int) Math.max(0, Math.min(read, skip));
            skip -= from;
            if (from < read) {
                out.write(buffer, from, read - from);
            }
        }
        out.flush();
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                throw new IOException("short file");
            }
            count -= skipped;
        }
    }
}
