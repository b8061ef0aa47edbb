package unnamed;

import java.io.InputStream;

/**
 * Outcome of a streamed HTTP request.
 */
public interface RequestListener {
    void onSuccess(InputStream inputStream);

    void onFailure(Exception e);

    void onTimeout();
}
