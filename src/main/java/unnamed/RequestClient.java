/*
 * Reads a URL over a blocking HttpURLConnection instrumented for Firebase Performance Monitoring
 * and hands the whole body as a UTF-8 string to a ResponseCallback on the calling thread. Timeouts
 * and other I/O failures go to the callback's onError instead. maybeInflate is a separate helper
 * that wraps a stream in zlib decompression when its first byte looks like a zlib header; fetch
 * does not call it.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.Deflater;
import java.util.zip.InflaterInputStream;

public final class RequestClient {

    /**
     * Basic request client for reading content from the specified URL
     *
     * @param urlString URL to read data from
     * @param connectionTimeout Connect and read timeout in milliseconds
     * @param callback receives the content of the URL or the error
     */
    public static void fetch(String urlString, int connectionTimeout, ResponseCallback callback) {
        // Stays -1 when the failure happens before a status arrives, giving the message "Request
        // failed -1".
        int responseCode = -1;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlString);

            //Open a connection to that URL.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty("User-Agent", "Cysatix24SDK/21300 " + System.getProperty("http.agent"));

            connection.setConnectTimeout(connectionTimeout);
            connection.setReadTimeout(connectionTimeout);

            // For 4xx and 5xx statuses, getInputStream below throws IOException, so those reach
            // onError with the code in the message.
            responseCode = connection.getResponseCode();
            Logger2.debug("DefaultRequestClient: (string)("+responseCode+") " + urlString);
            InputStream inputStream = connection.getInputStream();
            InputStreamReader streamInputStreamReader = new InputStreamReader(inputStream, "UTF-8");

            //Read the server's response.
            reader = new BufferedReader(streamInputStreamReader);
            StringBuilder builder = new StringBuilder();
            int c;
            // Reads one char at a time; the BufferedReader keeps this from becoming one stream
            // read per character.
            for (c = reader.read(); c != -1; c = reader.read()) {
                builder.append((char) c);
            }
            reader.close();
            connection.disconnect();
            callback.onResponse(builder.toString(), responseCode);
        }
        catch (SocketTimeoutException e) {
            callback.onError("Request time out", e);
        }
        catch (IOException e) {
            callback.onError("Request failed " + responseCode, e);
        }
        finally {
            // Runs on every path so error cases also release the reader and connection; closing
            // again after success has no effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static InputStream maybeInflate(InputStream inputStream) throws IOException {
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }

        // mark(1) and reset let the first byte be peeked while the returned stream still starts at
        // byte zero.
        inputStream.mark(1);
        int header = inputStream.read();
        inputStream.reset();
        // The low nibble of a zlib header's first byte is the compression method, 8 for deflate; a
        // header of 0x78 gives 8 and is inflated. An empty stream reads -1, whose low nibble is
        // 15, so it is returned as is.
        if ((header & 0xf) == Deflater.DEFLATED) {
            return new InflaterInputStream(inputStream);
        } else {
            return inputStream;
        }
    }
}
