/*
 * Fetches the airports data from url and saves it as a cached JSON file. run starts the fetch
 * through the owner's HTTP client. The inner callback writes the body, records the version in
 * preferences, and posts a success, error or failure notifier to the owner's handler when a
 * listener is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrevio.sdk.callback.OnAirportsUpdate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class AirportsDownloader implements Runnable {
    public final FlightFeed owner;
    public final String url;
    public final Context context;
    public final SharedPreferences preferences;
    public final int version;
    public final OnAirportsUpdate listener;

    public AirportsDownloader(FlightFeed owner, String url, Context context, SharedPreferences preferences, int version, OnAirportsUpdate listener) {
        this.owner = owner;
        this.url = url;
        this.context = context;
        this.preferences = preferences;
        this.version = version;
        this.listener = listener;
    }

    public final void run() {
        RequestClient downloader;
        String url;
        ResponseCallback callback;
        downloader = this.owner.httpClient;
        url = this.url;

        callback = new AirportsDownloadCallback();
        // This only makes a null httpClient throw; fetch itself is static.
        downloader.getClass();
        RequestClient.fetch(url, 12000, callback);
    }

    /**
     * Saves the downloaded airports to the cache directory and reports the outcome to the listener.
     */
    public final class AirportsDownloadCallback implements ResponseCallback {
        /**
         * Lets the notifiers reach the downloader's listener through this callback.
         */
        public final AirportsDownloader downloader = AirportsDownloader.this;

        /**
         * On a transport failure nothing is written and the stored version is unchanged.
         */
        public final void onError(String url, IOException e) {
            e.printStackTrace();
            OnAirportsUpdate listener = AirportsDownloader.this.listener;
            // Notifiers are posted only when a listener exists, because they call it on the
            // handler without checking.
            if (listener != null) {
                AirportsDownloader.this.owner.handler.post(new AirportsFailureNotifier(this));
            }

        }

        public final void onResponse(String body, int code) {
            // Only HTTP 200 is saved. Any other code posts the error notifier and leaves the cache
            // file untouched.
            if (code == 200) {
                try {
                    // FileWriter replaces any earlier airports_17.json, and the finally block
                    // closes the writer even when write throws.
                    BufferedWriter writer = new BufferedWriter(new FileWriter(new File(context.getCacheDir(), "airports_17.json")));
                    try {
                        writer.write(body);
                    } finally {
                        writer.close();
                    }
                    // The version is stored only after the write and close succeed, so a failed
                    // save never records the new version.
                    preferences.edit().putInt("airportVersion", version).apply();
                    Logger2.debug("DB :: Airports new version saved to disk, version " + version);
                    OnAirportsUpdate listener = AirportsDownloader.this.listener;
                    if (listener != null) {
                        AirportsDownloader.this.owner.handler.post(new AirportsSuccessNotifier(this));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partly written file is deleted so no truncated JSON stays in the cache,
                    // and the version is not updated.
                    new File(context.getCacheDir(), "airports_17.json").delete();
                    OnAirportsUpdate listener = AirportsDownloader.this.listener;
                    if (listener != null) {
                        AirportsDownloader.this.owner.handler.post(new AirportsErrorNotifier(this));
                    }
                }
            } else {
                OnAirportsUpdate listener = AirportsDownloader.this.listener;
                if (listener != null) {
                    AirportsDownloader.this.owner.handler.post(new AirportsErrorNotifier(this));
                }
            }

        }
    }
}
