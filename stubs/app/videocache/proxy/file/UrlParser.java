// Stand-in for AndroidVideoCache's URL handling, under the name the app's code uses: the proxy
// path that stands for an original URL, and back.
package app.videocache.proxy.file;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlParser {
    public String toProxyPath(String url) {
        try {
            return "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String fromProxyPath(String path) {
        try {
            return URLDecoder.decode(path.startsWith("/") ? path.substring(1) : path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
