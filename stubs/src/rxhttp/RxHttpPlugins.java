/*
 * Each body is its own file and nothing is evicted, and maxSize only turns away a single body
 * larger than it, whereas RxHttp's cache keeps its total size within maxSize.
 */
package rxhttp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rxhttp.wrapper.cahce.CacheMode;

/**
 * Stand-in for RxHttp's global settings (not served): a response cache on disk, keyed by the
 * address and the request fields less the excluded keys.
 */
public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludeCacheKeys = new HashSet<>();

    public static void setCache(File directory, long maxSize, CacheMode cacheMode) {
        RxHttpPlugins.cacheDir = directory;
        RxHttpPlugins.maxSize = maxSize;
        RxHttpPlugins.cacheMode = cacheMode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }

    public static String cacheKey(String url, Map<String, Object> params) {
        Map<String, Object> kept = new TreeMap<>(params);
        kept.keySet().removeAll(excludeCacheKeys);
        return Integer.toHexString((url + kept).hashCode());
    }

    public static void writeCache(String key, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (cacheMode == null || cacheDir == null || bytes.length > maxSize) return;
        try {
            cacheDir.mkdirs();
            Files.write(new File(cacheDir, key).toPath(), bytes);
        } catch (Exception ignored) {
        }
    }

    public static String readCache(String key) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) return null;
        try {
            return new String(Files.readAllBytes(new File(cacheDir, key).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
