/*
 * Request pipeline stage whose type picks its job: type 0 computes the sized and plain cache keys
 * for the request, while any other type looks the request up in the shared memory cache. Either
 * way it ends by appending the next task to request.processors.
 */
package unnamed;

import java.util.Objects;

public class CacheStage extends AbstractHandler {

    public final int type;

    public CacheStage(int type) { this.type = type; }

    @Override
    public void process(ImageRequest request) {
        switch (type) {
            case 0:
                // Without a resource yet, keys are computed; with one, the request goes straight
                // to the duplicate check.
                if (request.resource == null) {
                    CacheManager instance = CacheManager.getInstance();
                    // The key cache is created lazily and then shared by all requests through the
                    // CacheManager singleton.
                    if (instance.hashCacheManager == null) {
                        Objects.requireNonNull(instance.context);
                        instance.hashCacheManager = new WeakStringCache();
                    }
                    WeakStringCache keyCache = (WeakStringCache) instance.hashCacheManager;
                    Objects.requireNonNull(keyCache);
                    // The sized source ties the key to the requested dimensions, e.g. url a.png at
                    // 100 by 50 with a scale type printing as X becomes
                    // a.png#width=100#height=50#scaletype=X.
                    String sizedSource = new StringBuilder(request.url).append("#width=").append(request.width)
                            .append("#height=").append(request.height).append("#scaletype=")
                            .append(request.scaleType).toString();
                    // Generated keys are memoized per source string, so KeyGenerator runs once per
                    // string while it stays mapped.
                    String sizedKey = keyCache.keys.get(sizedSource);
                    if (sizedKey == null) {
                        sizedKey = KeyGenerator.generate(sizedSource);
                        keyCache.keys.put(sizedSource, sizedKey);
                    }
                    request.setSizedKey(sizedKey);
                    String url = request.url;
                    String hashKey = keyCache.keys.get(url);
                    if (hashKey == null) {
                        hashKey = KeyGenerator.generate(url);
                        keyCache.keys.put(url, hashKey);
                    }
                    request.hashKey = hashKey;
                }
                request.processors.add(new DuplicateCheckTask());
                break;
            default:
                Object resultFromCache = null;
                // Only bitmap requests consult the memory cache; other types always get the
                // fallback task.
                if (request.type == ImageType.BITMAP) {
                    resultFromCache = CacheManager.getInstance().getMemoryCache().get(request.resource);
                }

                if (resultFromCache == null) {
                    request.processors.add(new FallbackTask(1));
                } else {
                    request.processors.add(new ResultHandler<>(resultFromCache));
                }

                break;
        }
    }

    @Override
    public String getName() {
        return this.type != 0? "memory_cache" : "generate_key";
    }
}
