/*
 * Declares what a host app can do with the flight map: set and read back display settings, turn
 * airports and its own location on or off, filter the feed, follow or select flights, search for
 * them, and query the SDK's state. Events and outcomes arrive through the callback interfaces
 * passed in, while the getters, getEnabledFilters, isAirportsUpdateNeeded and getSelectedFlight
 * return values directly. A search answers through OnSearchCallback with a flight id, and
 * showFlight takes a flight id.
 */
package com.dalrevio.sdk;

import android.view.View;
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
import java.util.List;

/**
 * The flight-radar map's API, as the SDK's map fragments and their controller implement it.
 */
public interface FR24Map {
    void setApiKey(String key);
    void setFlightInfoBoxEnabled(boolean enabled);
    void setFlightInfoBoxStyle(FR24FlightInfoBoxStyle style);
    void setOnFlightSelectedCallback(OnFlightSelected callback);
    void setOnMapClickListener(OnMapClickListener mapClickListener);
    void setOnFlightUpdateCallback(OnFlightUpdate callback);
    void setFollowFlight(boolean enabled);
    void setMapRegion(double latitude, double longitude, float value, boolean animation);
    void setMapType(FR24SettingsMapType mapType);
    void setPhotoSetting(FR24SettingsPhoto photo);
    void setEstimations(FR24SettingsEstimations estimations);
    void setAltitudeUnit(FR24SettingsAltitudeUnit unit);
    void setSpeedUnit(FR24SettingsSpeedUnit unit);
    void setAirportsVisible(boolean visible);
    void setMyLocationVisible(boolean visible);
    void updateAirportDatabase(OnAirportsUpdate callback);
    /**
     * Takes one filter of each kind; each FlightFilter contributes its own request fragment
     * through getFilterUrl, and getEnabledFilters reads the active ones back as a list.
     */
    void setFilter(RegistrationFilter registrationFilter, AirlineFilter airlineFilter, AircraftFilter aircraftFilter, AirportFilter airportFilter);
    List<FlightFilter> getEnabledFilters();
    void clearFilter();
    /**
     * Returns a flag only; the refresh itself is updateAirportDatabase, whose OnAirportsUpdate
     * callback reports success or failure without details.
     */
    boolean isAirportsUpdateNeeded();
    void setCustomThumnbailView(View view);
    /**
     * The outcome, success or an error message, arrives through the callback rather than as a
     * return value.
     */
    void showFlight(String flightId, OnAircraftVisibleCallback callback);
    void clearSelectedFlight();
    FR24Flight getSelectedFlight();
    void setRouteMode();
    void searchFlightNumber(String query, OnSearchCallback callback);
    void searchFlightRegistration(String query, OnSearchCallback callback);
    void searchFlightCallsign(String query, OnSearchCallback callback);
    FR24SettingsPhoto getPhotoSetting();
    FR24SettingsEstimations getEstimations();
    FR24SettingsMapType getMapType();
    FR24SettingsAltitudeUnit getAltitudeUnit();
    FR24SettingsSpeedUnit getSpeedUnit();
    boolean getAirportsVisible();
    boolean getMyLocationVisible();
    void setOnSdkInitialized(OnSdkInitialized callback);
    /**
     * Polling counterpart to the OnSdkInitialized callback.
     */
    boolean getSdkInitialized();
    String getSDKVersion();
    int getSDKVersionCode();
    void setDebugMode(boolean enabled);
}
