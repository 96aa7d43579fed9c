// Stand-in for AndroidVideoCache's Config, under the name the app's code uses: where the cache
// lives and the parts the proxy server works with.
package app.videocache.proxy;

import java.io.File;

import app.videocache.proxy.file.CacheSizeLimiter;
import app.videocache.proxy.file.UrlParser;
import app.videocache.proxy.storage.ProxyStorage;
import app.videocache.proxy.support.FileNameGenerator;

public class CacheConfig {
    public final File cacheDir;
    public final UrlParser urlParser;
    public final CacheSizeLimiter sizeLimiter;
    public final ProxyStorage storage;
    public final FileNameGenerator keyGenerator;

    public CacheConfig(File cacheDir, UrlParser urlParser, CacheSizeLimiter sizeLimiter, ProxyStorage storage,
                       FileNameGenerator keyGenerator) {
        this.cacheDir = cacheDir;
        this.urlParser = urlParser;
        this.sizeLimiter = sizeLimiter;
        this.storage = storage;
        this.keyGenerator = keyGenerator;
    }
}
