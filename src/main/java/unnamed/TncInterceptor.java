/*
 * Intercepts HTTP requests for one task and may rewrite each request's host using a host map held
 * by the task's TncManager, then passes the request down the chain. Before rewriting, the config
 * loader is refreshed when the call is off the main thread. After the call, exceptions and
 * response codes feed the manager's counters, which are guarded by the manager's lock. When a
 * config's count, distinct-path and distinct-IP thresholds are all reached, a config update is
 * requested and the counters are reset. Per-host failure counts recorded here also stop the host
 * mapping once a mapped host has failed three times.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class TncInterceptor implements HttpInterceptor {

    /**
     * Key passed to TncRegistry on every lookup, so it selects which manager's config, host map
     * and counters this interceptor reads and updates.
     */
    public int taskKey;

    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        // The cast requires the concrete chain, whose allocation, codec and connection are handed
        // back unchanged when proceeding.
        InterceptorChainImpl realChain = (InterceptorChainImpl) chain;
        HttpRequest request = realChain.request;
        if (TncRegistry.getInstance().getManager(this.taskKey).configLoader != null) {
            TncConfigLoader loader = TncRegistry.getInstance().getManager(this.taskKey).configLoader;
            // The config is only refreshed off the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Any failure while refreshing is swallowed, so a broken config never blocks the
                // request itself.
                try {
                    // When mainProcess is set, the loader updates the config; otherwise it only
                    // reloads the locally stored config.
                    if (loader.mainProcess) {
                        loader.updateConfig();
                    } else {
                        loader.loadLocalConfig();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        String originUrl = request.url.urlString;
        TncManager manager = TncRegistry.getInstance().getManager(this.taskKey);
        String targetUrl;
        // These endpoints are never remapped
        if (!TextUtils.isEmpty(originUrl) && !originUrl.contains("/network/get_network")
                && !originUrl.contains("/get_domains/v4") && !originUrl.contains("/ies/speed")) {
            String protocol = null;
            String host = null;
            // A parse failure leaves protocol and host null, which makes the check below keep the
            // original URL.
            try {
                URL url = new URL(originUrl);
                protocol = url.getProtocol();
                host = url.getHost();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Only http and https URLs with a non-empty host are considered for mapping.
            if (!TextUtils.isEmpty(protocol) && ("http".equals(protocol) || "https".equals(protocol))
                    && !TextUtils.isEmpty(host)) {
                Map<String, String> hostMap = manager.getHostMap();
                String mappedHost;
                boolean overLimit;
                // The failure count is looked up by the mapped host, because the failures recorded
                // below use the host of the request actually sent, which is already rewritten; for
                // example a.com mapped to b.com with b.com at 3 failures keeps the original a.com
                // URL.
                if (hostMap != null && !TextUtils.isEmpty(mappedHost = hostMap.get(host))
                        && manager.hostFailCounts.get(mappedHost) != null
                        && manager.hostFailCounts.get(mappedHost).intValue() >= 3) {
                    TncLog.d("TNCManager", "handleHostMapping, TNC host faild num over limit: " + host);
                    overLimit = true;
                } else {
                    overLimit = false;
                }
                if (overLimit) {
                    StringBuilder sb = StringBuilderHelper.create("handleHostMapping, TNC host faild num over limit: ");
                    String message = sb.append(host).toString();
                    targetUrl = originUrl;
                    TncLog.d("TNCManager", message);
                } else {
                    Map<String, String> mapping = manager.getHostMap();
                    if (mapping != null && mapping.containsKey(host)) {
                        String newHost = mapping.get(host);
                        if (TextUtils.isEmpty(newHost)) {
                            targetUrl = originUrl;
                        } else {
                            TncLog.d("TNCManager", "handleHostMapping, match, origin: " + originUrl);
                            String originPrefix = protocol + "://" + host;
                            String targetPrefix = StringConcat3.concat(protocol, "://", newHost);
                            // A URL whose text does not begin with protocol, "://" and host, such
                            // as one carrying user info before the host, is left unchanged.
                            if (originUrl.startsWith(originPrefix)) {
                                targetUrl = originUrl.replaceFirst(originPrefix, targetPrefix);
                            } else {
                                targetUrl = originUrl;
                            }
                            TncLog.d("TNCManager", StringConcat2.concat("handleHostMapping, target: ", targetUrl));
                        }
                    } else {
                        StringBuilder sb = StringBuilderHelper.create("handleHostMapping, nomatch: ");
                        String message = sb.append(host).toString();
                        targetUrl = originUrl;
                        TncLog.d("TNCManager", message);
                    }
                }
            } else {
                targetUrl = originUrl;
            }
        } else {
            targetUrl = originUrl;
        }
        // The request is rebuilt only when the URL changed; the rebuilt request is used both for
        // the call and for the accounting below.
        if (!originUrl.equals(targetUrl)) {
            HttpRequest.Builder builder = new HttpRequest.Builder(request);
            builder.url(targetUrl);
            request = builder.build();
        }
        HttpResponse response;
        try {
            response = realChain.proceed(request, realChain.streamAllocation, realChain.httpCodec, realChain.connection);
        } catch (Exception e) {
            TncManager errorManager = TncRegistry.getInstance().getManager(this.taskKey);
            // The manager's counters and maps are read and updated under its lock, and the lock is
            // held until the exception is rethrown.
            synchronized (errorManager) {
                // Failures are only counted while the manager is enabled and the network is
                // available, so offline errors leave the counters alone.
                if (request.url != null && errorManager.enabled && NetworkUtils.isNetworkAvailable(errorManager.context)) {
                    URL url;
                    try {
                        url = request.url.toUrl();
                    } catch (Exception unused) {
                        url = null;
                    }
                    if (url != null) {
                        String protocol = url.getProtocol();
                        String host = url.getHost();
                        String path = url.getPath();
                        // Unlike the response path, an empty IP is still recorded here.
                        String ip = errorManager.getIpAddress(request);
                        if ("http".equals(protocol) || "https".equals(protocol)) {
                            TncConfig config = errorManager.getConfig();
                            if (config != null) {
                                TncLog.d("TNCManager",
                                        "onError, url matched: " + protocol + "://" + host + "#" + ip + "# "
                                        + errorManager.errorCount + "#" + errorManager.errorPaths.size() + "#"
                                        + errorManager.errorIps.size() + " " + errorManager.badCodeCount + "#"
                                        + errorManager.badCodePaths.size() + "#" + errorManager.badCodeIps.size());
                                // The path and IP maps hold 0 as a dummy value, so their sizes
                                // count distinct paths and distinct IPs.
                                errorManager.errorCount++;
                                errorManager.errorPaths.put(path, 0);
                                errorManager.errorIps.put(ip, 0);
                                // With thresholds of 5 errors, 2 paths and 1 IP, five failures
                                // spread over two paths from one IP trigger an update and clear
                                // all counters.
                                if (errorManager.errorCount >= config.errorCountThreshold
                                        && errorManager.errorPaths.size() >= config.errorPathThreshold
                                        && errorManager.errorIps.size() >= config.errorIpThreshold) {
                                    TncLog.d("TNCManager", "onError, url doUpate: " + protocol + "://" + host + "#" + ip);
                                    errorManager.requestUpdate(false, 0L);
                                    errorManager.resetCounters();
                                }
                                // Host failures are recorded on every counted error, whether or
                                // not an update was requested, and they feed the over-limit check
                                // used for mapping.
                                errorManager.recordHostFailure(host);
                            }
                        }
                    }
                }
                // The exception is rethrown to the caller once it has been recorded.
                throw e;
            }
        }
        // The manager is fetched again from the registry for the response accounting and its lock
        // is taken separately.
        TncManager responseManager = TncRegistry.getInstance().getManager(this.taskKey);
        synchronized (responseManager) {
            if (response != null && (responseManager.enabled && NetworkUtils.isNetworkAvailable(responseManager.context))) {
                URL url;
                try {
                    url = request.url.toUrl();
                } catch (Exception unused) {
                    url = null;
                }
                if (url != null) {
                    String protocol = url.getProtocol();
                    String host = url.getHost();
                    String path = url.getPath();
                    String ip = responseManager.getIpAddress(request);
                    int code = response.code;
                    // Responses without a known IP are not counted at all.
                    if (("http".equals(protocol) || "https".equals(protocol)) && !TextUtils.isEmpty(ip)) {
                        TncLog.d("TNCManager", "onResponse, url: " + protocol + "://" + host + "#" + ip + "#" + code);
                        TncConfig config = responseManager.getConfig();
                        // Response headers are handed to the manager only when the config enables
                        // header handling.
                        if (config != null && config.headerEnabled) {
                            responseManager.handleResponseHeaders(response, host);
                        }
                        if (config != null) {
                            TncLog.d("TNCManager",
                                    "onResponse, url matched: " + protocol + "://" + host + "#" + ip + "#" + code + " "
                                    + responseManager.errorCount + "#" + responseManager.errorPaths.size() + "#"
                                    + responseManager.errorIps.size() + " " + responseManager.badCodeCount + "#"
                                    + responseManager.badCodePaths.size() + "#" + responseManager.badCodeIps.size());
                            // A code of zero or below is neither a success nor a failure here.
                            if (code > 0) {
                                // A 2xx or 3xx response clears both error and bad-code counters,
                                // and a host already tracked gets its failure count set back to 0,
                                // which lets mapping to that host resume.
                                if (code >= 200 && code < 400) {
                                    if (responseManager.errorCount > 0 || responseManager.badCodeCount > 0) {
                                        responseManager.resetCounters();
                                    }
                                    if (!TextUtils.isEmpty(host) && responseManager.hostFailCounts.containsKey(host)) {
                                        responseManager.hostFailCounts.put(host, 0);
                                    }
                                } else {
                                    // Codes listed in the config are not counted as failures
                                    boolean ignored;
                                    // Codes outside 100 to 999 are treated as ignored; inside that
                                    // range a code is ignored when its text appears in
                                    // ignoredCodes, so "404,503" skips 404 but counts 500.
                                    if (code >= 100 && code < 1000) {
                                        TncConfig currentConfig = responseManager.getConfig();
                                        ignored = currentConfig != null && !TextUtils.isEmpty(currentConfig.ignoredCodes)
                                                && currentConfig.ignoredCodes.contains("" + code);
                                    } else {
                                        ignored = true;
                                    }
                                    if (!ignored) {
                                        responseManager.badCodeCount++;
                                        responseManager.badCodePaths.put(path, 0);
                                        responseManager.badCodeIps.put(ip, 0);
                                        // The bad-code thresholds work like the error thresholds:
                                        // the count and the distinct path and IP sizes must all
                                        // reach their limits before an update is requested.
                                        if (responseManager.badCodeCount >= config.badCodeCountThreshold
                                                && responseManager.badCodePaths.size() >= config.badCodePathThreshold
                                                && responseManager.badCodeIps.size() >= config.badCodeIpThreshold) {
                                            TncLog.d("TNCManager",
                                                    "onResponse, url doUpdate: " + protocol + "://" + host + "#" + ip
                                                    + "#" + code);
                                            responseManager.requestUpdate(false, 0L);
                                            responseManager.resetCounters();
                                        }
                                        // Each counted bad code also adds to the host's failure
                                        // count used by the mapping check.
                                        responseManager.recordHostFailure(host);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null response from the chain makes the request be sent once more without
        // interception. A failure there propagates to the caller.
        return response == null
                ? realChain.proceed(request, realChain.streamAllocation, realChain.httpCodec, realChain.connection)
                : response;
    }
}
