/*
 * Sends an HTTPS GET request and returns the status code and UTF-8 body. execute first builds the
 * URL with appendQuery from url and params, then sends every entry of headers as a request
 * property. It reads the whole body before closing the stream and disconnecting. headers starts
 * empty, so callers fill that public map before calling execute.
 */
package http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import core.HttpResponse;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> headers;
    public final Map<String, String> params;

    /**
     * Joins entries as key=value pairs separated by "&", in the map's iteration order, without
     * URL-encoding them; a null value becomes an empty value, so {a=null} yields "a=".
     */
    public final String appendQuery(String base, Map<String, String> query) {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = query.entrySet().iterator();
        // An empty map returns base unchanged, which also avoids calling next() on an empty
        // iterator.
        if (query.isEmpty()) return base;
        Map.Entry<String, String> next = iterator.next();
        StringBuilder line = new StringBuilder();
        line.append(next.getKey());
        line.append("=");
        line.append(next.getValue() != null ? next.getValue() : "");
        queryBuilder.append(line.toString());
        while (iterator.hasNext()) {
            Map.Entry<String, String> next2 = iterator.next();
            StringBuilder line2 = new StringBuilder("&");
            line2.append(next2.getKey());
            line2.append("=");
            line2.append(next2.getValue() != null ? next2.getValue() : "");
            queryBuilder.append(line2.toString());
        }
        String queryString = queryBuilder.toString();
        if (queryString.isEmpty()) {
            return base;
        }
        if (base.contains("?")) {
            if (!base.endsWith("&")) {
                queryString = "&" + queryString;
            }
            return base + queryString;
        }
        return base + "?" + queryString;
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        String body = null;
        try {
            String appendQuery = appendQuery(this.url, this.params);
            String line = "GET Request URL: " + appendQuery;
            // The full URL is logged only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", line, null);
            }
            // The cast requires an https URL; a plain http URL opens a connection that is not an
            // HttpsURLConnection and throws ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(appendQuery).openConnection();
            // Both the connect and read timeouts are 10000 ms, so a stalled server fails the call
            // with an IOException instead of blocking indefinitely.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> next : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(next.getKey(), next.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // For error statuses, HttpURLConnection's getInputStream throws, so those responses
            // surface as an IOException rather than as an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1, appending only the count
                // actually read.
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
            // body stays null when there is no input stream.
            return new HttpResponse(responseCode, body, 2);
        } finally {
            // The stream and connection are released on success and on failure alike
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }
}
