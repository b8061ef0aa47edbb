/*
 * Implements the FR24Map SDK surface on top of a Google MapView: setters store settings in one
 * shared MapState and push them on to the FlightFeed, the map and the info-box views. The calls
 * must come in order: createView inflates and binds the views, MapState.initialize builds the feed
 * and restores saved state, and setupMap wires the map listeners and starts the feed once a
 * GoogleMap is in mapController; onPause and onSaveInstanceState stop the ticker and persist
 * settings. The frameListener registered on the feed moves and animates aircraft markers and
 * refreshes the selected flight's readouts and trail, while camera-idle events hand the new
 * visible bounds to the feed. Selecting a flight fills the info box and starts an asynchronous
 * route-detail fetch; clearSelection undoes the marker, trail, airport and padding changes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dalrevio.sdk.FR24Map;
import com.dalrevio.sdk.FR24SettingsAltitudeUnit;
import com.dalrevio.sdk.FR24SettingsEstimations;
import com.dalrevio.sdk.FR24SettingsMapType;
import com.dalrevio.sdk.FR24SettingsPhoto;
import com.dalrevio.sdk.FR24SettingsSpeedUnit;
import com.dalrevio.sdk.callback.OnAircraftVisibleCallback;
import com.dalrevio.sdk.callback.OnAirportsUpdate;
import com.dalrevio.sdk.callback.OnFlightSelected;
import com.dalrevio.sdk.callback.OnFlightUpdate;
import com.dalrevio.sdk.callback.OnMapClickListener;
import com.dalrevio.sdk.callback.OnSdkInitialized;
import com.dalrevio.sdk.callback.OnSearchCallback;
import com.dalrevio.sdk.entity.FR24Flight;
import com.dalrevio.sdk.entity.FR24FlightInfoBoxStyle;
import com.dalrevio.sdk.filters.AircraftFilter;
import com.dalrevio.sdk.filters.AirlineFilter;
import com.dalrevio.sdk.filters.AirportFilter;
import com.dalrevio.sdk.filters.FlightFilter;
import com.dalrevio.sdk.filters.RegistrationFilter;
import com.dalrevio.sdk.internal.entity.AirportData;
import com.dalrevio.sdk.internal.entity.AnchorPoint;
import com.dalrevio.sdk.internal.entity.CabData;
import com.dalrevio.sdk.internal.entity.DrawableAirport;
import com.dalrevio.sdk.internal.entity.DrawableFlight;
import com.dalrevio.sdk.internal.entity.FlightData;
import com.dalrevio.sdk.internal.entity.FlightLatLngBounds;
import com.dalrevio.sdk.internal.entity.MobileSettingsData;
import com.dalrevio.sdk.internal.filters.FilterGroup;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import res.DrawableIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

/**
 * Every public call reads or writes the single MapState below, so its fields are the controller's
 * whole state; the listeners and tasks built inside MapState reach back to it through
 * MapState.this.
 */
public final class Fr24MapController implements FR24Map {
    public final MapState state = new MapState();

    @Override
    public final void setCustomThumnbailView(View view) {
        // Swaps in the caller's view only when the photo mode is CUSTOMVIEW and route details
        // (cabData) have arrived; in any other case, and for a null view, the call does nothing.
        // The container is emptied first, so it holds exactly one child afterwards.
        MapState state = this.state;
        if (view != null) {
            if (state.photoSetting == FR24SettingsPhoto.CUSTOMVIEW) {
                if (state.cabData != null) {
                    Logger2.debug("setCustomThumnbailView");
                    state.thumbnailView.setVisibility(View.VISIBLE);
                    state.thumbnailContainer.setVisibility(View.VISIBLE);
                    state.thumbnailContainer.removeAllViews();
                    state.thumbnailContainer.addView(view);
                }
            }
        }
    }

    @Override
    public final void setRouteMode() {
        // Takes effect only if called before MapState.initialize, which copies routeMode into the
        // feed's fullDetail; in that mode setupMap neither registers the frame listener nor starts
        // the feed.
        this.state.routeMode = true;
    }

    public final View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before MapState.initialize and anything else that touches the views, because
        // every view field starts null. The layout is inflated with attachToRoot false, so the
        // container only supplies layout parameters and the caller attaches the returned root.
        MapState state = this.state;
        state.rootView = (RelativeLayout) layoutInflater.inflate(LayoutIds.mapLayout, container, false);
        state.mapView = (MapView) state.rootView.findViewById(ViewIds.mapView);
        state.closeButton = (ImageView) state.rootView.findViewById(ViewIds.closeButton);
        state.headerLayout = (LinearLayout) state.rootView.findViewById(ViewIds.headerLayout);
        state.flightNumberText = (TextView) state.rootView.findViewById(ViewIds.flightNumberText);
        state.flightNumberSuffixText = (TextView) state.rootView.findViewById(ViewIds.flightNumberSuffixText);
        state.airlineNameText = (TextView) state.rootView.findViewById(ViewIds.airlineNameText);
        state.operatorNameText = (TextView) state.rootView.findViewById(ViewIds.operatorNameText);
        state.separatorTop = (LinearLayout) state.rootView.findViewById(ViewIds.separatorTop);
        state.separatorBottom = (LinearLayout) state.rootView.findViewById(ViewIds.separatorBottom);
        state.topBodyLayout = (LinearLayout) state.rootView.findViewById(ViewIds.topBodyLayout);
        state.bodyLayout = (LinearLayout) state.rootView.findViewById(ViewIds.bodyLayout);
        state.bottomLayout = (LinearLayout) state.rootView.findViewById(ViewIds.bottomLayout);
        state.fromAirportText = (TextView) state.rootView.findViewById(ViewIds.fromAirportText);
        state.fromAirportNameText = (TextView) state.rootView.findViewById(ViewIds.fromAirportNameText);
        state.toAirportNameText = (TextView) state.rootView.findViewById(ViewIds.toAirportNameText);
        state.toAirportText = (TextView) state.rootView.findViewById(ViewIds.toAirportText);
        state.statusIcon = (ImageView) state.rootView.findViewById(ViewIds.statusIcon);
        state.thumbnailView = state.rootView.findViewById(ViewIds.thumbnailView);
        state.thumbnailContainer = (FrameLayout) state.rootView.findViewById(ViewIds.thumbnailContainer);
        state.thumbnailImage = (ImageView) state.rootView.findViewById(ViewIds.thumbnailImage);
        state.statusText = (TextView) state.rootView.findViewById(ViewIds.statusText);
        state.altitudeText = (TextView) state.rootView.findViewById(ViewIds.altitudeText);
        state.speedText = (TextView) state.rootView.findViewById(ViewIds.speedText);
        state.secondaryAltitudeText = (TextView) state.rootView.findViewById(ViewIds.secondaryAltitudeText);
        state.secondarySpeedText = (TextView) state.rootView.findViewById(ViewIds.secondarySpeedText);
        state.progressSlider = (ImageView) state.rootView.findViewById(ViewIds.progressSlider);
        state.progressLayout = (RelativeLayout) state.rootView.findViewById(ViewIds.progressLayout);
        state.progressTrack = state.rootView.findViewById(ViewIds.progressTrack);
        state.progressFill = state.rootView.findViewById(ViewIds.progressFill);
        state.routeTimesLayout = state.rootView.findViewById(ViewIds.routeTimesLayout);
        state.departureTimeText = (TextView) state.rootView.findViewById(ViewIds.departureTimeText);
        state.arrivalTimeText = (TextView) state.rootView.findViewById(ViewIds.arrivalTimeText);
        state.aircraftText = (TextView) state.rootView.findViewById(ViewIds.aircraftText);
        state.registrationText = (TextView) state.rootView.findViewById(ViewIds.registrationText);
        state.secondaryRegistrationText = (TextView) state.rootView.findViewById(ViewIds.secondaryRegistrationText);
        state.infoBoxContainer = state.rootView.findViewById(ViewIds.infoBoxContainer);
        // The info box stays hidden until showSelectedFlight reveals it for a selected flight.
        state.infoBoxContainer.setVisibility(View.GONE);
        return state.rootView;
    }

    @Override
    public final void setDebugMode(boolean enabled) {
        // Logger2.enabled is a static flag, so this switches logging for every controller in the
        // process, not just this one.
        Logger2.enabled = enabled;
    }

    @Override
    public final void updateAirportDatabase(OnAirportsUpdate callback) {
        // Needs initialize to have created the feed and applyMobileSettings to have set
        // airportListUrl. The downloader is given the feed, URL, context, preferences, the
        // settings' cache timestamp and the caller's callback.
        MapState state = this.state;
        FlightFeed feed = state.feedManager;
        // The feed has no airport executor; its request pool runs the download (guess).
        feed.requestExecutor.execute(new AirportsDownloader(feed, state.airportListUrl, state.context, state.preferences, state.airportCacheTimestamp, callback));
    }

    @Override
    public final boolean isAirportsUpdateNeeded() {
        MapState state = this.state;
        // True when the settings report an airport cache newer than the version stored in
        // preferences under airportVersion. Before any settings are applied both ints are 0, and 0
        // > 0 is false, so no update is reported.
        return state.airportCacheTimestamp > state.airportVersion;
    }

    @Override
    public final void setOnFlightSelectedCallback(OnFlightSelected callback) {
        this.state.flightSelectedCallback = callback;
    }

    @Override
    public final void setOnFlightUpdateCallback(OnFlightUpdate callback) {
        this.state.flightUpdateCallback = callback;
    }

    @Override
    public final void setApiKey(String apiKey) {
        this.state.apiKey = apiKey;
    }

    @Override
    public final void setOnSdkInitialized(OnSdkInitialized callback) {
        this.state.sdkInitializedCallback = callback;
    }

    @Override
    public final void setOnMapClickListener(OnMapClickListener listener) {
        this.state.mapClickListener = listener;
    }

    @Override
    public final String getSDKVersion() {
        return "2.1.3";
    }

    @Override
    public final int getSDKVersionCode() {
        return 21300;
    }

    @Override
    public final boolean getSdkInitialized() {
        MapState state = this.state;
        // mobileSettings is assigned only in applyMobileSettings, so this reports whether that
        // step has run, either live or through a bundle restored by initialize.
        return state.mobileSettings != null;
    }

    public final void onPause() {
        // Marks the state paused so CameraRefreshTask stops refreshing, detaches the frame
        // listener so markers stop moving, and halts the feed's ticker.
        MapState state = this.state;
        Logger2.debug("onPause");
        state.paused = true;
        FlightFeed feed = state.feedManager;
        if (feed != null) {
            TimedTaskListener listener = state.frameListener;
            Logger2.debug("Feedlistener removed");
            feed.feedListeners.remove(listener);
            // The ticker is created lazily if the feed never had one, then bound to the feed's
            // handler and listener before being stopped: running is set to false and any pending
            // run of it is removed from that handler.
            FlightFeed timerFeed = state.feedManager;
            if (timerFeed.scheduledTask == null) {
                timerFeed.scheduledTask = new PeriodicTicker();
            }
            PeriodicTicker timer = timerFeed.scheduledTask;
            Handler handler = timer.handler = timerFeed.handler;
            timer.listener = timerFeed;
            timer.running = false;
            handler.removeCallbacks(timer);
        }
        // Forwarded to MapView, as the Maps SDK requires its lifecycle calls to be; mapView is
        // null if createView never ran.
        MapView mapView = state.mapView;
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        // Every key written here is read back by MapState.initialize. Enums are stored by name so
        // valueOf can rebuild them, and mobile settings are turned into JSON with the shared Gson
        // only when they exist.
        MapState state = this.state;
        if (state.mapView != null) {
            state.mapView.onSaveInstanceState(outState);
        }
        outState.putBoolean("isFollowPlane", state.followPlane);
        outState.putString("currentMarkedFlight", state.markedFlightId);
        outState.putSerializable("flightInfoBoxStyle", state.flightInfoBoxStyle);
        outState.putParcelable("filterGroup", state.filterGroup);
        outState.putString("settingsPhoto", state.photoSetting.name());
        outState.putString("settingsEstimations", state.estimations.name());
        outState.putString("settingsMapType", state.mapType.name());
        outState.putBoolean("settingsShowAirports", state.airportsVisible);
        outState.putBoolean("settingsShowMyLocation", state.myLocationVisible);
        outState.putString("settingsAltitudeUnit", state.altitudeUnit.name());
        outState.putString("settingsSpeedUnit", state.speedUnit.name());
        outState.putBoolean("settingsFlightInfoBoxEnabled", state.flightInfoBoxEnabled);
        if (state.mobileSettings != null) {
            outState.putString("mobileSettingsData", state.gson.toJson(state.mobileSettings));
        }
    }

    @Override
    public final void setMapType(FR24SettingsMapType mapType) {
        // There are three cases. With no MapView yet, only the stored value is used, later by
        // setupMap. With a view whose GoogleMap is not yet delivered, MapSettingsListener applies
        // it through getMapAsync. With a ready map, it is set at once through mapTypeToGoogleType.
        MapState state = this.state;
        state.mapType = mapType;
        if (state.mapView != null) {
            if (state.mapController == null) {
                state.mapView.getMapAsync(new MapSettingsListener(state, mapType));
            } else {
                state.mapController.setMapType(MapState.mapTypeToGoogleType(mapType));
            }
        }
    }

    @Override
    public final void setPhotoSetting(FR24SettingsPhoto photoMode) {
        // applySettings reapplies thumbnail visibility for the new mode and the my-location flag;
        // it needs createView to have run, since the thumbnail views are used outside its try
        // block.
        MapState state = this.state;
        state.photoSetting = photoMode;
        state.applySettings();
    }

    @Override
    public final void setAirportsVisible(boolean airportsVisible) {
        // The feed gets the new airport flag together with the current estimation setting. A fresh
        // fetch of the visible bounds is requested only outside full-detail mode; before
        // initialize the value is just stored, and setupMap passes it to the feed later.
        MapState state = this.state;
        state.airportsVisible = airportsVisible;
        if (state.feedManager != null) {
            state.feedManager.applySettings(state.estimations, airportsVisible);
            if (!state.feedManager.fullDetail) {
                state.feedManager.updateBounds(MapHelper.getVisibleBounds(state.mapController));
            }
        }
    }

    @Override
    public final void setMyLocationVisible(boolean myLocationVisible) {
        MapState state = this.state;
        state.myLocationVisible = myLocationVisible;
        state.applySettings();
    }

    @Override
    public final void setAltitudeUnit(FR24SettingsAltitudeUnit altitudeUnit) {
        MapState state = this.state;
        state.altitudeUnit = altitudeUnit;
        // UnitConverter holds both units, so changing either one rebuilds it from the pair;
        // readouts pick up the new factors on their next refresh by frameListener or
        // updateFlightInfo.
        state.unitConverter = new UnitConverter(state.speedUnit, altitudeUnit);
    }

    @Override
    public final void setSpeedUnit(FR24SettingsSpeedUnit speedUnit) {
        MapState state = this.state;
        state.speedUnit = speedUnit;
        state.unitConverter = new UnitConverter(speedUnit, state.altitudeUnit);
    }

    @Override
    public final void setFollowFlight(boolean followFlight) {
        // While true, frameListener recentres the camera on the marked flight on every tick, and
        // onCameraIdle stops requesting new bounds.
        this.state.followPlane = followFlight;
    }

    @Override
    public final void setMapRegion(double latitude, double longitude, float zoom, boolean animate) {
        // Safe to call before the view exists: MapState.moveCamera stores the target and setupMap
        // replays it once the map is set up.
        this.state.moveCamera(latitude, longitude, zoom, animate);
    }

    @Override
    public final boolean getMyLocationVisible() {
        return this.state.myLocationVisible;
    }

    @Override
    public final boolean getAirportsVisible() {
        return this.state.airportsVisible;
    }

    @Override
    public final FR24SettingsMapType getMapType() {
        return this.state.mapType;
    }

    @Override
    public final FR24SettingsPhoto getPhotoSetting() {
        return this.state.photoSetting;
    }

    @Override
    public final FR24SettingsAltitudeUnit getAltitudeUnit() {
        return this.state.altitudeUnit;
    }

    @Override
    public final FR24SettingsSpeedUnit getSpeedUnit() {
        return this.state.speedUnit;
    }

    @Override
    public final void searchFlightNumber(String flightNumber, OnSearchCallback callback) {
        MapState state = this.state;
        // Queries shorter than three characters never reach the network. The notifier is posted to
        // the handler, so the callback runs later on the handler's thread rather than inside this
        // call; this requires initHandler to have run.
        if (flightNumber.length() < 3) {
            state.handler.post(new ShortFlightNumberNotifier(callback));
            return;
        }
        // searchUrl stays null until applyMobileSettings has run. The flight number is appended
        // exactly as typed, so "ab12" is sent in lower case, unlike the callsign and registration
        // searches.
        if (state.searchUrl != null) {
            state.feedManager.startRequest(flightNumber, state.searchUrl + flightNumber, new RequestConfig(), new SearchResultHandler(state, flightNumber, callback));
        } else {
            state.handler.post(new NotInitializedNotifier(callback));
        }
    }

    @Override
    public final void searchFlightCallsign(String callsign, OnSearchCallback callback) {
        MapState state = this.state;
        // The length check looks at the raw text, so "  a" passes it even though the trimmed query
        // is a single character.
        if (callsign.length() < 3) {
            state.handler.post(new CallsignTooShortNotifier(callback));
            return;
        }
        if (state.searchUrl != null) {
            // Upper-casing uses Locale.US so letters map the same way whatever the device locale;
            // " ab12 " becomes "AB12" before being appended to searchUrl.
            state.feedManager.startRequest(callsign, state.searchUrl + callsign.toUpperCase(Locale.US).trim(), new RequestConfig(), new CallsignSearchHandler(state, callsign, callback));
        } else {
            state.handler.post(new SdkNotInitializedNotifier(callback));
        }
    }

    @Override
    public final void searchFlightRegistration(String registration, OnSearchCallback callback) {
        MapState state = this.state;
        // Follows the same rules as the callsign search: at least three raw characters, then
        // upper-cased in Locale.US and trimmed, so "ab-cde" is sent as "AB-CDE".
        if (registration.length() < 3) {
            state.handler.post(new RegistrationTooShortNotifier(callback));
            return;
        }
        if (state.searchUrl != null) {
            state.feedManager.startRequest(registration, state.searchUrl + registration.toUpperCase(Locale.US).trim(), new RequestConfig(), new RegistrationSearchListener(state, registration, callback));
        } else {
            state.handler.post(new SdkNotInitializedSearchNotifier(callback));
        }
    }

    @Override
    public final void setFilter(RegistrationFilter registrationFilter, AirlineFilter airlineFilter, AircraftFilter aircraftFilter, AirportFilter airportFilter) {
        // Non-null filters are gathered in a fixed order: registration, airline, aircraft,
        // airport. When all four are null, the call behaves like clearFilter rather than
        // installing an empty group.
        MapState state = this.state;
        final FilterGroup filterGroup = new FilterGroup();
        filterGroup.a = "fr24Filter";
        final ArrayList<FlightFilter> filters = new ArrayList<>();
        if (registrationFilter != null) {
            filters.add(registrationFilter);
        }
        if (airlineFilter != null) {
            filters.add(airlineFilter);
        }
        if (aircraftFilter != null) {
            filters.add(aircraftFilter);
        }
        if (airportFilter != null) {
            filters.add(airportFilter);
        }
        if (filters.size() > 0) {
            filterGroup.b = filters;
            // The group is stored even before initialize, which then hands it to the new feed.
            // With a feed already present, the filter is applied, the settings are re-sent and the
            // visible bounds are refetched at once.
            state.filterGroup = filterGroup;
            if (state.feedManager != null) {
                state.feedManager.setFilter(filterGroup);
                state.feedManager.applySettings(state.estimations, state.airportsVisible);
                state.feedManager.updateBounds(MapHelper.getVisibleBounds(state.mapController));
            }
        } else {
            state.clearFilterState();
        }
    }

    @Override
    public final List<FlightFilter> getEnabledFilters() {
        MapState state = this.state;
        List<FlightFilter> filters;
        // Returns the very list setFilter stored, so changes made by the caller reach the stored
        // group. With no feed or no group it returns a new empty list, even when a group was set
        // before initialize.
        if (state.feedManager != null && state.filterGroup != null) {
            filters = state.filterGroup.b;
        } else {
            filters = new ArrayList<FlightFilter>();
        }
        return filters;
    }

    @Override
    public final void clearFilter() {
        this.state.clearFilterState();
    }

    @Override
    public final FR24SettingsEstimations getEstimations() {
        return this.state.estimations;
    }

    @Override
    public final void setEstimations(FR24SettingsEstimations estimations) {
        // Mirrors setAirportsVisible: both settings go to the feed together, and the refetch is
        // skipped in full-detail mode.
        MapState state = this.state;
        state.estimations = estimations;
        if (state.feedManager != null) {
            state.feedManager.applySettings(estimations, state.airportsVisible);
            if (!state.feedManager.fullDetail) {
                state.feedManager.updateBounds(MapHelper.getVisibleBounds(state.mapController));
            }
        }
    }

    @Override
    public final void setFlightInfoBoxEnabled(boolean flightInfoBoxEnabled) {
        // Read only when a flight is next shown by showSelectedFlight; an info box that is already
        // visible is left as it is.
        this.state.flightInfoBoxEnabled = flightInfoBoxEnabled;
    }

    @Override
    public final FR24Flight getSelectedFlight() {
        return this.state.selectedFlight;
    }

    @Override
    public final void setFlightInfoBoxStyle(FR24FlightInfoBoxStyle flightInfoBoxStyle) {
        MapState state = this.state;
        // A null style is stored without restyling the views; a non-null one recolours the info
        // box immediately.
        state.flightInfoBoxStyle = flightInfoBoxStyle;
        if (flightInfoBoxStyle != null) {
            state.applyFlightInfoStyle();
        }
    }

    @Override
    public final void showFlight(String flightIdentifier, OnAircraftVisibleCallback callback) {
        MapState state = this.state;
        // Clears any current selection first, so the previous flight's icon, trail and callbacks
        // are reset before the search. FlightVisibleHandler receives the result along with the
        // caller's callback; the feed must already exist, so initialize has to have run.
        state.clearSelection();
        Logger2.debug("searchFlightId " + flightIdentifier);
        state.feedManager.searchFlightAsync(flightIdentifier, new FlightVisibleHandler(state, callback));
    }

    @Override
    public final void clearSelectedFlight() {
        this.state.clearSelection();
    }

    /**
     * Holds all settings, view references, selection and feed state shared by the controller, the
     * map listeners and the inner tasks. Most fields are plain public state written from several
     * places, so the order of lifecycle calls decides which of them are set.
     */
    public static final class MapState {
        public Context context;
        public Resources resources;
        /**
         * Display density, used to turn dp into pixels for the trail width and the map padding.
         */
        public float density;
        public int densityDpi;
        public float trailWidth;
        public SharedPreferences preferences;
        public Handler handler;
        public OvershootInterpolator overshootInterpolator;
        public final Gson gson;
        public FilterGroup filterGroup;
        public FR24SettingsPhoto photoSetting;
        public FR24SettingsEstimations estimations;
        public FR24SettingsMapType mapType;
        public FR24SettingsAltitudeUnit altitudeUnit;
        public FR24SettingsSpeedUnit speedUnit;
        public boolean airportsVisible;
        public boolean myLocationVisible;
        public boolean flightInfoBoxEnabled;
        public boolean followPlane;
        /**
         * Id of the selected flight. An empty string means nothing is selected; it is compared
         * with contentEquals, so it must not be null.
         */
        public String markedFlightId;
        public String lastRequestKey;
        /**
         * Selected flight restored from a bundle; setupMap searches for it once and then empties
         * it.
         */
        public String savedFlightId;
        public String pendingFlightKey;
        public String pendingFlightName;
        /**
         * Camera target that moveCamera stores while no MapView exists; setupMap replays it and
         * then restores the sentinels set in the constructor.
         */
        public double pendingLatitude;
        public double pendingLongitude;
        public float pendingZoom;
        public boolean pendingAnimate;
        public boolean cameraAnimating;
        /**
         * Raw list of airport Markers; clearSelection searches it by snippet and replaces entries
         * in place.
         */
        public final ArrayList airportMarkers;
        public int airportIndex;
        /**
         * Milliseconds accumulated since the last trail segment was added for the marked flight.
         */
        public long trailTimer;
        /**
         * Airport currently highlighted; clearSelection restores its normal marker.
         */
        public AirportData selectedAirport;
        public FlightData selectedFlightData;
        public FR24Flight selectedFlight;
        /**
         * Polylines making up the selected flight's trail, all removed by clearSelection.
         */
        public final ArrayList<Polyline> trailSegments;
        /**
         * Null until initialize. Several setters check it, but showFlight, the searches and
         * setupMap assume it exists.
         */
        public FlightFeed feedManager;
        public final ArrayList<DrawableFlight> drawableFlights;
        public AltitudeColorScale altitudeColorScale;
        public CabData cabData;
        public MobileSettingsData mobileSettings;
        public UnitConverter unitConverter;
        public String searchUrl;
        public String planeListUrl;
        public String planeDetailUrl;
        public String airportListUrl;
        /**
         * Taken from mobile settings; trail segments for a flight whose last timestamp is older
         * than this many seconds keep the default colour.
         */
        public int lapsedCoverageSeconds;
        /**
         * The settings' airport cache timestamp; isAirportsUpdateNeeded compares it with
         * airportVersion, which is read from preferences.
         */
        public int airportCacheTimestamp;
        public int airportVersion;
        public String apiKey;
        public boolean routeMode;
        public boolean paused;
        public boolean waitingForSettings;
        public boolean updating;
        public boolean suppressTaps;
        public String searchAirportCode;
        public String departureIata = "";
        public String arrivalIata = "";
        public boolean mapStarted;
        public boolean destroyed;
        /**
         * Flips after every frame; aircraft matched as "EC" show their second icon frame on ticks
         * where it is false.
         */
        public boolean frameToggle;
        public OnSdkInitialized sdkInitializedCallback;
        public OnMapClickListener mapClickListener;
        public OnFlightUpdate flightUpdateCallback;
        public OnFlightSelected flightSelectedCallback;
        public FR24FlightInfoBoxStyle flightInfoBoxStyle;
        /**
         * mapView exists after createView, and mapController only after the GoogleMap is
         * delivered; moveCamera and setMapType branch on which of the two is present.
         */
        public MapView mapView;
        public GoogleMap mapController;
        /**
         * Four airport marker icons loaded in initialize and passed to MapHelper.createMarker
         * whenever an airport marker is rebuilt.
         */
        public BitmapDescriptor airportIcon;
        public BitmapDescriptor airportIconAlt;
        public BitmapDescriptor airportIconBig;
        public BitmapDescriptor airportIconSmall;

        /**
         * All view fields below are bound by createView from the inflated layout and stay null
         * before it runs.
         */
        public RelativeLayout rootView;
        public View infoBoxContainer;
        public ImageView closeButton;
        public LinearLayout headerLayout;
        public TextView flightNumberText;
        public TextView flightNumberSuffixText;
        public TextView airlineNameText;
        public TextView operatorNameText;
        public LinearLayout separatorTop;
        public LinearLayout separatorBottom;
        public LinearLayout topBodyLayout;
        public LinearLayout bodyLayout;
        public LinearLayout bottomLayout;
        public TextView fromAirportText;
        public TextView fromAirportNameText;
        public TextView toAirportText;
        public TextView toAirportNameText;
        public ImageView statusIcon;
        public View thumbnailView;
        public FrameLayout thumbnailContainer;
        public ImageView thumbnailImage;
        public TextView statusText;
        public TextView altitudeText;
        public TextView speedText;
        public TextView secondaryAltitudeText;
        public TextView secondarySpeedText;
        public ImageView progressSlider;
        public RelativeLayout progressLayout;
        public View progressTrack;
        public View progressFill;
        public View routeTimesLayout;
        public TextView departureTimeText;
        public TextView arrivalTimeText;
        public TextView aircraftText;
        public TextView registrationText;
        public TextView secondaryRegistrationText;

        /**
         * Added to the feed's listeners by setupMap and removed in onPause: onProgress animates
         * the markers, and onCancelled queues a feed refresh.
         */
        public final TimedTaskListener frameListener;
        /**
         * Handed to every MapUpdateTask queued from onCancelled.
         */
        public final MapStateRef stateRef;
        public final GoogleMap.OnCameraIdleListener cameraIdleListener;
        public final FlightFeed.ImageLoadCallback imageCallback;
        /**
         * Runnable that refetches the visible bounds; see CameraRefreshTask.
         */
        public final CameraRefreshTask cameraRefreshTask;

        /**
         * Sets the defaults that initialize may overwrite from a saved bundle: JETPHOTO photos,
         * MIN_240 estimations, TERRAIN map, FEET and KNOTS, airports shown, my-location hidden and
         * the info box enabled.
         */
        public MapState() {
            this.flightInfoBoxStyle = new FR24FlightInfoBoxStyle();
            this.airportIndex = 0;
            this.airportMarkers = new ArrayList<>();
            this.followPlane = false;
            // Empty strings stand for "none" in the id and key fields, so they can be compared
            // without null checks.
            this.markedFlightId = "";
            this.lastRequestKey = "";
            this.savedFlightId = "";
            this.pendingFlightKey = "";
            this.pendingFlightName = "";
            this.trailSegments = new ArrayList<Polyline>();
            this.destroyed = false;
            this.drawableFlights = new ArrayList<DrawableFlight>();
            this.photoSetting = FR24SettingsPhoto.JETPHOTO;
            this.estimations = FR24SettingsEstimations.MIN_240;
            this.mapType = FR24SettingsMapType.TERRAIN;
            this.altitudeUnit = FR24SettingsAltitudeUnit.FEET;
            this.speedUnit = FR24SettingsSpeedUnit.KNOTS;
            this.airportsVisible = true;
            this.myLocationVisible = false;
            this.flightInfoBoxEnabled = true;
            // A MAX_VALUE latitude together with a MIN_VALUE longitude act as the "no pending
            // move" pair; setupMap replays a move only when both values differ from them.
            this.pendingLatitude = Double.MAX_VALUE;
            this.pendingLongitude = Double.MIN_VALUE;
            this.cameraAnimating = false;
            this.trailTimer = 0L;
            this.frameListener = new TimedTaskListener() {
                @Override
                public final void onFinished() {
                }

                @Override
                public final void onProgress(final long deltaTime) {
                    MapState b_ = MapState.this;
                    // Once destroyed is set, ticks are ignored and no marker or view is touched.
                    if (b_.destroyed) {
                        return;
                    }
                    for (DrawableFlight drawableFlight : b_.drawableFlights) {
                        // Only flights that are airborne with altitude above 800 are moved forward
                        // by the elapsed time and redrawn; ground traffic and low flights stay in
                        // place between feed updates.
                        if (!drawableFlight.groundTraffic && drawableFlight.altitude > 800) {
                            drawableFlight.move(deltaTime);
                            drawableFlight.updateMarkerPosition();
                        }
                        // The matcher singleton is created lazily on first use.
                        if (PlaneTypeMatcher.instance == null) {
                            PlaneTypeMatcher.instance = new PlaneTypeMatcher();
                        }
                        String aircraftCode = drawableFlight.aircraft;
                        String matchedTypeId = PlaneTypeMatcher.matchPlaneType(aircraftCode);

                        // alternate between the two icon frames on every tick
                        if (matchedTypeId.contentEquals("EC")) {
                            // With frameToggle false the second frame is used if it exists,
                            // falling back to the base bitmap; with frameToggle true the base
                            // bitmap is used.
                            if (!b_.frameToggle) {
                                BitmapDescriptor iconDescriptor2 = drawableFlight.planeBitmapFrame2;
                                if (iconDescriptor2 != null) {
                                    drawableFlight.marker.setIcon(iconDescriptor2);
                                } else {
                                    drawableFlight.marker.setIcon(drawableFlight.planeBitmap);
                                }
                            } else {
                                drawableFlight.marker.setIcon(drawableFlight.planeBitmap);
                            }
                        }
                        // For the selected flight, altitude is also moved forward by climb, the
                        // info-box readouts refresh on every frame, and the marker is forced fully
                        // opaque.
                        if (b_.markedFlightId.contentEquals(drawableFlight.flightId)) {
                            drawableFlight.climb(deltaTime);
                            TextView altText = b_.altitudeText;
                            UnitConverter uc = b_.unitConverter;
                            // With an altitude of 35000 and an altitudeFactor of 1.0 this shows
                            // "35,000" plus the unit label; grouping always uses US separators
                            // whatever the device locale.
                            double altVal = Math.round(drawableFlight.altitude * uc.altitudeFactor);
                            NumberFormat nf;
                            (nf = NumberFormat.getInstance(Locale.US)).setGroupingUsed(true);
                            altText.setText(nf.format(altVal) + " " + uc.altitudeUnitLabel);

                            TextView speedText = b_.speedText;
                            UnitConverter uc2 = b_.unitConverter;
                            speedText.setText(Math.round(drawableFlight.speed * uc2.speedFactor) + " " + uc2.speedUnitLabel);

                            drawableFlight.marker.setAlpha(1.0F);

                            // trailTimer is tested before this frame's delta is added, so a
                            // segment is drawn on the first tick after more than 1000 ms have
                            // built up: at 16 ms per tick the 64th tick sees 1008, adds the
                            // segment and restarts from zero.
                            if (b_.trailTimer > 1000L) {
                                b_.trailTimer = 0L;
                                b_.addTrailSegment(drawableFlight.pos, drawableFlight.altitude);
                            }

                            b_.trailTimer += deltaTime;
                            // Following moves the camera without animation on every frame, which
                            // is why onCameraIdle skips bound refreshes while following.
                            if (b_.followPlane) {
                                b_.mapController.moveCamera(CameraUpdateFactory.newLatLng(drawableFlight.pos));
                            }
                        }
                    }

                    // Toggled once per tick, after all flights have been drawn, so every two-frame
                    // icon flips in step.
                    b_.frameToggle = !b_.frameToggle;
                }

                @Override
                public final void onCancelled() {
                    MapState b_ = MapState.this;
                    if (b_.destroyed) {
                        return;
                    }

                    // Reads the current visible bounds and the marked id now, so the queued task
                    // uses the values from this moment.
                    FlightLatLngBounds visibleBounds = MapHelper.getVisibleBounds(b_.mapController);
                    FlightFeed feedManager = b_.feedManager;
                    String markedFlightId = b_.markedFlightId;
                    MapStateRef stateRef = b_.stateRef;

                    MapMarkerCache flagCount = new MapMarkerCache();

                    // No refresh is queued while the zoom is still the -1 sentinel or while
                    // feedInProgress is set from an earlier request.
                    if (feedManager.zoomLevel == -1.0F) {
                        Logger2.info("Zoom not set");
                    } else if (feedManager.feedInProgress) {
                        Logger2.info("Request pending");
                    } else {
                        feedManager.feedExecutor.execute(
                                new MapUpdateTask(feedManager, markedFlightId, flagCount, visibleBounds, stateRef)
                        );
                    }
                }
            };
            this.stateRef = new MapStateRef(this);
            this.frameToggle = true;
            this.cameraIdleListener = new GoogleMap.OnCameraIdleListener() {
                @Override
                public final void onCameraIdle() {
                    // Stores the new zoom on the feed and marks the feed ready only when it is
                    // configured and the zoom is at least 6.5, so 5.0 is not ready and 7.0 is;
                    // then it saves the visible bounds.
                    CameraPosition cameraPosition = MapState.this.mapController.getCameraPosition();

                    MapState b_ = MapState.this;
                    FlightFeed feedManager = b_.feedManager;
                    float zoom = feedManager.zoomLevel = cameraPosition.zoom;
                    feedManager.ready = feedManager.configured && zoom >= 6.5F;

                    feedManager.bounds = MapHelper.getVisibleBounds(b_.mapController);

                    // Refetches unless a flight is both marked and followed; in that case the
                    // camera moves on every tick, and each settle would otherwise start another
                    // fetch.
                    if (b_.markedFlightId.length() <= 0 || !b_.followPlane) {
                        b_.feedManager.updateBounds(MapHelper.getVisibleBounds(b_.mapController));
                    }
                }
            };

            this.imageCallback = new FlightFeed.ImageLoadCallback() {
                public final void onImageLoaded(Bitmap bitmap, String requestId, boolean isOnline) {
                    // Images that arrive after the selection changed are dropped: requestId must
                    // equal the selected flight's uniqueID.
                    FlightData selectedFlight = MapState.this.selectedFlightData;
                    if (selectedFlight == null || !selectedFlight.uniqueID.contentEquals(requestId)) {
                        return;
                    }

                    if (bitmap != null) {
                        // Images flagged isOnline pop in after 450 ms, while the others animate at
                        // once; in both cases the thumbnail becomes clickable through
                        // CabImageLinkListener.
                        if (isOnline) {
                            MapState b_ = MapState.this;
                            b_.thumbnailImage.setImageBitmap(bitmap);
                            b_.thumbnailImage.setOnClickListener(new CabImageLinkListener(b_));
                            b_.animateThumbnail(450);
                        } else {
                            MapState b_ = MapState.this;
                            b_.thumbnailImage.setImageBitmap(bitmap);
                            b_.thumbnailImage.setOnClickListener(new CabImageLinkListener(b_));
                            b_.animateThumbnail(0);
                        }
                        Logger2.debug("Image Loaded " + requestId);
                    } else {
                        Logger2.debug("Image Bitmap was null" + requestId);
                    }
                }
            };
            this.cameraRefreshTask = new CameraRefreshTask(0);
            this.gson = new Gson();
        }

        /**
         * Requires createView first, since mapView, closeButton and the info-box views are used
         * here, and should follow setApiKey and setRouteMode, whose values are copied into the new
         * feed. A non-null bundle must come from onSaveInstanceState, because the enum keys go
         * through valueOf, which throws when the name is missing.
         */
        public static void initialize(MapState b_, Bundle bundle, Activity activity, Resources resources) {
            MapsInitializer.initialize(activity.getApplicationContext());
            b_.context = activity.getApplicationContext();
            // Preferences are set before the bundle is restored, because applyMobileSettings reads
            // airportVersion from them.
            b_.preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            b_.airportIcon = BitmapDescriptorFactory.fromResource(DrawableIds.airportIcon);
            b_.airportIconAlt = BitmapDescriptorFactory.fromResource(DrawableIds.airportIconAlt);
            b_.airportIconBig = BitmapDescriptorFactory.fromResource(DrawableIds.airportIconBig);
            b_.airportIconSmall = BitmapDescriptorFactory.fromResource(DrawableIds.airportIconSmall);
            if (bundle != null) {
                // The style is restored and applied first, so the views are recoloured before
                // resetInfoBox runs at the end.
                b_.flightInfoBoxStyle = (FR24FlightInfoBoxStyle) bundle.getSerializable("flightInfoBoxStyle");
                if (b_.flightInfoBoxStyle != null) {
                    b_.applyFlightInfoStyle();
                }
                b_.followPlane = bundle.getBoolean("isFollowPlane");
                b_.savedFlightId = bundle.getString("currentMarkedFlight");
                String mobileJson = bundle.getString("mobileSettingsData");
                // Gson returns null for a null JSON string, so a bundle saved without mobile
                // settings simply skips applyMobileSettings.
                MobileSettingsData mobileSettings = b_.gson.fromJson(mobileJson, MobileSettingsData.class);
                if (mobileSettings != null) {
                    b_.applyMobileSettings(mobileSettings);
                }
                b_.filterGroup = (FilterGroup) bundle.getParcelable("filterGroup");
                b_.photoSetting = FR24SettingsPhoto.valueOf(bundle.getString("settingsPhoto"));
                b_.estimations = FR24SettingsEstimations.valueOf(bundle.getString("settingsEstimations"));
                b_.mapType = FR24SettingsMapType.valueOf(bundle.getString("settingsMapType"));
                // The booleans fall back to the same defaults as the constructor when a key is
                // absent.
                b_.airportsVisible = bundle.getBoolean("settingsShowAirports", true);
                b_.myLocationVisible = bundle.getBoolean("settingsShowMyLocation", false);
                b_.altitudeUnit = FR24SettingsAltitudeUnit.valueOf(bundle.getString("settingsAltitudeUnit"));
                b_.speedUnit = FR24SettingsSpeedUnit.valueOf(bundle.getString("settingsSpeedUnit"));
                b_.flightInfoBoxEnabled = bundle.getBoolean("settingsFlightInfoBoxEnabled", true);
            }

            // Built after the units are restored, so it reflects the saved choice.
            UnitConverter unitConverter = new UnitConverter(b_.speedUnit, b_.altitudeUnit);
            b_.unitConverter = unitConverter;

            Context detectorContext = activity.getApplicationContext();
            // Device detection is a lazily created singleton shared by every controller in the
            // process.
            if (DeviceTypeDetector.instance == null) {
                DeviceTypeDetector.instance = new DeviceTypeDetector(detectorContext);
            }
            boolean isTablet = DeviceTypeDetector.instance.isTablet;

            Context appContext = activity.getApplicationContext();
            Context appCtx2 = activity.getApplicationContext();
            DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
            int densityDpi = metrics.densityDpi;

            PlaneIconFactory iconFactory = new PlaneIconFactory(appCtx2, densityDpi);
            // The feed is built with the tablet flag, the app context and a density-aware icon
            // factory; it then receives routeMode, apiKey and any restored filter.
            FlightFeed feedManager = new FlightFeed(isTablet, appContext, iconFactory);

            b_.feedManager = feedManager;
            feedManager.fullDetail = b_.routeMode;
            feedManager.clientId = b_.apiKey;
            feedManager.setFilter(b_.filterGroup);
            b_.resources = resources;
            b_.density = resources.getDisplayMetrics().density;
            b_.densityDpi = resources.getDisplayMetrics().densityDpi;
            // Trail width is 2 dp rounded to pixels: a density of 2.75 gives (int)(5.5 + 0.5) = 6.
            b_.trailWidth = (int) (2 * b_.density + 0.5F);
            // MapView.onCreate receives the same bundle, which restores its own saved state.
            b_.mapView.onCreate(bundle);
            b_.closeButton.setOnClickListener(new ThumbnailClickListener(activity));
            b_.resetInfoBox();
        }

        /**
         * Maps to the GoogleMap MAP_TYPE_ constants: NORMAL to 1, SATELLITE to 2, HYBRID to 4, and
         * TERRAIN or any other value to 3, which is terrain.
         */
        public static int mapTypeToGoogleType(FR24SettingsMapType mapType) {
            int googleMapType;
            switch (mapType) {
                case NORMAL: {
                    googleMapType = 1;
                    break;
                }
                case SATELLITE: {
                    googleMapType = 2;
                    break;
                }
                case HYBRID: {
                    googleMapType = 4;
                    break;
                }
                default: {
                    googleMapType = 3;
                    break;
                }
            }
            return googleMapType;
        }

        /**
         * Fills the progress bar, status icon and route times from the route details, and does
         * nothing when cabData is null. Progress needs both airport positions and two different
         * IATA codes; otherwise the bar is hidden.
         */
        public static void updateRouteInfo(MapState b_, FlightData flightData, CabData cabData) {
            if (cabData != null) {
                if (cabData.getDepartureAirport().getPos() != null && cabData.getArrivalAirport().getPos() != null
                        && !cabData.getDepartureAirport().getIataCode().equals(cabData.getArrivalAirport().getIataCode())) {
                    double distanceKm = GeoUtils.distanceKm(cabData.getDepartureAirport().getPos(), flightData.geoPos);
                    double leftDistance = GeoUtils.distanceKm(flightData.geoPos, cabData.getArrivalAirport().getPos());
                    // This is the share of the distance already flown: 300 km flown with 700 km
                    // left gives (int)(300 / 1000 * 100) = 30. Because the cast truncates, 995 of
                    // 1000 km gives 99, which is then shown as 100.
                    int percenageComplete = (int) (distanceKm / (distanceKm + leftDistance) * 100.0);
                    if (percenageComplete == 99) {
                        percenageComplete = 100;
                    }
                    // A diversion takes priority. Otherwise the ground icon shows when
                    // groundTraffic is set or the altitude is 0. Otherwise the icon is climbing
                    // when vertical speed is above 128 within 100 km of departure, descending when
                    // below -128 within 100 km of arrival, and en route in every other case.
                    if (cabData.getGenericDivertedTo().isEmpty()) {
                        if (!flightData.groundTraffic && flightData.altitude != 0) {
                            short verticalSpeed = flightData.verticalSpeed;
                            if (verticalSpeed > 128 && 0.0 <= distanceKm && distanceKm < 100.0) {
                                b_.statusIcon.setImageResource(DrawableIds.statusClimbing);
                            } else if (verticalSpeed < -128 && 0.0 <= leftDistance && leftDistance < 100.0) {
                                b_.statusIcon.setImageResource(DrawableIds.statusDescending);
                            } else {
                                b_.statusIcon.setImageResource(DrawableIds.statusEnRoute);
                            }
                        } else {
                            b_.statusIcon.setImageResource(DrawableIds.statusOnGround);
                        }
                    } else {
                        b_.statusIcon.setImageResource(DrawableIds.statusDiverted);
                    }
                    // Positioning for the percentage is deferred to a global-layout listener on
                    // the progress layout.
                    ViewTreeObserver progressViewTreeObserver = b_.progressLayout.getViewTreeObserver();
                    progressViewTreeObserver.addOnGlobalLayoutListener(new CalloutPositioner(b_, percenageComplete));
                    b_.selectedFlight.setProgress(percenageComplete);
                    // The bar is shown only when the style allows it, so a style that hides
                    // progress is never overridden here.
                    if (!b_.flightInfoBoxStyle.isProgressHidden()) {
                        b_.progressLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    b_.progressLayout.setVisibility(View.GONE);
                }
                // Shows the time elapsed since the actual departure as HH:MM, or "--:--" when the
                // departure time lies in the future.
                if (cabData.getTime().getDepartureTimeReal() > 0) {
                    TextView view = b_.departureTimeText;
                    String depatureTimeStringRes = b_.resources.getString(StringIds.departureTimeFormat);
                    Object locationForUtcTime = "";
                    if (cabData.getTime().getDepartureTimeReal() != 0) {
                        Calendar mNowCalendar;
                        (mNowCalendar = Calendar.getInstance()).setTimeZone(TimeZone.getDefault());
                        Calendar mElapsedCalendar;
                        (mElapsedCalendar = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("UTC"));
                        mElapsedCalendar.setTimeInMillis(cabData.getTime().getDepartureTimeReal() * 1000L);
                        if (mElapsedCalendar.getTimeInMillis() > mNowCalendar.getTimeInMillis()) {
                            locationForUtcTime = "--:--";
                        } else {
                            // The elapsed milliseconds are loaded into a UTC calendar, so
                            // HOUR_OF_DAY (11) and MINUTE (12) read the duration directly: 90
                            // minutes ago gives "01:30". Durations of 24 hours or more wrap, so 25
                            // hours reads "01:00".
                            mElapsedCalendar.setTimeInMillis(mNowCalendar.getTimeInMillis() - mElapsedCalendar.getTimeInMillis());
                            StringBuilder sb = new StringBuilder();
                            int hour = mElapsedCalendar.get(11);
                            String str = "";
                            String str_hour = String.valueOf(hour);
                            if (hour < 10) {
                                str_hour = str + "0" + str_hour;
                            }
                            String str2 = sb.append(str_hour).append(":").toString();
                            int minutes = mElapsedCalendar.get(12);
                            String str_minutes = String.valueOf(minutes);
                            if (minutes < 10) {
                                str_minutes = str + "0" + str_minutes;
                            }
                            // sb already holds "HH:", and appending the minutes makes str_minutes2
                            // the whole string.
                            String str_minutes2 = sb.append(str_minutes).toString();
                            locationForUtcTime = str_minutes2;
                        }
                    }
                    view.setText(String.format(depatureTimeStringRes, locationForUtcTime).toUpperCase(Locale.US));
                }
                // Shows the time until the estimated arrival, or the time since it once it has
                // passed; each case uses its own string resource and an HH:MM value.
                if (cabData.getTime().getArrivalTimeEstimated() > 0) {
                    TextView view = b_.arrivalTimeText;
                    long arrivalTime = cabData.getTime().getArrivalTimeEstimated();
                    String etaStringRes = b_.resources.getString(StringIds.arrivalInFormat);
                    String delayStringRes = b_.resources.getString(StringIds.arrivalPassedFormat);
                    String strVal = "";
                    if (arrivalTime != 0) {
                        Calendar calendar3;
                        (calendar3 = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone("UTC"));
                        // Current UTC time in whole seconds, passed through an int cast.
                        long currentTime = (int) (calendar3.getTime().getTime() / 1000L);
                        long remaining = arrivalTime - currentTime;
                        if (remaining >= 0) {
                            Locale locale = Locale.US;
                            Object[] formatArgs = new Object[2];
                            // With 5400 s remaining this gives 1 and 30, formatted as "01:30";
                            // hours wrap at 24.
                            formatArgs[0] = remaining / 3600L % 24L;
                            formatArgs[1] = remaining / 60L % 60L;
                            strVal = String.format(locale, etaStringRes, String.format(locale, "%02d:%02d", formatArgs));
                        } else {
                            Locale locale = Locale.US;
                            // A negative remainder is made positive, so the passed-arrival text
                            // also shows a plain HH:MM.
                            long diff = remaining * -1L;
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = diff / 3600L % 24L;
                            formatArgs[1] = diff / 60L % 60L;
                            strVal = String.format(locale, delayStringRes, String.format(locale, "%02d:%02d", formatArgs));
                        }
                    }
                    view.setText(strVal.toUpperCase(Locale.US));
                }
                // The route-times row is hidden only when neither time is known, and a style that
                // hides it keeps it hidden.
                if (!b_.flightInfoBoxStyle.isRouteTimesHidden()) {
                    if (cabData.getTime().getDepartureTimeReal() == 0 && cabData.getTime().getArrivalTimeEstimated() == 0) {
                        b_.routeTimesLayout.setVisibility(View.GONE);
                    } else {
                        b_.routeTimesLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * new Handler() binds to the calling thread's Looper, so this must run on the UI thread
         * before anything posts to handler, such as the search notifiers and the thumbnail
         * animation. The 2.5 tension sets how far the thumbnail overshoots before settling.
         */
        public static void initHandler(MapState state) {
            state.handler = new Handler();
            state.overshootInterpolator = new OvershootInterpolator(2.5F);
        }

        /**
         * Draws one two-point geodesic polyline and returns it so the caller can keep it and later
         * remove it; requires mapController.
         */
        public final Polyline addRouteLine(LatLng p1, LatLng p2, float width, int color) {
            LatLng latLng1 = new LatLng(p1.latitude, p1.longitude);
            LatLng latLng2 = new LatLng(p2.latitude, p2.longitude);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .add(latLng1)
                    .add(latLng2)
                    .geodesic(true)
                    .width(width)
                    .color(color);
            return this.mapController.addPolyline(polylineOptions);
        }

        /**
         * Runs once a GoogleMap is in mapController. It applies the settings and map type, limits
         * gestures and controls, wires the map listeners, gives the feed the current region and
         * zoom, starts the feed, and replays any saved selection or pending camera move.
         */
        public static void setupMap(MapState state) {
            Logger2.debug("Setting up map (4)");
            state.applySettings();
            state.mapController.setMapType(MapState.mapTypeToGoogleType(state.mapType));
            // UiSettings a..g read as its setters in name order (guess).
            state.mapController.getUiSettings().setAllGesturesEnabled(true);
            state.mapController.getUiSettings().setCompassEnabled(false);
            state.mapController.getUiSettings().setMapToolbarEnabled(false);
            state.mapController.getUiSettings().setCompassEnabled(false);
            state.mapController.getUiSettings().setIndoorLevelPickerEnabled(false);
            state.mapController.getUiSettings().setMyLocationButtonEnabled(false);
            // Rotation and tilt are turned off, so the visible region's farRight and nearLeft
            // corners are the north-east and south-west corners used for the bounds below.
            state.mapController.getUiSettings().setRotateGesturesEnabled(false);
            state.mapController.getUiSettings().setTiltGesturesEnabled(false);
            state.mapController.setOnCameraMoveStartedListener(new MapStateListener(state));
            state.mapController.setOnMapClickListener(new MapClickListener(state));
            state.mapController.setOnMarkerClickListener(new MarkerClickListener(state));
            state.mapController.setOnCameraIdleListener(state.cameraIdleListener);
            state.feedManager.applySettings(state.estimations, state.airportsVisible);
            FlightFeed feedManager = state.feedManager;
            String planeListUrl = state.planeListUrl;
            LatLng ne = state.mapController.getProjection().getVisibleRegion().farRight;
            LatLng latLng2 = new LatLng(ne.latitude, ne.longitude);
            LatLng sw = state.mapController.getProjection().getVisibleRegion().nearLeft;
            LatLng latLng1 = new LatLng(sw.latitude, sw.longitude);
            float zoom = state.mapController.getCameraPosition().zoom;
            // The server URL, bounds and zoom are set on the feed before start() is called below.
            feedManager.feedServer = planeListUrl;
            feedManager.bounds = new FlightLatLngBounds(latLng1, latLng2);
            feedManager.zoomLevel = zoom;
            FlightFeed listenerFeed = state.feedManager;
            // In full-detail mode no frame listener is added and the feed is not started. Removing
            // the listener before adding it keeps a single registration if setupMap runs again.
            if (!listenerFeed.fullDetail) {
                TimedTaskListener listener = state.frameListener;
                Logger2.debug("Feedlistener added");
                listenerFeed.feedListeners.remove(listener);
                listenerFeed.feedListeners.add(listener);
                state.feedManager.start();
            }
            // A selection restored from the bundle is searched for once, without a caller
            // callback, and then cleared.
            if (!state.savedFlightId.isEmpty()) {
                Logger2.debug("Saved unique ID " + state.savedFlightId);
                String savedFlightId = state.savedFlightId;
                Logger2.debug("searchFlightId " + savedFlightId);
                state.feedManager.searchFlightAsync(savedFlightId, new FlightVisibleHandler(state, null));
                state.savedFlightId = "";
            }
            // Replays a camera move requested before the view existed, then restores the sentinel
            // pair.
            if (state.pendingLatitude != Double.MAX_VALUE && state.pendingLongitude != Double.MIN_VALUE) {
                state.moveCamera(state.pendingLatitude, state.pendingLongitude, state.pendingZoom, state.pendingAnimate);
                state.pendingLatitude = Double.MAX_VALUE;
                state.pendingLongitude = Double.MIN_VALUE;
            }
        }

        public final void applyMobileSettings(MobileSettingsData settings) {
            this.mobileSettings = settings;
            String scheme = System.getProperty("app.config.fr24Scheme", "https://");
            this.searchUrl = scheme + settings.urls.search.freemium + "?query=";
            this.planeListUrl = scheme + settings.urls.feed.planeList;
            this.planeDetailUrl = scheme + settings.urls.feed.planeDetail + "?flight=";
            this.airportListUrl = scheme + settings.urls.feed.airportList;
            MobileSettingsData.MapSettings map = settings.map;
            this.lapsedCoverageSeconds = map.lapsedCoverageSeconds;
            JsonArray trailColourByMeters = map.trailColourByMeters;
            // The colour scale is a process-wide singleton built from the first settings seen;
            // later calls reuse it even if trailColourByMeters has changed.
            if (AltitudeColorScale.instance == null) {
                AltitudeColorScale.instance = new AltitudeColorScale(trailColourByMeters);
            }
            this.altitudeColorScale = AltitudeColorScale.instance;
            this.airportCacheTimestamp = settings.cache.airportCacheTimestamp;
            // Needs preferences to be set, which initialize does first; the built-in default
            // applies when no airport version has been stored.
            this.airportVersion = this.preferences.getInt("airportVersion", 1506038410);
        }

        public final void addTrailSegment(LatLng pos, int altitude) {
            // Does nothing until route details (cabData) exist, and also while the list holds five
            // or fewer segments.
            if (this.cabData == null) {
                return;
            } else {
                if (this.trailSegments.size() > 5) {
                    // The last segment is taken off the map and its endpoints reused: a coloured
                    // segment runs from its start to the current position, and when the arrival
                    // airport is known, a default-coloured segment runs on from there to its end.
                    this.trailSegments.get(this.trailSegments.size() - 1).remove();
                    List<LatLng> segmentPoints = this.trailSegments.get(this.trailSegments.size() - 1).getPoints();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long currentsec = (int) (calendar.getTime().getTime() / 1000L);
                    int color = Integer.MIN_VALUE;

                    // Altitude colouring applies only while the flight's last timestamp is within
                    // lapsedCoverageSeconds of now; otherwise the Integer.MIN_VALUE colour is
                    // kept.
                    if (currentsec - this.cabData.lastTimestamp <= this.lapsedCoverageSeconds) {
                        AltitudeColorScale colorScale = this.altitudeColorScale;
                        // feet to meters
                        int altitudeMeters = (int) Math.round(altitude * 0.3048);
                        // Takes the first entry, in the map's iteration order, whose threshold is
                        // at or below the altitude. For example, 10000 ft is 3048 m, which matches
                        // a 3000 key ahead of a 1000 key when higher keys come first.
                        Iterator<Map.Entry<Integer, String>> iterator = colorScale.colorByAltitude.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, String> entry = iterator.next();
                            if (altitudeMeters >= entry.getKey()) {
                                color = Color.parseColor(entry.getValue().toString());
                                break;
                            }
                        }
                    }
                    this.trailSegments.add(
                            this.addRouteLine(segmentPoints.get(0), pos, this.trailWidth, color)
                    );
                    if (this.cabData.getArrivalAirport().getPos() != null) {
                        this.trailSegments.add(
                                this.addRouteLine(pos, segmentPoints.get(1), this.trailWidth, Integer.MIN_VALUE)
                        );
                    }
                }
            }
        }

        /**
         * Without a view the target is queued for setupMap, and a second early call replaces the
         * first. With a ready map the camera moves now. With a view but no map yet,
         * CameraMoveCallback applies the move through getMapAsync.
         */
        public final void moveCamera(double latitude, double longitude, float zoom, boolean animate) {
            if (this.mapView == null) {
                this.pendingLatitude = latitude;
                this.pendingLongitude = longitude;
                this.pendingZoom = zoom;
                this.pendingAnimate = animate;
            } else if (this.mapController != null) {
                if (animate) {
                    this.mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
                } else {
                    this.mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
                }
            } else {
                this.mapView.getMapAsync(new CameraMoveCallback(latitude, longitude, zoom, animate));
            }
        }

        public final void applySettings() {
            Logger2.debug("applySettings");
            // Thumbnail visibility depends on the photo mode: JETPHOTO and SIDEVIEW show the
            // thumbnail without the custom container, NONE hides both, and CUSTOMVIEW shows both.
            switch (this.photoSetting) {
                case JETPHOTO:
                case SIDEVIEW: {
                    this.thumbnailView.setVisibility(View.VISIBLE);
                    this.thumbnailContainer.setVisibility(View.GONE);
                    break;
                }
                case NONE: {
                    this.thumbnailView.setVisibility(View.GONE);
                    this.thumbnailContainer.setVisibility(View.GONE);
                    break;
                }
                case CUSTOMVIEW: {
                    this.thumbnailView.setVisibility(View.VISIBLE);
                    this.thumbnailContainer.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    break;
                }
            }
            // Any exception here is only printed, such as a SecurityException without location
            // permission or a null mapController before the map arrives, so the visibility changes
            // above still take effect.
            try {
                this.mapController.setMyLocationEnabled(this.myLocationVisible);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns every readout to a blank state before new data is written or the box is hidden.
         * The registration shows the not-available string rather than a blank.
         */
        public final void resetInfoBox() {
            this.flightNumberText.setText("");
            this.flightNumberSuffixText.setText("");
            this.airlineNameText.setText("");
            this.airlineNameText.setVisibility(View.VISIBLE);
            this.operatorNameText.setText("");
            this.operatorNameText.setVisibility(View.GONE);
            this.aircraftText.setText("");
            this.altitudeText.setText("");
            this.speedText.setText("");
            this.fromAirportNameText.setText("");
            this.toAirportNameText.setText("");
            this.registrationText.setText(StringIds.notAvailable);
            this.fromAirportText.setText("");
            this.toAirportText.setText("");
            this.thumbnailView.setVisibility(View.INVISIBLE);
            this.statusText.setText("");
            this.statusText.setVisibility(View.GONE);
            this.progressFill.setVisibility(View.INVISIBLE);
            this.progressTrack.setVisibility(View.INVISIBLE);
            this.progressSlider.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the row's space when route times are allowed; GONE removes it when
            // the style hides them.
            if (!this.flightInfoBoxStyle.isRouteTimesHidden()) {
                this.routeTimesLayout.setVisibility(View.INVISIBLE);
            } else {
                this.routeTimesLayout.setVisibility(View.GONE);
            }
            this.arrivalTimeText.setText("");
            this.departureTimeText.setText("");
            this.statusIcon.setImageResource(DrawableIds.statusEnRoute);
        }

        /**
         * Drops the stored group. With a feed present, it also removes the feed's filter, re-sends
         * the settings and refetches the visible bounds.
         */
        public final void clearFilterState() {
            this.filterGroup = null;
            FlightFeed feedManager = this.feedManager;
            if (feedManager != null) {
                feedManager.setFilter(null);
                this.feedManager.applySettings(this.estimations, this.airportsVisible);
                this.feedManager.updateBounds(MapHelper.getVisibleBounds(this.mapController));
            }
        }

        /**
         * Undoes a selection step by step. It notifies deselection and hides the info box, then
         * restores the marked flight's unselected icon, removes the trail, and restores the
         * highlighted airport marker. Finally it clears the selection fields, reports the update
         * with null and drops the map padding.
         */
        public final void clearSelection() {
            if (this.selectedFlight != null) {
                OnFlightSelected selectedCallback = this.flightSelectedCallback;
                if (selectedCallback != null) {
                    // Fires only when a flight was actually selected, and before the selection
                    // fields are cleared below.
                    selectedCallback.onFlightDeselected();
                }
            }

            this.followPlane = false;
            this.resetInfoBox();
            this.infoBoxContainer.setVisibility(View.GONE);
            // A non-empty markedFlightId requires selectedFlightData to be set. The icon is
            // rebuilt with its selected flag false and posted to the feed's handler; "EC" aircraft
            // get both frames, all others one.
            if (this.markedFlightId.length() != 0) {
                String flightId = this.markedFlightId;
                if (this.selectedFlightData.aircraftGroup.contentEquals("EC")) {
                    FlightFeed feed = this.feedManager;
                    FlightData flightData = this.selectedFlightData;
                    TraceRequest request = new TraceRequest(flightId, false);

                    String iconPath = IconPathResolver.getPlaneIconPath(flightData);
                    Bitmap icon = feed.iconFactory.createFlightIcon(iconPath, false, flightData, new AnchorPoint(), feed.feedDensity);
                    int iconSize = feed.iconFactory.size;
                    String ecIconPath = IconPathResolver.getEcIconPath(flightData);
                    Bitmap ecIcon = feed.iconFactory.createFlightIcon(ecIconPath, false, flightData, new AnchorPoint(), feed.feedDensity);
                    feed.handler.post(new FlightIconUpdater2(request, icon, ecIcon));
                } else {
                    FlightFeed feed = this.feedManager;
                    FlightData flightData = this.selectedFlightData;
                    FlightKeyRequest request = new FlightKeyRequest(flightId);

                    String iconPath = IconPathResolver.getPlaneIconPath(flightData);
                    Bitmap icon = feed.iconFactory.createFlightIcon(iconPath, false, flightData, new AnchorPoint(), feed.feedDensity);
                    feed.handler.post(new FlightIconUpdater(request, icon));
                }
            }

            ArrayList<Polyline> segments = this.trailSegments;
            if (segments != null) {
                // Each polyline is removed from the map before the list is emptied.
                for (Polyline segment : segments) {
                    segment.remove();
                }

                this.trailSegments.clear();
            }

            // The airport is looked up by IATA code among the feed's airports, and its marker is
            // found by a snippet containing the code and a slash, such as "ABC/". That marker is
            // then replaced by a fresh unhighlighted one at the same position, using airportIndex.
            AirportData selected = this.selectedAirport;
            if (selected != null) {
                String iata = selected.iata;
                AirportData airport = null;
                Iterator<AirportData> airportIterator = this.feedManager.airports.iterator();
                while (airportIterator.hasNext()) {
                    AirportData candidate = airportIterator.next();
                    if (candidate.getIata().equals(iata)) {
                        airport = candidate;
                        break;
                    }
                }

                Marker airportMarker = null;
                Iterator markerIterator = this.airportMarkers.iterator();
                while (markerIterator.hasNext()) {
                    Marker candidate = (Marker) markerIterator.next();
                    if (candidate.getSnippet().contains(iata + "/")) {
                        airportMarker = candidate;
                        break;
                    }
                }

                if (airportMarker != null) {
                    LatLng position = airportMarker.getPosition();
                    airportMarker.remove();
                    this.airportMarkers.remove(airportMarker);
                    this.airportMarkers.add(MapHelper.createMarker(this.mapController, position, new DrawableAirport(airport), false, this.airportIndex, this.airportIcon, this.airportIconAlt, this.airportIconBig, this.airportIconSmall));
                }
            }

            this.selectedAirport = null;
            this.lastRequestKey = "";
            this.cabData = null;
            this.markedFlightId = "";
            this.selectedFlightData = null;
            this.selectedFlight = null;
            // Fires after selectedFlight is set to null, so update listeners receive null.
            this.notifyFlightUpdate();
            if (this.mapController != null) {
                // Removes the bottom padding that showSelectedFlight added for the info box.
                this.mapController.setPadding(0, 0, 0, 0);
            }
            // In full-detail mode the feed keeps its selected id.
            if (this.feedManager != null && !this.feedManager.fullDetail) {
                this.feedManager.selectedFlightId = null;
            }
        }

        public final void showSelectedFlight() {
            // Nothing happens without selected flight data; otherwise the info box is filled and
            // the route-detail fetch is started.
            if (this.selectedFlightData == null) {
                return;
            }
            OnFlightSelected selectedCallback = this.flightSelectedCallback;
            if (selectedCallback != null) {
                selectedCallback.onFlightSelected(this.selectedFlight);
            }

            if (this.flightInfoBoxStyle != null) {
                this.applyFlightInfoStyle();
            }

            this.resetInfoBox();
            FlightData flightData = this.selectedFlightData;
            if (!flightData.aircraft.isEmpty()) {
                this.aircraftText.setText(flightData.aircraft);
            }

            // Only three-character codes are shown; an empty or four-letter code shows the
            // not-available string instead.
            if (flightData.from.length() == 3) {
                this.fromAirportText.setText(flightData.from);
            } else {
                this.fromAirportText.setText(StringIds.notAvailable);
            }

            if (flightData.to.length() == 3) {
                this.toAirportText.setText(flightData.to);
            } else {
                this.toAirportText.setText(StringIds.notAvailable);
            }

            // Only the ground icon is chosen here; resetInfoBox has already set the en-route icon
            // for every other case.
            if (flightData.groundTraffic || flightData.altitude == 0) {
                this.statusIcon.setImageResource(DrawableIds.statusOnGround);
            }

            this.updateFlightInfo(this.selectedFlightData);
            // With the box enabled, the map gets 114 dp of bottom padding so the camera centre and
            // controls sit above the box: a density of 3.0 gives (int)(342 + 0.5) = 342 px.
            if (this.flightInfoBoxEnabled) {
                this.infoBoxContainer.setVisibility(View.VISIBLE);
                this.mapController.setPadding(0, 0, 0, (int) (114 * this.density + 0.5F));
            }
            Logger2.debug("getTrace " + this.markedFlightId);
            FlightFeed feed = this.feedManager;
            String detailUrl = this.planeDetailUrl;
            String flightId = this.markedFlightId;
            int coverageSeconds = this.lapsedCoverageSeconds;
            AltitudeColorScale colorScale = this.altitudeColorScale;
            TraceCallback traceCallback = new TraceCallback(this);

            // The route-detail task is built from the feed's handler, HTTP client and client id,
            // plus the detail URL, the marked id, the coverage window and the colour scale;
            // TraceCallback receives the outcome for this state.
            CabDataTask task = new CabDataTask(feed.handler, feed.httpClient, detailUrl, flightId, coverageSeconds, colorScale, traceCallback, feed.clientId);
            // The feed has no trace executor; its otherwise idle search executor runs it (guess).
            feed.searchExecutor.execute(task);
        }

        public final void updateFlightInfo(FlightData data) {
            TextView view = this.altitudeText;
            UnitConverter converter = this.unitConverter;
            // Speed below works the same way but without grouping: 450 with a speedFactor of 1.0
            // shows "450" plus its label.
            double altitude = Math.round(data.altitude * converter.altitudeFactor);
            NumberFormat format;
            (format = NumberFormat.getInstance(Locale.US)).setGroupingUsed(true);
            view.setText(format.format(altitude) + " " + converter.altitudeUnitLabel);
            view = this.speedText;
            converter = this.unitConverter;
            view.setText(Math.round(data.speed * converter.speedFactor) + " " + converter.speedUnitLabel);
            String flightNumber = data.flightNumber;
            // A flight number XY123 with callsign XYZ123 reads "XY123" and "/XYZ123"; without a
            // flight number only the callsign is shown, and the suffix keeps the blank left by
            // resetInfoBox.
            if (flightNumber != null && !flightNumber.isEmpty()) {
                this.flightNumberText.setText(data.flightNumber);
                this.flightNumberSuffixText.setText("/" + data.callSign);
            } else {
                this.flightNumberText.setText(data.callSign);
            }

            // An empty registration leaves the not-available text that resetInfoBox set.
            if (!data.registration.isEmpty()) {
                this.registrationText.setText(data.registration);
            }
        }

        public final void notifyFlightUpdate() {
            // Sends the current selectedFlight, which may be null, to the update callback when one
            // is set.
            OnFlightUpdate updateCallback = this.flightUpdateCallback;
            if (updateCallback != null) {
                updateCallback.onUpdate(this.selectedFlight);
            }
        }

        /**
         * Copies each colour of the style onto the info-box views, then sets progress and
         * route-times visibility from its hidden flags. Requires the views bound by createView and
         * a non-null style.
         */
        public final void applyFlightInfoStyle() {
            LinearLayout startSeparator = this.separatorTop;
            FR24FlightInfoBoxStyle style = this.flightInfoBoxStyle;
            startSeparator.setBackgroundColor(style.getSeparatorColor());

            LinearLayout bottomSeparator = this.separatorBottom;
            style = this.flightInfoBoxStyle;
            bottomSeparator.setBackgroundColor(style.getSeparatorColor());

            TextView flightNumber = this.flightNumberText;
            style = this.flightInfoBoxStyle;
            flightNumber.setTextColor(style.getHeaderFlightTitleColor());

            TextView flightSubnumber = this.flightNumberSuffixText;
            style = this.flightInfoBoxStyle;
            flightSubnumber.setTextColor(style.getHeaderSecondaryFlightTitleColor());

            TextView airline = this.airlineNameText;
            style = this.flightInfoBoxStyle;
            airline.setTextColor(style.getHeaderAirlineNameColor());

            TextView operator = this.operatorNameText;
            style = this.flightInfoBoxStyle;
            operator.setTextColor(style.getHeaderOperatedByAirlineNameColor());

            LinearLayout header = this.headerLayout;
            style = this.flightInfoBoxStyle;
            header.setBackgroundColor(style.getHeaderBackgroundColor());

            LinearLayout scrollBody = this.topBodyLayout;
            style = this.flightInfoBoxStyle;
            scrollBody.setBackgroundColor(style.getBackgroundColor());

            LinearLayout body = this.bodyLayout;
            style = this.flightInfoBoxStyle;
            body.setBackgroundColor(style.getBackgroundColor());

            TextView aircraftBox = this.aircraftText;
            style = this.flightInfoBoxStyle;
            aircraftBox.setBackgroundColor(style.getBackgroundColor());

            LinearLayout routeLayout = this.bottomLayout;
            style = this.flightInfoBoxStyle;
            routeLayout.setBackgroundColor(style.getBackgroundColor());

            TextView fromOrlgText = this.fromAirportText;
            style = this.flightInfoBoxStyle;
            fromOrlgText.setTextColor(style.getRouteTextColor());

            TextView fromOrlgName = this.fromAirportNameText;
            style = this.flightInfoBoxStyle;
            fromOrlgName.setTextColor(style.getRouteTextColor());

            TextView destText = this.toAirportText;
            style = this.flightInfoBoxStyle;
            destText.setTextColor(style.getRouteTextColor());

            TextView destName = this.toAirportNameText;
            style = this.flightInfoBoxStyle;
            destName.setTextColor(style.getRouteTextColor());

            TextView altitudeText = this.altitudeText;
            style = this.flightInfoBoxStyle;
            altitudeText.setTextColor(style.getBoxPrimaryTextColor());

            TextView speedText = this.speedText;
            style = this.flightInfoBoxStyle;
            speedText.setTextColor(style.getBoxPrimaryTextColor());

            TextView registrationText = this.registrationText;
            style = this.flightInfoBoxStyle;
            registrationText.setTextColor(style.getBoxPrimaryTextColor());

            TextView aircraftText = this.aircraftText;
            style = this.flightInfoBoxStyle;
            aircraftText.setTextColor(style.getBoxPrimaryTextColor());

            TextView secondaryAltitudeText = this.secondaryAltitudeText;
            style = this.flightInfoBoxStyle;
            secondaryAltitudeText.setTextColor(style.getBoxSecondaryTextColor());

            TextView secondarySpeedText = this.secondarySpeedText;
            style = this.flightInfoBoxStyle;
            secondarySpeedText.setTextColor(style.getBoxSecondaryTextColor());

            TextView secondaryRegText = this.secondaryRegistrationText;
            style = this.flightInfoBoxStyle;
            secondaryRegText.setTextColor(style.getBoxSecondaryTextColor());

            TextView arrivalTime = this.arrivalTimeText;
            style = this.flightInfoBoxStyle;
            arrivalTime.setTextColor(style.getRouteTimesColor());

            TextView departureTime = this.departureTimeText;
            style = this.flightInfoBoxStyle;
            departureTime.setTextColor(style.getRouteTimesColor());

            // Drawables are wrapped with DrawableCompat so the tint applies across API levels,
            // then set back on the view; a view with no drawable or background is skipped.
            Drawable icon = this.statusIcon.getDrawable();
            if (icon != null) {
                Drawable tintedIcon = DrawableCompat.wrap(icon);
                if (tintedIcon != null) {
                    style = this.flightInfoBoxStyle;
                    DrawableCompat.setTintList(tintedIcon, ColorStateList.valueOf(style.getStatusTintColor()));
                    this.statusIcon.setImageDrawable(tintedIcon);
                }
            }

            Drawable background = this.statusIcon.getBackground();
            if (background != null) {
                Drawable tintedBackground = DrawableCompat.wrap(background);
                if (tintedBackground != null) {
                    style = this.flightInfoBoxStyle;
                    DrawableCompat.setTintList(tintedBackground, ColorStateList.valueOf(style.getStatusBackgroundColor()));
                    this.statusIcon.setBackground(tintedBackground);
                }
            }

            View progressBackground = this.progressTrack;
            style = this.flightInfoBoxStyle;
            progressBackground.setBackgroundColor(style.getProgressTrackTintColor());

            View progressPath = this.progressFill;
            style = this.flightInfoBoxStyle;
            progressPath.setBackgroundColor(style.getProgressTintColor());

            Drawable sliderIcon = this.progressSlider.getDrawable();
            if (sliderIcon != null) {
                Drawable tintedSlider = DrawableCompat.wrap(sliderIcon);
                if (tintedSlider != null) {
                    style = this.flightInfoBoxStyle;
                    DrawableCompat.setTintList(tintedSlider, ColorStateList.valueOf(style.getProgressSliderTintColor()));
                    this.progressSlider.setImageDrawable(tintedSlider);
                }
            }

            // Unlike updateRouteInfo, this shows the progress bar whenever the style allows it,
            // even before any route is known.
            if (this.flightInfoBoxStyle.isProgressHidden()) {
                this.progressLayout.setVisibility(View.GONE);
            } else {
                this.progressLayout.setVisibility(View.VISIBLE);
            }

            if (this.flightInfoBoxStyle.isRouteTimesHidden()) {
                this.routeTimesLayout.setVisibility(View.GONE);
            } else {
                this.routeTimesLayout.setVisibility(View.VISIBLE);
            }
        }

        public final void animateThumbnail(int delay) {
            // Grows the thumbnail from 20% to full size with the overshoot interpolator. With a
            // delay of 0 it is shown and animated at once; otherwise both steps are posted to the
            // handler after delay milliseconds.
            this.thumbnailView.setScaleX(0.2F);
            this.thumbnailView.setScaleY(0.2F);
            final PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F});
            final PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F});
            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.thumbnailView, new PropertyValuesHolder[]{scaleXHolder, scaleYHolder});
            animator.setInterpolator(this.overshootInterpolator);
            if (delay == 0) {
                this.thumbnailView.setVisibility(View.VISIBLE);
                animator.start();
            } else {
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MapState.this.thumbnailView.setVisibility(View.VISIBLE);
                        animator.start();
                    }
                }, (long) delay);
            }
        }

        public interface Listener {
        }

        public interface PendingSettings {
            void onSettingsParsed();
        }

        /**
         * Refetches the visible bounds unless the state is paused or the feed or map is missing,
         * so posting it before setup or after onPause does nothing.
         */
        public final class CameraRefreshTask implements Runnable {
            public CameraRefreshTask() {
            }

            /**
             * The int argument is ignored.
             */
            public CameraRefreshTask(int flags) {
                this();
            }

            @Override
            public final void run() {
                MapState b_ = MapState.this;
                if (!b_.paused && b_.feedManager != null && b_.mapController != null) {
                    b_.feedManager.updateBounds(MapHelper.getVisibleBounds(b_.mapController));
                }
            }
        }

        /**
         * Names the flight whose two-frame icon is being reset, along with its selected flag;
         * clearSelection passes false.
         */
        public final class TraceRequest implements IconRequest {
            public final MapState state = MapState.this;
            public final String flightId;
            public final boolean selected;

            public TraceRequest(String flightId, boolean selected) {
                this.flightId = flightId;
                this.selected = selected;
            }
        }

        /**
         * Single-icon counterpart of TraceRequest, holding only the flight id.
         */
        public final class FlightKeyRequest implements BitmapCallback {
            public final MapState state = MapState.this;
            public final String flightId;

            public FlightKeyRequest(String flightId) {
                this.flightId = flightId;
            }
        }
    }
}
