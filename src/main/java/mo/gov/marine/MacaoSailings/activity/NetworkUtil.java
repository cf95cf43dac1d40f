/*
 * Fetches a URL with HttpURLConnection and returns the whole body as text. Every failure, whether
 * a bad URL, a timeout, an IO error or a non-2xx status, becomes null.
 */
package mo.gov.marine.MacaoSailings.activity;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP helpers; call them off the main thread.
 */
public class NetworkUtil {

    /**
     * GET the url and return the body as UTF-8 text, or null on any error or a non-2xx answer.
     */
    public static String doGet(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            // Integer division keeps only the status class. For example, 204 / 100 is 2 and
            // passes, while 301 / 100 is 3 and returns null, so any 3xx that reaches here counts
            // as failure.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            // The body is copied in 4 KB chunks until read returns -1, so it is held in memory
            // whole. It is decoded as UTF-8 whatever charset the server declares.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.d("NetworkUtil", "doGet " + url + ": " + e);
            return null;
        } finally {
            // disconnect runs on every path, including the early null returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
