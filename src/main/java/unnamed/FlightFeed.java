/*
 * Fetches flight and airport data for a map view. applySettings, setFilter and updateBounds set
 * query fields, and requestFeed builds a feed URL from them and runs a FeedFetchTask on a
 * single-thread executor. feedCallback merges each result into the shared flights list under
 * flightsLock and computes feedDensity, then on the handler thread clears feedInProgress and
 * stamps lastFeedTime. start posts a PeriodicTicker with this object as its listener, and
 * populateFlights and populateAirports turn cached data into drawables in a MapMarkerCache.
 * Single-flight lookups check the cached list first, fall back to a network query on the request
 * pool, and post results back through the handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.dalrevio.sdk.FR24SettingsEstimations;
import com.dalrevio.sdk.internal.entity.AirportData;
import com.dalrevio.sdk.internal.entity.AnchorPoint;
import com.dalrevio.sdk.internal.entity.DrawableAirport;
import com.dalrevio.sdk.internal.entity.DrawableFlight;
import com.dalrevio.sdk.internal.entity.FlightData;
import com.dalrevio.sdk.internal.entity.FlightLatLngBounds;
import com.dalrevio.sdk.internal.filters.FilterGroup;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.collection.LruCache;

public final class FlightFeed implements TickListener {
    /**
     * new Handler() binds to the Looper of the constructing thread, which must have one; results,
     * delayed triggers and flag resets below are posted to it.
     */
    public final Handler handler = new Handler();
    public final PlaneIconFactory iconFactory;

    public final boolean premium;
    public final RequestClient httpClient;
    /**
     * One thread, so feed fetches run one at a time in submission order; lookups and search
     * requests share the four-thread requestExecutor instead.
     */
    public final ExecutorService feedExecutor;
    public final ExecutorService requestExecutor;
    public final ExecutorService searchExecutor;

    /**
     * Appended as clientId to every feed, search and request URL; it starts empty.
     */
    public String clientId = "";

    /**
     * Milliseconds from System.nanoTime, not wall-clock time, and set only after a successful
     * feed. The starting value of 0 makes the first interval check pass at once.
     */
    public long lastFeedTime = 0; // last successful feed time
    /**
     * Cleared, merged and searched only while holding flightsLock.
     */
    public final ArrayList<FlightData> flights = new ArrayList<>();
    public final Object flightsLock = new Object();

    /**
     * Set to 0 or 1 by each loaded feed, passed to icon creation and copied to the marker cache
     * count.
     */
    public int feedDensity = 0;
    public int airportLimit;
    public FlightLatLngBounds bounds;
    public float zoomLevel = -1;
    public boolean fullFeed;
    public boolean fullDetail = false;

    public PeriodicTicker scheduledTask = null;
    public final ArrayList<TimedTaskListener> feedListeners = new ArrayList<>();
    public FeedFetchTask feedTask;
    public String feedServer;
    public boolean configured;
    public boolean ready;

    /**
     * The newest search request. startRequest interrupts its still-running worker before replacing
     * it, so only one stays live.
     */
    public RequestTask feedRequest = null;
    /**
     * Without a sizeOf override LruCache counts entries, so it holds at most 20 bitmaps.
     */
    public final LruCache<String, Bitmap> imageCache = new LruCache<>(20);

    public boolean estimatedEnabled = false;
    public boolean faaEnabled = false;
    public boolean adsbEnabled = false;
    public boolean mlatEnabled = false;
    public boolean flarmEnabled = false;
    /**
     * In seconds, and sent as maxage only while estimatedEnabled is true.
     */
    public int maxAge = 0;
    public boolean airEnabled = false;
    public boolean groundEnabled = false;
    public boolean glidersEnabled = false;
    public boolean vehiclesEnabled = false;
    public int flightLimit = 0;
    public String selectedFlightId = null;

    public boolean filterEnabled = false;
    public String filterQuery = null;

    public ArrayList<AirportData> airports = new ArrayList<>();

    public final FeedParser feedHelper;

    public long startTime;

    /**
     * Must run on a thread with a Looper because of handler. Plane types and airports load
     * synchronously here, before any feed can start.
     */
    public FlightFeed(boolean premium, Context context, PlaneIconFactory iconFactory) {
        super();

        PlaneTypeMatcher.loadPlaneTypes(context.getResources());

        this.requestExecutor = Executors.newFixedThreadPool(4);
        this.httpClient = new RequestClient();

        airports = AirportLoader.loadAirports(context);

        this.premium = premium;
        this.iconFactory = iconFactory;
        this.feedExecutor = Executors.newSingleThreadExecutor();
        this.searchExecutor = Executors.newSingleThreadExecutor();
        this.bounds = new FlightLatLngBounds(new LatLng(0, 0), new LatLng(0, 0));
        this.feedHelper = new FeedParser();
        // populateAirports raises this to 999 once fullDetail is set.
        airportLimit = AirportLimits.forContext(context);

        Logger2.info("CysatixServiceProxy created");
    }

    /**
     * Clears the cache so the next feed refills it under the new settings, then turns every source
     * and category on.
     */
    public void applySettings(FR24SettingsEstimations estimations, boolean fullFeed) {
        synchronized (flightsLock) {
            flights.clear();
        }

        configured = true;
        this.fullFeed = fullFeed;

        // Premium clients ask the server for up to 500 flights, others for 300.
        flightLimit = premium ? 500 : 300;

        adsbEnabled = true;
        mlatEnabled = true;
        flarmEnabled = true;
        faaEnabled = true;

        estimatedEnabled = true;
        // Maps the estimation setting to maxAge in seconds, so MIN_30 gives 1800. DISABLED still
        // gives 300, because estimatedEnabled is always set true here, and any constant not listed
        // falls to 14400.
        switch (estimations) {
            case DISABLED:
                maxAge = 300;
                break;
            case MIN_15:
                maxAge = 900;
                break;
            case MIN_30:
                maxAge = 1800;
                break;
            case MIN_60:
                maxAge = 3600;
                break;
            case MIN_120:
                maxAge = 7200;
                break;
            default:
                maxAge = 14400;
                break;
        }

        airEnabled = true;
        groundEnabled = true;
        vehiclesEnabled = true;
        glidersEnabled = true;
    }

    /**
     * With no feedServer the call is dropped and the old bounds are kept; otherwise the new bounds
     * are stored and a forced refresh follows.
     */
    public void updateBounds(FlightLatLngBounds bounds) {
        if (feedServer == null) {
            Logger2.info("Request feed without feedServer set!");
            return;
        }

        this.bounds = bounds;
        refreshFeed();
    }

    /**
     * Joins each filter's URL fragment, in order, into filterQuery, which feed URLs append as is.
     * Null clears the filter, while an empty group leaves filtering on with an empty query.
     */
    public void setFilter(FilterGroup filter) {
        if (filter != null) {
            filterEnabled = true;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < filter.b.size(); i++) {
                sb.append(filter.b.get(i).getFilterUrl());
            }
            filterQuery = sb.toString();
        } else {
            filterEnabled = false;
            filterQuery = null;
        }
    }

    /**
     * Looks only in the cached list, off the caller's thread, then calls back on the handler
     * thread with a copy or with null; no network request is made.
     */
    public void findFlightAsync(final String item, final FlightDataCallback callback) {
        requestExecutor.execute(() -> {
            final FlightData tmp = new FlightData();
            final boolean flight_found = findCachedFlight(item, tmp);
            handler.post(() -> {
                if (flight_found) {
                    callback.onFlightData(tmp);
                } else {
                    callback.onFlightData(null);
                }
            });
        });
    }

    /**
     * The url must already hold a query string, since parameters are added with &. A previous
     * request's live worker is interrupted first.
     */
    public void startRequest(String query, String url, RequestConfig requestConfig, SearchCallback searchCallback) {
        RequestTask requestTask = feedRequest;
        if (requestTask != null && requestTask.worker != null && requestTask.worker.isAlive()) {
            requestTask.worker.interrupt();
        }

        url += "&clientId=" + clientId;
        url += "&clientVersion=21300";
        url += "&device=android";

        feedRequest = new RequestTask(query, requestConfig, httpClient, url, searchCallback);
        requestExecutor.execute(feedRequest);
    }

    /**
     * Adds a drawable for each cached flight inside bounds until maxFlights icons have been made.
     * Drawables are keyed by uniqueID, so a repeated id overwrites the earlier one, and a null
     * icon is skipped and not counted. selected must not be null. The limit is checked after each
     * flight, so with maxFlights 0 the loop still handles the first flight before stopping.
     */
    public void populateFlights(final String selected, MapMarkerCache markerCache, int maxFlights) {
        HashMap<String, DrawableFlight> drawableFlights = markerCache.flights;
        ArrayList<String> g2markers = new ArrayList<>();

        int forcView = 0;
        for (int i = 0; i < flights.size(); i++) {
            FlightData flightData = flights.get(i);
            if (bounds.contains(flightData.geoPos)) {
                final String planeIconPath = IconPathResolver.getPlaneIconPath(flightData);
                final AnchorPoint anchorPoint = new AnchorPoint();
                final Bitmap bitmap = selected.contentEquals(flightData.uniqueID) ? iconFactory.createFlightIcon(planeIconPath, true, flightData, anchorPoint, feedDensity) : iconFactory.createIcon(planeIconPath, flightData.isEmergency, anchorPoint, feedDensity);
                if (bitmap != null) {
                    // Flights in the EC group also get a second bitmap from getEcIconPath, chosen
                    // the same way by selection and emergency state.
                    if (flightData.aircraftGroup.contentEquals("EC")) {
                        iconFactory.getClass();
                        final String ecIconPath = IconPathResolver.getEcIconPath(flightData);
                        final Bitmap moduleBitmap = selected.contentEquals(flightData.uniqueID) ? iconFactory.createFlightIcon(ecIconPath, true, flightData, anchorPoint, feedDensity) : iconFactory.createIcon(ecIconPath,  flightData.isEmergency, anchorPoint, feedDensity);

                        DrawableFlight drawableFlight = new DrawableFlight(flightData, bitmap, moduleBitmap, anchorPoint);
                        drawableFlights.put(flightData.uniqueID, drawableFlight);
                    } else {
                        DrawableFlight drawableFlight = new DrawableFlight(flightData, bitmap, anchorPoint);
                        drawableFlights.put(flightData.uniqueID, drawableFlight);

                    }

                    forcView++;
                }
            }

            if (forcView >= maxFlights) {
                break;
            }
        }
    }

    /**
     * Runs searchFlight on the request pool, with the visible handler used as its
     * FlightDataCallback.
     */
    public void searchFlightAsync(final String selected, final FlightVisibleHandler visibleHandler) {
        final FlightDataCallback flightDataCallback = visibleHandler;
        requestExecutor.execute(() -> searchFlight(selected, flightDataCallback));
    }

    /**
     * Adds a drawable for each loaded airport inside the given bounds, keyed by iata and in list
     * order, until airportLimit have been added; it also copies feedDensity to the cache count.
     */
    public void populateAirports(MapMarkerCache markerCache, FlightLatLngBounds flightLatLngBounds) {
        HashMap<String, DrawableAirport> drawableAirports = markerCache.airports;
        markerCache.count = feedDensity;

        // The raised limit stays after fullDetail is turned off, since nothing in this class
        // lowers it again.
        if (fullDetail) {
            airportLimit = 999;
        }

        int visibleCount = 0;
        Iterator<AirportData> it = airports.iterator();

        while(it.hasNext() && visibleCount < airportLimit) {
            AirportData aData = it.next();
            if (flightLatLngBounds.contains(aData.getPos())) {
                DrawableAirport airport = new DrawableAirport(aData);
                drawableAirports.put(airport.iata, airport);
                visibleCount++;
            }
        }
    }

    /**
     * An unforced request waits at least this long after the last successful feed.
     */
    public final int minFeedIntervalMs = 8000;

    public void requestFeed(boolean force) {
        long delta = (System.nanoTime() / 1000000) - lastFeedTime;

        // A forced call within 1000 ms of the last success is deferred: the pending trigger is
        // replaced by one that fires 1200 ms after that success, so a delta of 300 ms waits 900
        // ms.
        if (force && delta <= 1000) { // scheduled delayed feed
            Logger2.debug("DELAYED FEED SCHEDULED");
            handler.removeCallbacks(delayedFeedTrigger);
            handler.postDelayed(delayedFeedTrigger, 1200 - delta);
        } else {

            // feedInProgress prevents overlapping fetches; it is cleared by the posted reset after
            // a load or error, or by refreshFeed.
            if ((delta >= minFeedIntervalMs || force) && !feedInProgress) {
                Logger2.debug("Feed request triggered , last successful feed request was " + delta + " ms ago");
                // With unset bounds nothing is sent and feedInProgress stays false, so a later
                // call can try again.
                if (bounds.isSet()) {
                    String feedRequestString = feedServer + "?array=1&bounds=" + bounds.getBoundingBox(zoomLevel);
                    feedRequestString += "&clientId=" + clientId;
                    feedRequestString += "&clientVersion=21300";
                    feedRequestString += "&device=android";
                    feedRequestString += "&flags=0x1FFFF";
                    feedRequestString += "&adsb=" + (adsbEnabled ? 1 : 0);
                    feedRequestString += "&mlat=" + (mlatEnabled ? 1 : 0);
                    feedRequestString += "&flarm=" + (flarmEnabled ? 1 : 0);
                    feedRequestString += "&faa=" + (faaEnabled ? 1 : 0);
                    feedRequestString += "&estimated=" + (estimatedEnabled ? 1 : 0);

                    // maxage is sent only alongside estimated=1.
                    if (estimatedEnabled) {
                        feedRequestString += "&maxage=" + maxAge;
                    }

                    feedRequestString += "&air=" + (airEnabled ? 1 : 0);

                    // With air traffic off, gliders is sent as 0 whatever glidersEnabled holds.
                    if (airEnabled) {
                        feedRequestString += "&gliders=" + (glidersEnabled ? 1 : 0);
                    } else {
                        feedRequestString += "&gliders=0";
                    }
                    feedRequestString += "&gnd=" + (groundEnabled ? 1 : 0);

                    feedRequestString += "&vehicles=" + (vehiclesEnabled ? 1 : 0);

                    if (filterEnabled && filterQuery != null) {
                        feedRequestString += filterQuery;
                    }

                    // Sent only when non-empty; with fullDetail, also sent as flight_id.
                    if (selectedFlightId != null && !selectedFlightId.isEmpty()) {
                        feedRequestString += "&selected=" + selectedFlightId;
                        if (fullDetail) {
                            feedRequestString += "&flight_id=" + selectedFlightId;
                        }
                    }

                    feedRequestString += "&limit=" + flightLimit;

                    // Listeners get onFinished as each fetch starts; onFeedLoaded later calls
                    // onCancelled on them after a success.
                    for (TimedTaskListener listener : feedListeners) {
                        listener.onFinished();
                    }

                    // Set before submitting, so another call on this thread cannot start a
                    // parallel fetch.
                    feedInProgress = true;
                    feedTask = new FeedFetchTask(feedHelper, httpClient, feedRequestString, feedCallback);
                    feedExecutor.execute(feedTask);
                } else {
                    Logger2.info("Bounding box is not set!");
                }
            }
        }
    }

    /**
     * Copies the first cached flight with this id into tmp and returns true. A null id or no match
     * returns false and leaves tmp as it was. The copy lets callers use the data after the lock is
     * released.
     */
    public boolean findCachedFlight(String flight_id, FlightData tmp) {
        if (flight_id == null) {
            return false;
        }

        boolean flightFound = false;
        synchronized (flightsLock) {
            Iterator<FlightData> it = flights.iterator();

            while (it.hasNext()) {
                FlightData data = it.next();

                if (data.uniqueID != null && flight_id.contentEquals(data.uniqueID)) {
                    flightFound = true;
                    tmp.copy(data);
                    break;
                }
            }
        }
        return flightFound;
    }

    /**
     * One shared instance, so removeCallbacks in requestFeed can cancel the earlier pending
     * trigger.
     */
    public final DelayedFeedRunnable delayedFeedTrigger = this.new DelayedFeedRunnable();

    public final class DelayedFeedRunnable implements Runnable {
        @Override
        public void run() {
            Logger2.debug("DELAYED FEED TRIGGER");
            // The call is forced, so the interval check passes; if it is still within 1000 ms of
            // the last success, it reschedules itself.
            requestFeed(true);
        }
    }

    public boolean feedInProgress = false;

    /**
     * Drops an in-flight fetch by clearing the flag and interrupting its thread, then posts a
     * forced request to the handler.
     */
    public void refreshFeed() {
        if (feedInProgress) {
            feedInProgress = false;
            if (feedTask != null) {
                if (feedTask.thread != null) {
                    feedTask.thread.interrupt();
                } else {
                    Logger2.debug("Feedtask thread is null");
                }
            }
        }
        handler.post(() -> requestFeed(true));
    }

    /**
     * Needs a non-empty feedServer. Resets timing so the first tick can fetch at once, reuses any
     * existing ticker, and posts it only when it is not already running, so repeated calls don't
     * stack tickers.
     */
    public void start() {
        if (feedServer != null && !feedServer.isEmpty()) {
            feedInProgress = false;
            lastFeedTime = 0;
            startTime = System.nanoTime() / 1000000;
            if (scheduledTask == null) {
                scheduledTask = new PeriodicTicker();
            }
            scheduledTask.handler = handler;
            scheduledTask.listener = FlightFeed.this;
            if (!scheduledTask.running) {
                scheduledTask.running = true;
                handler.post(scheduledTask);
            }
        }
    }

    /**
     * Answers from the cache when it can, posting the result to the handler. Otherwise it queries
     * the feed server for that one id on the request pool, and FlightLookupCallback takes the
     * result. A null id misses the cache and is sent as the text null.
     */
    public void searchFlight(String flight_id, FlightDataCallback callback) {
        FlightData tmp = new FlightData();

        boolean flight_found = findCachedFlight(flight_id, tmp);

        if (flight_found) {
            handler.post(() -> callback.onFlightData(tmp));
            return;
        }

        String searchRequest = feedServer + "?array=1&flight_id=" + flight_id;
        searchRequest += "&flags=0x1FFFF";

        Logger2.debug("Searching flight: " + searchRequest);
        FlightQueryTask searchTask = new FlightQueryTask(this, new FeedParser(), searchRequest + "&clientId=" + clientId + "&clientVersion=21300&device=android", new FlightLookupCallback(this, flight_id, callback));
        requestExecutor.execute(searchTask);
    }

    /**
     * Downloads one image on whatever thread runs it, then posts a BitmapResultTask to the handler
     * with the decoded bitmap, or with null after an I/O error or timeout. decodeStream itself
     * returns null on undecodable data.
     */
    public final class ImageLoadTask implements Runnable {
        public final FlightFeed feed = FlightFeed.this;
        public final ImageLoadCallback listener;
        public final String url;
        public final String flightNumber;
        public final String flightId;

        public ImageLoadTask(String url1,  String flightNumber, String flightId, ImageLoadCallback callback) {
            this.listener = callback;
            this.url = url1;
            this.flightNumber = flightNumber;
            this.flightId = flightId;
        }

        @Override
        public void run() {
            RequestClient requestClient = httpClient;
            String url = this.url;
            RequestListener listener = new RequestListener() {
                public void onSuccess(InputStream inputStream) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    handler.post(new BitmapResultTask(ImageLoadTask.this, bitmap));

                }

                public void onFailure(Exception e) {
                    Logger2.debug("Getting image failed " + "Request failed" + ' ' + flightId + ' ' + url);
                    handler.post(new BitmapResultTask(ImageLoadTask.this, null));
                }

                public void onTimeout() {
                    Logger2.debug("Getting image failed " + "Request time out" + ' ' + flightId + ' ' + url);
                    handler.post(new BitmapResultTask(ImageLoadTask.this, null));
                }
            };

            requestClient.getClass();
            HttpURLConnection connection = null;
            try {
                Logger2.debug("DefaultRequestClient: (stream) " + url);
                java.net.URL parsed = new URL(url);
                // Wrapped by Firebase Performance so the request is traced; connect and read each
                // time out after 90 seconds.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(parsed.openConnection());
                connection.setRequestProperty("User-Agent", "Cysatix24SDK/21300 " + System.getProperty("http.agent"));
                connection.setConnectTimeout(90000);
                connection.setReadTimeout(90000);
                InputStream inputStream = RequestClient.maybeInflate(connection.getInputStream());
                int responseCode = connection.getResponseCode();
                try {
                    // The stream is closed as soon as onSuccess returns, so onSuccess must read
                    // everything before then; decodeStream does.
                    listener.onSuccess(inputStream);
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

            } catch (SocketTimeoutException e) {
                // SocketTimeoutException is an IOException, so it is caught first to reach
                // onTimeout.
                listener.onTimeout();
            } catch (IOException e) {
                listener.onFailure(e);
            } finally {
                // Disconnects on every path, success or failure.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Merges a loaded feed into the cache. A known flight is updated only when the new record's
     * timestamp is later, a flight absent from the feed is dropped, and new ids are appended. The
     * merge removes known ids from newFlightList, so the caller's map ends up holding only new
     * flights.
     */
    public final FeedCallback feedCallback = new FeedCallback() {

        @Override
        public void onFeedLoaded(final HashMap<String, FlightData> newFlightList, final int forcedFeedDensity) {
            System.nanoTime();

            synchronized (flightsLock) {
                Iterator<FlightData> it = flights.iterator();

                while (it.hasNext()) {
                    FlightData flightData = it.next();
                    String idFlight = flightData.uniqueID;
                    if (newFlightList.containsKey(idFlight)) {
                        FlightData newFlight = newFlightList.get(idFlight);
                        if (newFlight.timestamp > flightData.timestamp) {
                            flightData.update(newFlight);
                        }
                        newFlightList.remove(idFlight);
                    } else {
                        it.remove();
                    }
                }

                flights.addAll(newFlightList.values());

                int flightsInView = 0;
                // Density stays 1 unless traffic is thin. Premium drops to 0 with under 500 cached
                // flights in total, others with at most 180 inside bounds, so non-premium with 181
                // in view stays 1.
                feedDensity = 1;

                for (FlightData data : flights) {
                    if (bounds.contains(data.geoPos)) {
                        ++flightsInView;
                    }
                }

                if (premium) {
                    if (flights.size() < 500) {
                        feedDensity = 0;
                    }
                } else if (flightsInView <= 180) {
                    feedDensity = 0;
                }
            }

            // The flag reset and the new timestamp are posted to the handler thread after the lock
            // is released.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    feedInProgress = false;
                    lastFeedTime = System.nanoTime() / 1000000;

                    for (TimedTaskListener list : feedListeners) {
                        list.onCancelled();
                    }

                }
            });
        }

        // Only clears the flag. lastFeedTime keeps the last success, so an unforced retry waits
        // until 8000 ms have passed since that success.
        @Override
        public void onFeedError(final String url, final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger2.debug("Getting feed failed: " + url);
                    feedInProgress = false;
                }
            });
        }
    };

    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap, String requestId, boolean isOnline);
    }
}
