/*
 * Adapts an OkHttp Cache to the InternalCache interface by forwarding each call to the wrapped
 * cache. Lookups, stores, updates and hit statistics all reach the cache through that interface.
 * Removal is the one call routed through a static Cache method, access$100, which is given the
 * cache and the request.
 */
package unnamed;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.InternalCache;
import com.squareup.okhttp.internal.http.CacheRequest;
import com.squareup.okhttp.internal.http.CacheStrategy;

import java.io.IOException;

public class OkHttpCacheWrapper implements InternalCache {
    public final Cache cache;

    public OkHttpCacheWrapper(Cache cache) {
        this.cache = cache;
    }

    @Override
    public Response get(Request request) {
        return this.cache.get(request);
    }

    @Override
    public CacheRequest put(Response response) {
        return this.cache.put(response);
    }

    @Override
    public void remove(Request request) throws IOException {
        // Unlike the other calls, this one can throw IOException from the removal.
        Cache.access$100(this.cache, request);
    }

    @Override
    public void trackConditionalCacheHit() {
        this.cache.trackConditionalCacheHit();
    }

    @Override
    public void trackResponse(CacheStrategy cacheStrategy) {
        this.cache.trackResponse(cacheStrategy);
    }

    @Override
    public void update(Response cachedResponse, Response networkResponse) {
        this.cache.update(cachedResponse, networkResponse);
    }
}
