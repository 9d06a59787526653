/*
 * Performs one blocking HTTP request through HttpURLConnection and reports it as a two-element
 * array: the status code as a string, then the body bytes or null. download, post and get all
 * funnel into request with different arguments; download streams the body into a file instead of
 * memory. HTTPS connections on one instance reuse a socket factory built on first need. Exceptions
 * are caught and also produce the array, with "-1" as the code when no status was read.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpRequester extends NetworkClient {
    /**
     * Built on the first HTTPS request and reused afterwards; the second null check inside the
     * class lock stops a thread that waited on the lock from replacing a factory another thread
     * just built.
     */
    public SSLSocketFactory sslSocketFactory;

    // Header names, values and the request method are resolved from the obfuscated string table.
    public final Object[] request(String url, byte[] body, String authorization, String downloadPath, boolean isPost) {
        ms.bd.c.j.a requestLog = new ms.bd.c.j.a();
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        // Stays -1 until a status is read, so failures before that point, such as a bad URL, a
        // connect timeout or a failed body write, yield "-1" in the result.
        int responseCode = -1;
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            if (httpURLConnection instanceof HttpsURLConnection) {
                if (this.sslSocketFactory == null) {
                    synchronized (HttpRequester.class) {
                        if (this.sslSocketFactory == null) {
                            SSLContext sslContext = SSLContext.getInstance((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]));
                            // Null arguments make the context use the default key managers, trust
                            // managers and random source.
                            sslContext.init(null, null, null);
                            this.sslSocketFactory = sslContext.getSocketFactory();
                        }
                    }
                }
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(this.sslSocketFactory);
            }
            // Waits up to 10 seconds to connect and 5 seconds for each read.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setRequestProperty((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]), (String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]));
            httpURLConnection.setRequestProperty((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]), (String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]));
            httpURLConnection.setRequestProperty((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]), (String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]));
            httpURLConnection.setRequestProperty((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]), (String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]));
            // A null or whitespace-only token sends no authorization header.
            if (authorization != null && authorization.trim().length() > 0) {
                httpURLConnection.setRequestProperty((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]), String.format((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]), authorization));
            }
            requestLog.b = url;
            requestLog.a = System.currentTimeMillis();
            if (isPost) {
                httpURLConnection.setRequestMethod((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]));
                httpURLConnection.setDoOutput(true);
                // Only POST opens this stream, so for GET and download outputStream stays null. A
                // null body throws here and ends in the catch, returning "-1".
                outputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                outputStream.write(body);
                outputStream.flush();
            }
            // Connects if needed and blocks until the status line arrives.
            responseCode = httpURLConnection.getResponseCode();
            requestLog.b(httpURLConnection.getHeaderField((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0])), responseCode);
            // Any code other than 200, including other 2xx codes, returns that code with null data
            // and reads no body.
            if (responseCode != 200) {
                return new Object[]{String.valueOf(responseCode), null};
            }
            inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            OutputStream target;
            // With a download path the bytes go to the file, so data is null even on success:
            // download returns {"200", null}.
            if (downloadPath != null) {
                target = new FileOutputStream(downloadPath);
            } else {
                target = new ByteArrayOutputStream();
            }
            byte[] buffer = new byte[256];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; the body is copied in chunks of up to 256
                // bytes.
                if (read <= 0) {
                    break;
                }
                target.write(buffer, 0, read);
            }
            target.flush();
            byte[] data = target instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) target).toByteArray() : null;
            target.close();
            return new Object[]{String.valueOf(responseCode), data};
        } catch (Exception e) {
            ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]);
            requestLog.a(httpURLConnection != null
                    ? httpURLConnection.getHeaderField((String) ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0])) : null, responseCode);
            return new Object[]{String.valueOf(responseCode), null};
        } finally {
            // Runs on every return path, including the non-200 and exception returns.
            closeInputStream(inputStream);
            closeOutputStream(outputStream);
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                    ms.bd.c.h.a(16777217, 0, 0L, "", new byte[0]);
                }
            }
        }
    }

    @Override
    public Object[] download(String url, String downloadPath) {
        // A plain GET without authorization whose body is written to downloadPath.
        return request(url, null, null, downloadPath, false);
    }

    @Override
    public Object[] post(String url, byte[] body, String authorization) {
        // Sends body as a POST and returns the response in memory.
        return request(url, body, authorization, null, true);
    }

    @Override
    public Object[] get(String url, String authorization) {
        // A GET whose response body is returned in memory.
        return request(url, null, authorization, null, false);
    }
}
