/*
 * Keeps HTTP cookies in memory for java.net cookie handling and copies each added cookie into the
 * Android WebView CookieManager. Cookies are stored in lists keyed by a host-only URI that add and
 * remove build through cookiesUri. get returns the cookies under the given key plus cookies whose
 * domain matches its host. get and getCookies drop expired cookies from the stored lists as they
 * read. Each public method is synchronized on the instance.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.util.Log;
import android.webkit.CookieManager;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ECookieStore implements CookieStore {
    private final Map<URI, List<HttpCookie>> map = new HashMap<>();
    private CookieManager manager;

    public ECookieStore() {
        manager = CookieManager.getInstance();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie == null");
        }
        uri = cookiesUri(uri);

        // Mirror the cookie into the WebView cookie manager
        manager.setCookie(uri.toString(), cookie.toString());

        List<HttpCookie> cookies = map.get(uri);
        if (cookies == null) {
            cookies = new ArrayList<>();
            map.put(uri, cookies);
        } else {
            // Removing first means an equal cookie (same name, domain and path under
            // HttpCookie.equals) replaces the old one and moves to the end.
            cookies.remove(cookie);
        }
        cookies.add(cookie);
    }

    private URI cookiesUri(URI uri) {
        if (uri == null) {
            return null;
        }
        try {
            return new URI("http", uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            Log.e("SESSION", e.toString());
            return uri;
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri == null");
        }
        List<HttpCookie> result = new ArrayList<>();

        List<HttpCookie> cookiesForUri = map.get(uri);
        if (cookiesForUri != null) {
            for (Iterator<HttpCookie> i = cookiesForUri.iterator(); i.hasNext(); ) {
                HttpCookie cookie = i.next();
                if (cookie.hasExpired()) {
                    i.remove();
                } else {
                    result.add(cookie);
                }
            }
        }

        for (Map.Entry<URI, List<HttpCookie>> entry : map.entrySet()) {
            URI key = entry.getKey();
            if (key == uri || key.equals(uri)) {
            } else {
                for (Iterator<HttpCookie> i = entry.getValue().iterator(); i.hasNext(); ) {
                    HttpCookie cookie = i.next();
                    // domainMatches returns false for a null domain, so cookies without a domain
                    // attribute come back only through the exact-key step. The contains check
                    // keeps a single copy of equal cookies.
                    if (HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())) {
                        if (cookie.hasExpired()) {
                            i.remove();
                        } else {
                            if (!result.contains(cookie)) {
                                result.add(cookie);
                            }
                        }
                    }
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();

        for (Iterator<List<HttpCookie>> i = map.values().iterator(); i.hasNext(); ) {
            List<HttpCookie> cookies = i.next();
            for (Iterator<HttpCookie> j = cookies.iterator(); j.hasNext(); ) {
                HttpCookie cookie = j.next();
                if (cookie.hasExpired()) {
                    j.remove();
                } else if (!result.contains(cookie)) {
                    result.add(cookie);
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>(map.keySet());
        result.remove(null);
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie == null");
        }
        // Removes the cookie only from this map; the copy written to the WebView CookieManager in
        // add stays there.
        List<HttpCookie> cookies = map.get(cookiesUri(uri));
        return cookies != null && cookies.remove(cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        // Reports whether anything was stored before the clear. Like remove, it leaves the WebView
        // cookies untouched.
        boolean result = !map.isEmpty();
        map.clear();
        return result;
    }

    /**
     * Clears only this map, under the same lock that the other methods take.
     */
    public synchronized void clearCookies() {
        map.clear();
    }
}
