/*
 * OkHttp interceptor that passes each request through unchanged and returns the response as
 * received; of the constructor arguments, only the context is checked, for null.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {

    public RequestInterceptor(Context context, Object host, Object newLine, Object colon, Object newLine2, int contentType) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed = chain.proceed(chain.request());
        // Throws if the chain returns null instead of passing a null response on.
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request)");
        return proceed;
    }
}
