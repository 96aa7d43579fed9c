// Stand-in for AndroidVideoCache's TotalSizeLruDiskUsage, under the name the app's code uses: keeps
// the finished cache files under a total size, removing the least recently used first.
package app.videocache.proxy.file;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class CacheSizeLimiter {
    public final long maxSize;

    public CacheSizeLimiter(long maxSize) {
        this.maxSize = maxSize;
    }

    /** Marks a cache file as just used. */
    public void touch(File file) {
        // Sets the time only; AndroidVideoCache's touch also trims the cache.
        file.setLastModified(System.currentTimeMillis());
    }

    public synchronized void trim(File cacheDir) {
        File[] files = cacheDir.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (total <= maxSize) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                total -= length;
            }
        }
    }
}
