/*
 * Receives the outcome of an HTTP fetch: a transport error, or the response body with its status
 * code.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onError(String error, IOException e);

    void onResponse(String result, int code);
}
