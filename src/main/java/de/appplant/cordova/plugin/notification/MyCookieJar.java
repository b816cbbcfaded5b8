package de.appplant.cordova.plugin.notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies that responses set, a newer cookie replacing one of the same name, domain and
 * path, and sends back those that match a request's URL.
 */
public class MyCookieJar implements CookieJar {

    /**
     * Both methods are synchronized because OkHttp callbacks on different threads can save and
     * load cookies at the same time.
     */
    private final List<Cookie> cookies = new ArrayList<Cookie>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            // Removes any stored cookie with the same name, domain and path first, so only one
            // such cookie is kept and the newest wins.
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        // Builds a new list, so callers never see later changes to the store.
        List<Cookie> matching = new ArrayList<Cookie>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
