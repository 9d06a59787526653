package unnamed;

public final class CacheStrategy {
    public final SessionId cacheResponse;
    public final SourceKey networkRequest;

    /**
     * Returns true if {@code response} can be stored to later serve another request.
     */
    public static boolean isCacheable(SessionId response, SourceKey request) {
        // The status code is checked first. The no-store check after the switch applies only to
        // codes that pass it.
        switch (response.code) {
            case 200: // OK
            case 203: // Non-Authoritative Information
            case 204: // No Content
            case 300: // Multiple Choices
            case 301: // Moved Permanently
            case 308: // Permanent Redirect
            case 404: // Not Found
            case 405: // Method Not Allowed
            case 410: // Gone
            case 414: // Request-URI Too Long
            case 501: // Not Implemented
                // These codes can be cached unless headers forbid it.
                break;

            case 302: // Found
            case 307: // Temporary Redirect
                // These codes can only be cached with the right response headers.
                String header = response.headers.get("Expires");
                String header1 = header != null ? header : null;
                // A 302 or 307 is cached only when it has Expires, max-age, public or
                // private. For example, a 302 whose only header is "Cache-Control: must-revalidate" is
                // never cached.
                if (header1 == null
                        && response.cacheControl().maxAge == -1
                        && !response.cacheControl().isPublic
                        && !response.cacheControl().isPrivate) {
                    return false;
                }
                break;

            default:
                // All other codes cannot be cached.
                return false;
        }

        // A 'no-store' directive on request or response prevents the response from being cached.
        return !response.cacheControl().noStore && !request.cacheControl().noStore;
    }

    /**
     * @param request         Request
     * @param cacheResponse a response from the cache
     */
    public CacheStrategy(SourceKey request, SessionId cacheResponse) {
        this.networkRequest = request;
        this.cacheResponse = cacheResponse;
    }
}
