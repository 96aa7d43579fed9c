// Stand-in for the app's backend. A JDK HTTP server on 127.0.0.1 that serves, from memory:
// - the HTTP API that app/net/client/MemberApi.java names (form POSTs; answers in the app's own
//   protocol: the {status, message, datas} envelope as JSON, DES-encrypted, Base64, sent as a JSON
//   string, as app/auth/ui/DecryptResponseConverter.java decodes it);
// - the IM relay that the Tencent IM stand-in (stubs/com/tencent/imsdk/v2) sends and fetches
//   messages through (POST im/relay/..., plain JSON);
// - the file host that the Alibaba OSS stand-in puts files to (PUT oss/<bucket>/<key>) and that
//   serves them back (GET files/<key>).
// Start: ApiServer.start(0) (0 = a free port), baseUrl(), stop(); or run main, which prints the address.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class ApiServer {
    /** The key that DecryptResponseConverter decrypts with. */
    static final String DES_KEY = "YOUR_DES_KEY";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        this.backend = new Backend(this::baseUrl);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        ApiServer server = new ApiServer(http, executor);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in listening at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(method) && path.startsWith("/files/")) {
                Backend.Blob blob = backend.file(path.substring("/files/".length()));
                if (blob == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, blob.type, blob.bytes);
                }
            } else if ("GET".equals(method) && path.startsWith("/pay/h5/")) {
                String orderNo = path.substring("/pay/h5/".length());
                String page = "<html><body><p>订单 " + orderNo + " 未支付</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method) && path.startsWith("/oss/")) {
                String[] answer = backend.upload(path.substring("/oss/".length()),
                        exchange.getRequestHeaders().getFirst("x-oss-access-key-id"),
                        exchange.getRequestHeaders().getFirst("x-oss-security-token"),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
                if (answer[0] != null) {
                    exchange.getResponseHeaders().set("x-oss-error-code", answer[0]);
                    // The refusal goes out as plain text, unlike OSS, which answers with an XML
                    // Error document carrying Code and Message.
                    send(exchange, 403, "text/plain; charset=utf-8", answer[1].getBytes(StandardCharsets.UTF_8));
                } else {
                    // The ETag goes out unquoted, unlike OSS, which sends it in double quotes.
                    exchange.getResponseHeaders().set("ETag", answer[1]);
                    send(exchange, 200, "text/plain", new byte[0]);
                }
            } else if ("POST".equals(method) && path.startsWith("/im/relay/")) {
                Map<String, Object> answer = backend.relay(path.substring("/im/relay/".length()),
                        form(exchange.getRequestURI().getRawQuery(), body));
                send(exchange, 200, "application/json; charset=utf-8",
                        gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method)) {
                Map<String, String> form = form(exchange.getRequestURI().getRawQuery(), body);
                String token = exchange.getRequestHeaders().getFirst("token");
                Map<String, Object> envelope = backend.api(path.substring(1), form, token != null ? token : form.get("token"));
                if (envelope == null) {
                    send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8",
                            encode(gson.toJson(clean(envelope))).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String rawQuery, byte[] body) {
        Map<String, String> form = new HashMap<>();
        for (String part : new String[]{rawQuery, new String(body, StandardCharsets.UTF_8)}) {
            if (part == null || part.isEmpty()) continue;
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.put(key, value);
            }
        }
        return form;
    }

    /** The app's response encoding: DES (ECB, PKCS5) with DES_KEY, Base64, as a JSON string. */
    static String encode(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
        return "\"" + Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))) + "\"";
    }

    /**
     * After decrypting, the app deletes every backslash and unwraps "{ and }": a string value must
     * hold no quote, backslash or control character, nor start with { or end with }.
     */
    @SuppressWarnings("unchecked")
    private static Object clean(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            map.replaceAll((k, v) -> clean(v));
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            list.replaceAll(ApiServer::clean);
        } else if (value instanceof String) {
            String s = ((String) value).replace("\\", "/").replace('"', '\'').replaceAll("[\\p{Cntrl}]", " ");
            if (s.startsWith("{")) s = "(" + s.substring(1);
            if (s.endsWith("}")) s = s.substring(0, s.length() - 1) + ")";
            return s;
        }
        return value;
    }

    /** A solid 64x64 PNG in the given colour: the placeholder art of the seed data. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 64; y++) {
                    deflate.write(0);
                    for (int x = 0; x < 64; x++) {
                        deflate.write(rgb >> 16);
                        deflate.write(rgb >> 8);
                        deflate.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        int[] ints = {data.length, (int) crc.getValue()};
        out.write(new byte[]{(byte) (ints[0] >> 24), (byte) (ints[0] >> 16), (byte) (ints[0] >> 8), (byte) ints[0]});
        out.write(typeBytes);
        out.write(data);
        out.write(new byte[]{(byte) (ints[1] >> 24), (byte) (ints[1] >> 16), (byte) (ints[1] >> 8), (byte) ints[1]});
    }
}
