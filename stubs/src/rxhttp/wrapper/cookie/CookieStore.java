package rxhttp.wrapper.cookie;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's persistent cookie jar (not served): cookies live in memory and in one
 * file, a line per cookie, so they survive a restart.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public CookieStore(File file) {
        this.file = file;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 2);
                Cookie cookie = Cookie.parse(HttpUrl.get(parts[0]), parts[1]);
                if (cookie != null) cookies.put(parts[0] + cookie.name(), cookie);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        String origin = url.scheme() + "://" + url.host() + "/";
        for (Cookie cookie : list) cookies.put(origin + cookie.name(), cookie);
        StringBuilder lines = new StringBuilder();
        cookies.forEach((key, cookie) -> lines.append(key, 0, key.length() - cookie.name().length())
                .append('\t').append(cookie).append('\n'));
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }
}
