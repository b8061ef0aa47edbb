/*
 * Fetches an aircraft trail for a query, decodes it with lenient Gson, and colors each trail point
 * by altitude band. A point is instead marked with Integer.MIN_VALUE when its time gap to the
 * neighbouring point exceeds maxGapSeconds. run builds the URL and hands it to
 * requestClient.fetch, whose response callback fills the cabData field. Every outcome (success,
 * HTTP failure, exception or transport error) is posted to handler, so callback runs on the
 * handler's thread. SuccessNotifier is given the task itself and reads cabData only after parsing
 * and coloring have finished.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;

import com.dalrevio.sdk.callback.CabDataCallback;
import com.dalrevio.sdk.internal.entity.CabData;
import com.dalrevio.sdk.internal.entity.CabDataTrail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public final class CabDataTask implements Runnable {
    
    public final Handler handler;
    
    public final String query;
    
    public final String baseUrl;
    
    public final CabDataCallback callback;
    
    public final int maxGapSeconds;
    
    public final AltitudeColorScale altitudeColors;
    
    public final RequestClient requestClient;
    public final String clientId;
    
    /**
     * Null until a 200 response has been parsed; it is assigned before SuccessNotifier is posted.
     */
    public CabData cabData;
    
    public CabDataTask(
            Handler handler, RequestClient requestClient, String baseUrl,
            String query, int maxGapSeconds, AltitudeColorScale altitudeColors,
            TraceCallback callback, String clientId)
    {
        this.handler = handler;
        this.query = query;
        this.baseUrl = baseUrl;
        this.callback = callback;
        this.maxGapSeconds = maxGapSeconds;
        this.altitudeColors = altitudeColors;
        this.requestClient = requestClient;
        this.clientId = clientId;
    }

    @Override
    public final void run()
    {
        // The extra parameters are joined with "&", so baseUrl plus query must already contain a
        // query string.
        String url = baseUrl + query;
        url += "&clientId=" + clientId;
        url += "&clientVersion=21300";
        url += "&device=android";
        Logger2.debug(url);

        // 90000 ms is applied to both connect and read; fetch blocks and calls this callback on
        // the thread running this task.
        requestClient.fetch(url, 90000, new ResponseCallback()
        {
            @Override
            public void onResponse(String response, int statusCode)
            {
                try
                {
                    if (statusCode == 200) {
                        Gson gson = new GsonBuilder()
                                .setLenient() // GsonBuilder.f read as setLenient (guess)
                                .create();

                        cabData = gson.fromJson(response, CabData.class);

                        ArrayList<CabDataTrail> trail = cabData.getTrail();

                        // An empty trail skips coloring and reversal and leaves lastTimestamp
                        // unset.
                        if (trail.size() > 0)
                        {
                            // The loop treats the trail as newest first, so index 0 holds the
                            // latest timestamp and each gap is the earlier index's ts minus this
                            // one's.
                            cabData.lastTimestamp = trail.get(0).ts;
                            long prevTimestamp;
                            for (int i = 0; i < trail.size(); i++) {
                                if (i >= 1) {
                                    prevTimestamp = trail.get(i - 1).ts;
                                }
                                else {
                                    // The first point is measured against the current UTC time in
                                    // seconds; with now 1000, ts 940 and maxGapSeconds 60 the gap
                                    // is 60, which is not greater, so the point is colored.
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    prevTimestamp = (int) (cal.getTime().getTime() / 1000);
                                }

                                // Get the time between the point i - 1 and i
                                long gap = prevTimestamp - trail.get(i).ts;
                                // With neighbouring ts 500 and 380 and maxGapSeconds 100, the gap
                                // is 120, so the point gets Integer.MIN_VALUE.
                                if (gap > maxGapSeconds) {
                                    // The gap is too large to be rendered as a continuous line. Set the color to "transparent"
                                    trail.get(i).color = Integer.MIN_VALUE;
                                }
                                else {
                                    // Convert feet to meters and use the color of the first band the altitude reaches
                                    int altitudeMeters = (int) Math.round(trail.get(i).alt * 0.3048);
                                    // Integer.MIN_VALUE also stays when no band threshold is
                                    // reached, the same marker used for large gaps.
                                    int color = Integer.MIN_VALUE;
                                    // The first entry whose key is at or below the altitude wins,
                                    // so the result relies on the map iterating from the highest
                                    // threshold down. With keys 3000, 1000 and 0, an altitude of
                                    // 10000 ft (3048 m) picks band 3000.
                                    Iterator<Map.Entry<Integer, String>> iterator = altitudeColors.colorByAltitude.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<Integer, String> entry = iterator.next();
                                        if (altitudeMeters >= entry.getKey()) {
                                            // An unparsable color string throws
                                            // IllegalArgumentException, which the outer catch
                                            // reports as an interrupted request.
                                            color = Color.parseColor(entry.getValue().toString());
                                            break;
                                        }
                                    }
                                    trail.get(i).color = color;
                                }

                            }
                            // Reversal leaves the trail oldest first; each color stays attached to
                            // its own point.
                            Collections.reverse(trail);
                        }

                        // Thread.interrupted clears the flag, and an interrupted task reaches the
                        // catch instead of posting success.
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                        handler.post(new SuccessNotifier(CabDataTask.this));
                    }
                    else {
                        // The status code is not passed on; the listener only receives a fixed
                        // message.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError("Http request failed");
                            }
                        });
                    }
                }
                catch (Exception e) {
                    // This catch also covers malformed JSON and a missing trail, all reported with
                    // the same message.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("CabData request interrupted");
                        }
                    });
                }
            }

            @Override
            public void onError(String error, IOException e)
            {
                // Errors are delivered through handler, like success.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }
        });
    }
}
