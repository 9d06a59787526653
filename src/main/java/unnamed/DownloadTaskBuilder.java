/*
 * Mutable settings holder for one download, with its public fields read and written directly. The
 * constructor stores the URL and the application context. addInterceptor adds to a list that
 * starts empty, so interceptors can be added one by one.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DownloadTaskBuilder {

    public String url;
    public boolean cacheEnabled;
    public boolean allowMetered;
    public boolean wifiOnly;
    public long contentLength;

    public String checksum;
    /**
     * Defaults that are not the Java zero value: autoStart, showProgress, keepPartial,
     * notifyOnComplete and overwriteExisting start true, maxRetries is 5 and progressIntervalMs is
     * 150.
     */
    public boolean autoStart= true;
    public boolean resumable;

    public boolean autoRetry;
    public boolean showProgress= true;
    public boolean deleteOnError= false;

    public boolean forceDownload;
    public boolean debugMode= false;
    /**
     * Defaults to the Android package archive MIME type.
     */
    public String mimeType= "application/vnd.android.package-archive";


    public String destinationDir;
    public String fileName;
    public boolean sslVerify;
    public boolean followRedirects;
    public boolean multipart;
    public String etag;
    public List<HttpHeader> headers;
    public String referer;
    public String userAgent;
    public JSONObject extras;

    public int maxRetries= 5;
    public int priority;
    public ErrorCallback errorCallback;
    public NetworkConfig networkConfig;
    public Scheduler scheduler;
    public int progressStep;
    public int progressIntervalMs= 150;

    public String notificationTitle;
    public String notificationText;
    public boolean notificationVisible;
    public List<String> allowedHosts;
    public int maxConnections;
    public EnqueuePolicy enqueuePolicy= EnqueuePolicy.ENQUEUE_NONE;

    public int timeoutSeconds;
    public String authToken;
    public boolean keepPartial= true;
    public List<Interceptor> interceptors= new ArrayList<>();
    public boolean notifyOnComplete= true;
    public boolean overwriteExisting= true;
    public Context appContext;

    /**
     * Null and already-present interceptors are ignored. Either way the builder is returned for
     * chaining. The check and the add happen under the list's own lock, so two threads cannot both
     * add the same interceptor.
     */
    public DownloadTaskBuilder addInterceptor(Interceptor it) {
        synchronized (interceptors) {
            if (it == null || interceptors.contains(it)) {
                return this;
            }
            interceptors.add(it);
        }
        return this;
    }

    public DownloadTaskBuilder(Context context ,String url) {
        // Holds the application context rather than the caller's context, so an Activity passed in
        // is not kept alive by this object.
        appContext = context.getApplicationContext();
        this.url = url;
    }

}
