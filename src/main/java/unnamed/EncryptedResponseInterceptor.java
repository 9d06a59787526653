/*
 * OkHttp interceptor that rewrites successful JSON responses. A 200 response whose body has
 * subtype json is read, decrypted with EncryptionUtils when a header named by a Base64 constant is
 * present and non-blank, and parsed as a JSON envelope. With code "1" the body becomes only the
 * data field. Otherwise, an envelope with msg becomes an ApiException. Without msg, the body text
 * passes on unchanged. Other responses pass through as received, and any throwable leaves through
 * rethrow unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

/**
 * 报文解密
 */
public final class EncryptedResponseInterceptor implements Interceptor {

    public final Context context;

    public EncryptedResponseInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Response response = chain.proceed(chain.request());
            if (response.code() == HttpURLConnection.HTTP_OK && HttpHeaders.hasBody(response)) {
                ResponseBody body = response.body();
                MediaType bodyType = body == null ? null : body.contentType();
                // A missing body or content type gives null here, so the response returns as
                // received; text/html likewise passes through.
                if (!Intrinsics.areEqual(bodyType == null ? null : bodyType.subtype(), "json")) {
                    return response;
                }

                String header;
                String bodyString;

                Headers headers = response.headers();

                byte[] bytes = Base64.decode("VG94eC1SZXAtVC1JZA==", Base64.DEFAULT);
                String key = new String(bytes, StandardCharsets.UTF_8);
                header = headers.get(key);

                // body.string() consumes the stream in both branches, which is why a new
                // ResponseBody is built before returning.
                if (header == null || StringsKt.isBlank(header)) {
                    bodyString = body.string();
                } else {
                    final String bodyStringRaw = body.string();

                    Headers headersFinal = headers;
                    try {
                        // The lambda lets decryptResponse read any header by name; checkNotNull
                        // throws if a requested header is absent.
                        bodyString = EncryptionUtils.INSTANCE.decryptResponse(context, bodyStringRaw, s -> {
                            String temp = headersFinal.get(s);
                            Intrinsics.checkNotNull(temp);
                            return temp;
                        });
                    } catch (Exception e) {
                        // A decryption failure is logged and rethrown, so the caller never
                        // receives the raw encrypted text.
                        CrashLogger.INSTANCE.error(e);
                        throw e;
                    }
                }

                JSONObject jsonObject = new JSONObject(bodyString);
                if (jsonObject.has("code") && Intrinsics.areEqual(jsonObject.getString("code"), "1")) {
                    if (jsonObject.has("data")) {
                        // data may be an object or an array; for any other value, such as the
                        // string "abc", obj stays null and Objects.toString yields an empty body.
                        Object obj = jsonObject.optJSONObject("data");
                        if (obj == null) {
                            obj = jsonObject.optJSONArray("data");
                        }
                        bodyString = Objects.toString(obj, "");
                    } else {
                        bodyString = "";
                    }
                } else if (jsonObject.has("msg")) {
                    throw new ApiException(jsonObject.getString("msg"));
                }

                MediaType contentType = body.contentType();

                return response.newBuilder().body(ResponseBody.create(bodyString, contentType)).build();
            }

            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on unchanged although intercept declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
