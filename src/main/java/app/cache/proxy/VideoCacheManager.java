/*
 * Builds, or reuses from ResourceUtils.cacheServer, one shared proxy cache server and decides per
 * URL whether playback goes through it. isCached is the one test for this: getProxyUrl uses it to
 * choose the proxy or the original URL, and addPreloadTask uses it to skip work. preloadTasks,
 * keyed by original URL, ties the task methods together, and cancelling a started task only sets
 * its cancelled flag.
 */
package app.cache.proxy;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.player.core.video.cache.shared.ResourceUtils;
import app.shared.text.helper.AppConfig;
import app.videocache.proxy.CacheConfig;
import app.videocache.proxy.ChatHost;
import app.videocache.proxy.file.CacheSizeLimiter;
import app.videocache.proxy.file.UrlParser;
import app.videocache.proxy.storage.ProxyStorage;
import app.videocache.proxy.support.FileNameGenerator;

import xyz.doikki.videoplayer.util.L;

//带缓存的预加载器
public class VideoCacheManager {

    public static VideoCacheManager instance;
    public ChatHost proxyServer;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Putting a URL again replaces its earlier entry, so only the newest task for a URL can be
     * reached for cancellation.
     */
    public LinkedHashMap<String, PreloadTask> preloadTasks = new LinkedHashMap<>();
    /**
     * When false, addPreloadTask records the task in preloadTasks but does not submit it.
     */
    public boolean executeImmediately = true;

    public VideoCacheManager(Context context) {
        // Only the first construction builds the server; later ones reuse the stored one, so every
        // manager shares one proxy and cache directory.
        ChatHost server = ResourceUtils.cacheServer;
        if (server == null) {
            ProxyStorage storage = new ProxyStorage(context);
            File cacheDir;
            // Falls back in order: the external cache directory when the state is "mounted" and it
            // is non-null, then the internal cache directory, then a path under
            // /data/data/<package>/cache/.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                cacheDir = context.getExternalCacheDir();
            } else {
                cacheDir = null;
            }
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            if (cacheDir == null) {
                String path = AppConfig.newBuilder("/data/data/")
                        .append(context.getPackageName()).append("/cache/").toString();
                cacheDir = new File(path);
            }
            File videoCacheDir = new File(cacheDir, "video-cache");
            // 此线程池未被使用
            Executors.newSingleThreadExecutor();
            UrlParser urlParser = new UrlParser();
            FileNameGenerator fileNameGenerator = new FileNameGenerator();
            CacheSizeLimiter sizeLimiter = new CacheSizeLimiter(536870912L);
            CacheConfig config = new CacheConfig(videoCacheDir, urlParser,
                    sizeLimiter, storage, fileNameGenerator);
            server = new ChatHost(config, null);
            ResourceUtils.cacheServer = server;
        }
        proxyServer = server;
    }

    public static VideoCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    // Keeps the application context so the long-lived instance does not hold the
                    // caller's context.
                    instance = new VideoCacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    //否有缓存，若有则返代理地址，若无则返回原地址
    public String getProxyUrl(String originalUrl) {
        PreloadTask task = preloadTasks.get(originalUrl);
        // Only a started task is flagged; the entry stays in the map either way.
        if (task != null && task.started) {
            task.cancelled = true;  //// 如果正在预加载，终止预加载
        }
        if (isCached(originalUrl)) {
            return proxyServer.buildProxyUrl(originalUrl);  // 返回代理地址
        } else {
            return originalUrl;      // 返回原始地址
        }
    }

    //添加预加载任务
    public void addPreloadTask(String url, int priority) {
        if (isCached(url)) return;
        PreloadTask task = new PreloadTask();
        task.url = url;
        task.priority = priority;
        task.proxy = proxyServer; // 使用全局代理实例

        L.i("addPreloadTask: " + priority);
        preloadTasks.put(url, task);
        if (executeImmediately && !task.started) {
            ExecutorService pool = executor; // 使用现有线程池
            // Marked started before submission so later getProxyUrl or cancelPreload calls flag it
            // as running.
            task.started = true;
            pool.submit(task);
        }
    }

    //终止预加载任务
    public void cancelPreload(String url) {
        // An unstarted task is only removed from the map, never flagged.
        PreloadTask task = preloadTasks.get(url);
        if (task != null) {
             //如果任务已经开始，终止它
            if (task.started) task.cancelled = true;
             //从任务列表中移除
            preloadTasks.remove(url);
        }
    }

    //是否有缓存（小于1kb的缓存文件会被删除）
    public final boolean isCached(String url) {
        // Example: a complete file of 800 bytes is deleted and gives false without looking at the
        // partial file, while one of 2000 bytes gives true. With no complete file, a .download
        // file of 300000 bytes gives false and one of 600000 bytes gives true, since the threshold
        // is 524288.
        File cacheFile = proxyServer.getCacheFile(url);
        if (cacheFile.exists()) {
            if (cacheFile.length() < 1024)
                // 如果缓存文件大小太小，删除文件并返回 false
                cacheFile.delete();
            else
                return true;
        }else {
            File tempFile = new File(proxyServer.cacheConfig.cacheDir,
                    proxyServer.cacheConfig.keyGenerator.generate(url) + ".download");
            if (tempFile.exists()) {
                //如果未下载完，但又有可以播的量 则立刻转交给代理!
                return tempFile.length() >= 512 * 1024;
            }
        }
        return false;
    }

}
