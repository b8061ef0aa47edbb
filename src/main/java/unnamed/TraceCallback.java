/*
 * Applies the trail and detail data received for a flight to the map and info box, but only when
 * it belongs to the currently marked flight. It redraws the trail as colored segments plus a line
 * to the arrival airport, then updates route info and fills the info box texts. It also attaches
 * extended info to the app's flight object and loads a thumbnail, either a remote photo or a
 * bundled side view, depending on the photo setting. Replies for other flights are ignored, and
 * errors are only logged.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;

import com.dalrevio.sdk.FR24SettingsPhoto;
import com.dalrevio.sdk.callback.CabDataCallback;
import com.dalrevio.sdk.entity.FR24ExtendedInfo;
import com.dalrevio.sdk.entity.FR24Flight;
import com.dalrevio.sdk.internal.entity.CabData;
import com.dalrevio.sdk.internal.entity.CabDataTrail;
import com.dalrevio.sdk.internal.entity.FlightData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import res.StringIds;
import unnamed.Fr24MapController.MapState;

public final class TraceCallback implements CabDataCallback {
    public final MapState owner;

    public TraceCallback(MapState mapState) {
        this.owner = mapState;
    }

    @Override
    public final void onSuccess(CabData cabData, String str) {
        // Drops late replies for a flight that is no longer marked. The id passed with the data
        // must equal markedFlightId.
        if (this.owner.markedFlightId.equals(str)) {
            // Stored even when null. A null reply therefore replaces earlier data, and the info
            // box update further down is skipped.
            this.owner.cabData = cabData;
            FlightData flightData = this.owner.selectedFlightData;
            if (cabData != null) {
                int limit;
                int traceSize;
                ArrayList<CabDataTrail> trail = cabData.getTrail();
                // An empty trail leaves the previous segment list untouched, because the list is
                // cleared only inside this branch.
                if (trail.size() != 0) {
                    // Only the last 750 trail points are drawn
                    if (trail.size() > 750) {
                        // Example: with 1000 points, limit is 250. After the current position is
                        // appended there are 1001 points, and the loop draws 750 segments from
                        // index 250 up to the appended point.
                        limit = trail.size() - 750;
                    } else {
                        limit = 0;
                    }
                    // Extend the trail up to the current position
                    trail.add(new CabDataTrail(flightData, trail.get(trail.size() - 1).color));
                    traceSize = trail.size();
                    this.owner.trailSegments.clear();
                    for (int i = limit; i < traceSize - 1; i++) {
                        CabDataTrail thisTrail = trail.get(i);
                        this.owner.trailSegments.add(this.owner.addRouteLine(thisTrail.getPos(), trail.get(i + 1).getPos(), this.owner.trailWidth, thisTrail.color));
                    }
                    // The closing segment runs from the flight's current position to the arrival
                    // airport, with Integer.MIN_VALUE as its color. It is drawn only when that
                    // airport has a position.
                    if (this.owner.cabData.getArrivalAirport().getPos() != null) {
                        this.owner.trailSegments.add(this.owner.addRouteLine(flightData.geoPos, this.owner.cabData.getArrivalAirport().getPos(), this.owner.trailWidth, Integer.MIN_VALUE));
                    }
                }
            }
            // Route info is updated even when cabData is null, before the null check below.
            MapState.updateRouteInfo(this.owner, this.owner.selectedFlightData, this.owner.cabData);
            MapState mapState = this.owner;
            CabData cab = mapState.cabData;
            // Without trace data, nothing after route info changes: no texts, no extended info and
            // no thumbnail.
            if (cab == null) {
                return;
            }
            // When the style hides progress, the whole text block in the else branch is skipped
            // too, not only the bar.
            if (mapState.flightInfoBoxStyle.isProgressHidden()) {
                this.owner.progressLayout.setVisibility(View.GONE);
            } else {
                // The bar shows only when the real departure time and the estimated arrival time
                // are both above zero.
                if (cab.getTime().getDepartureTimeReal() > 0 && cab.getTime().getArrivalTimeEstimated() > 0) {
                    this.owner.progressLayout.setVisibility(View.VISIBLE);
                } else {
                    this.owner.progressLayout.setVisibility(View.GONE);
                }
                // An empty aircraft name, departure city or arrival city leaves the previous text
                // in place rather than clearing it.
                if (!cab.getAircraftName().isEmpty()) {
                    this.owner.aircraftText.setText(cab.getAircraftName());
                }
                if (cab.getAirline().getName().isEmpty()) {
                    this.owner.airlineNameText.setVisibility(View.GONE);
                } else {
                    this.owner.airlineNameText.setVisibility(View.VISIBLE);
                    this.owner.airlineNameText.setText(cab.getAirline().getName());
                    // The operator line is made visible only when both an airline name and an
                    // operated-by value are present.
                    if (!cab.getOperatedBy().isEmpty()) {
                        // Fills a localized format string with the operator name, using the US
                        // locale for formatting.
                        this.owner.operatorNameText.setText(String.format(Locale.US, this.owner.context.getString(StringIds.operatedByFormat), new Object[]{cab.getOperatedBy()}));
                        this.owner.operatorNameText.setVisibility(View.VISIBLE);
                    }
                }
                if (this.owner.photoSetting != FR24SettingsPhoto.JETPHOTO || cab.getImageSmall().getCopyright().isEmpty()) {
                    this.owner.statusText.setVisibility(View.GONE); // copyrightView read as the status text, which nothing else fills (guess)
                } else {
                    this.owner.statusText.setVisibility(View.VISIBLE);
                    this.owner.statusText.setText("\u00a9 " + Html.fromHtml(cab.getImageSmall().getCopyright()));
                }
                // A missing IATA code shows a placeholder string resource instead.
                if (cab.getDepartureAirport().getIataCode().isEmpty()) {
                    this.owner.fromAirportText.setText(StringIds.emptyCode);
                } else {
                    this.owner.fromAirportText.setText(cab.getDepartureAirport().getIataCode());
                }
                if (cab.getArrivalAirport().getIataCode().isEmpty()) {
                    this.owner.toAirportText.setText(StringIds.emptyCode);
                } else {
                    this.owner.toAirportText.setText(cab.getArrivalAirport().getIataCode());
                }
                if (!cab.getDepartureAirport().getCity().isEmpty()) {
                    this.owner.fromAirportNameText.setText(cab.getDepartureAirport().getCity());
                }
                if (!cab.getArrivalAirport().getCity().isEmpty()) {
                    this.owner.toAirportNameText.setText(cab.getArrivalAirport().getCity());
                }
            }
            FR24Flight selectedFlight = this.owner.selectedFlight;
            if (selectedFlight != null) {
                // Extended info is built from the stored cabData and attached before listeners are
                // notified.
                selectedFlight.setExtendedInfo(new FR24ExtendedInfo(this.owner.cabData));
                this.owner.notifyFlightUpdate();
            }
            // With fullDetail set on the feed, the departure and arrival IATA codes are also saved
            // on the map state.
            if (this.owner.feedManager.fullDetail) {
                this.owner.departureIata = this.owner.cabData.getDepartureAirport().getIataCode();
                this.owner.arrivalIata = this.owner.cabData.getArrivalAirport().getIataCode();
            }
            if (this.owner.photoSetting == FR24SettingsPhoto.JETPHOTO) {
                if (this.owner.cabData.getImageSmall().getSrc().isEmpty()) {
                    // An empty photo source hides the thumbnail but keeps its space, since it uses
                    // INVISIBLE rather than GONE.
                    this.owner.thumbnailView.setVisibility(View.INVISIBLE);
                } else {
                    FlightFeed feedManager = this.owner.feedManager;
                    String src = this.owner.cabData.getImageSmall().getSrc();
                    String uniqueID = this.owner.selectedFlightData.uniqueID;
                    FlightFeed.ImageLoadCallback photoCallback = this.owner.imageCallback;
                    // Images are cached by the hash of their source address
                    String cacheKey = String.valueOf(src.hashCode());
                    // A cached bitmap is delivered through the handler. Otherwise a download task
                    // runs on the executor. Both paths pass the flight's unique id to the same
                    // image callback.
                    Bitmap cached = feedManager.imageCache.get(cacheKey);
                    if (cached == null) {
                        FlightFeed.ImageLoadTask downloadTask = feedManager.new ImageLoadTask(src, cacheKey, uniqueID, photoCallback);
                        feedManager.requestExecutor.execute(downloadTask);
                    } else {
                        feedManager.handler.post(new IconLoadedNotifier(photoCallback, cached, uniqueID));
                    }
                }
            } else if (this.owner.photoSetting == FR24SettingsPhoto.SIDEVIEW) {
                FlightData selectedData = this.owner.selectedFlightData;
                String aircraft = selectedData.aircraft;
                Logger2.debug("SIDEVIEW: Aircraft: " + aircraft + " Group: " + selectedData.aircraftGroup);
                AssetManager assets = this.owner.context.getAssets();
                Bitmap bitmap = null;
                InputStream stream;
                try {
                    // The asset name is the aircraft code upper-cased in the US locale, so a
                    // lower-case code finds the same file. A missing asset is logged, and no image
                    // is set.
                    stream = assets.open("new_common_binaries/sideviews/" + aircraft.toUpperCase(Locale.US) + ".jpg");
                } catch (IOException e) {
                    e.printStackTrace();
                    stream = null;
                }
                if (stream != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Declaring the source as 320 dpi makes the decoder scale it to the device
                    // density. For example, on a 480 dpi screen a 600-pixel-wide file decodes 900
                    // pixels wide.
                    options.inDensity = 320;
                    options.inTargetDensity = this.owner.densityDpi;
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bitmap != null) {
                    // Images narrower than 2:1 lose 80 pixels at top and bottom. For example, a
                    // 600x400 bitmap (ratio 1.5) becomes 600x240. Such a bitmap must be taller
                    // than 160 pixels, or createBitmap throws.
                    if (((float) bitmap.getWidth()) / ((float) bitmap.getHeight()) < 2.0f) {
                        Bitmap croppedSideview = Bitmap.createBitmap(bitmap, 0, 80, bitmap.getWidth(), bitmap.getHeight() - 160);
                        croppedSideview.setDensity(bitmap.getDensity());
                        bitmap = croppedSideview;
                    }
                    this.owner.thumbnailImage.setImageBitmap(bitmap);
                    this.owner.animateThumbnail(450);
                }
            }
        }
    }

    @Override
    public final void onError(String error) {
        // Errors are only logged with the marked flight id. The map and info box keep their
        // previous state.
        Logger2.debug("getTrace " + this.owner.markedFlightId + " onError " + error);
    }
}
