/*
 * Embeds the flight-tracking map in an androidx.fragment.app.Fragment and implements FR24Map by
 * passing most calls to a single Fr24MapController it owns. Configuration either lands directly in
 * the controller's MapState or goes through controller methods, and the getters mostly read
 * MapState back. Setup follows the fragment lifecycle: onCreate prepares the handler, onCreateView
 * builds the view through the controller, onActivityCreated initializes the state with the saved
 * bundle and activity, and the first onResume asks the MapView for its map. Destroy, low-memory,
 * pause and save events are forwarded to the MapView or the controller.
 */
package com.dalrevio.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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
import com.google.android.gms.maps.MapView;

import java.util.List;

import unnamed.Fr24MapController;
import unnamed.Logger2;
import unnamed.MapStartedListener;

public class FR24SupportFragment extends Fragment implements FR24Map {

    /**
     * Created with the fragment and final, so every method here works on the same controller and
     * its state for the fragment's whole life.
     */
    private final Fr24MapController fr24Proxy;

    public FR24SupportFragment() {
        fr24Proxy = new Fr24MapController();
    }

    @Override
    public void setApiKey(String key) {
        // Stored in state only. Nothing in this method calls the map.
        fr24Proxy.state.apiKey = key;
    }

    @Override
    public void setFlightInfoBoxEnabled(boolean enabled) {
        fr24Proxy.state.flightInfoBoxEnabled = enabled;
    }

    @Override
    public void setFlightInfoBoxStyle(FR24FlightInfoBoxStyle style) {
        Fr24MapController.MapState handler = fr24Proxy.state;
        handler.flightInfoBoxStyle = style;
        // A null style is still assigned, but applyFlightInfoStyle runs only when a style is
        // given, so clearing the style does not call it.
        if (style != null) {
            handler.applyFlightInfoStyle();
        }
    }

    @Override
    public void setOnFlightSelectedCallback(OnFlightSelected callback) {
        this.fr24Proxy.state.flightSelectedCallback = callback;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener mapClickListener) {
        this.fr24Proxy.state.mapClickListener = mapClickListener;
    }

    @Override
    public void setOnFlightUpdateCallback(OnFlightUpdate callback) {
        this.fr24Proxy.state.flightUpdateCallback = callback;
    }

    @Override
    public void setFollowFlight(boolean enabled) {
        this.fr24Proxy.state.followPlane = enabled;
    }

    @Override
    public void setMapRegion(double latitude, double longitude, float value, boolean animation) {
        fr24Proxy.state.moveCamera(latitude, longitude, value, animation);
    }

    @Override
    public void setMapType(FR24SettingsMapType mapType) {
        // Display settings are routed through controller methods rather than assigned to MapState
        // here, so whatever else they do stays in the controller.
        this.fr24Proxy.setMapType(mapType);
    }

    @Override
    public void setPhotoSetting(FR24SettingsPhoto photo) {
        this.fr24Proxy.setPhotoSetting(photo);
    }

    @Override
    public void setEstimations(FR24SettingsEstimations estimations) {
        this.fr24Proxy.setEstimations(estimations);
    }

    @Override
    public void setAltitudeUnit(FR24SettingsAltitudeUnit unit) {
        this.fr24Proxy.setAltitudeUnit(unit);
    }

    @Override
    public void setSpeedUnit(FR24SettingsSpeedUnit unit) {
        this.fr24Proxy.setSpeedUnit(unit);
    }

    @Override
    public void setAirportsVisible(boolean visible) {
        this.fr24Proxy.setAirportsVisible(visible);
    }

    @Override
    public void setMyLocationVisible(boolean visible) {
        this.fr24Proxy.setMyLocationVisible(visible);
    }

    @Override
    public void updateAirportDatabase(OnAirportsUpdate callback) {
        this.fr24Proxy.updateAirportDatabase(callback);
    }

    @Override
    public void setFilter(RegistrationFilter registrationFilter, AirlineFilter airlineFilter,
                          AircraftFilter aircraftFilter, AirportFilter airportFilter) {
        this.fr24Proxy.setFilter(registrationFilter, airlineFilter, aircraftFilter, airportFilter);
    }

    @Override
    public List<FlightFilter> getEnabledFilters() {
        return this.fr24Proxy.getEnabledFilters();
    }

    @Override
    public void clearFilter() {
        // Filters are set and listed through the controller but cleared directly on MapState.
        this.fr24Proxy.state.clearFilterState();
    }

    @Override
    public boolean isAirportsUpdateNeeded() {
        return this.fr24Proxy.isAirportsUpdateNeeded();
    }

    @Override
    public void setCustomThumnbailView(View view) {
        this.fr24Proxy.setCustomThumnbailView(view);
    }

    @Override
    public void showFlight(String flightId, OnAircraftVisibleCallback callback) {
        this.fr24Proxy.showFlight(flightId, callback);
    }

    @Override
    public void clearSelectedFlight() {
        this.fr24Proxy.state.clearSelection();
    }

    @Override
    public FR24Flight getSelectedFlight() {
        // Taken directly from state, so it returns the last recorded selection, or whatever
        // clearSelection left behind.
        return this.fr24Proxy.state.selectedFlight;
    }

    @Override
    public void setRouteMode() {
        this.fr24Proxy.setRouteMode();
    }

    @Override
    public void searchFlightNumber(String query, OnSearchCallback callback) {
        this.fr24Proxy.searchFlightNumber(query, callback);
    }

    @Override
    public void searchFlightRegistration(String query, OnSearchCallback callback) {
        this.fr24Proxy.searchFlightRegistration(query, callback);
    }

    @Override
    public void searchFlightCallsign(String query, OnSearchCallback callback) {
        this.fr24Proxy.searchFlightCallsign(query, callback);
    }

    @Override
    public FR24SettingsPhoto getPhotoSetting() {
        // Each getter in this group returns a MapState field as it stands at the moment of the
        // call, without going through the controller.
        return this.fr24Proxy.state.photoSetting;
    }

    @Override
    public FR24SettingsEstimations getEstimations() {
        return this.fr24Proxy.state.estimations;
    }

    @Override
    public FR24SettingsMapType getMapType() {
        return this.fr24Proxy.state.mapType;
    }

    @Override
    public FR24SettingsAltitudeUnit getAltitudeUnit() {
        return this.fr24Proxy.state.altitudeUnit;
    }

    @Override
    public FR24SettingsSpeedUnit getSpeedUnit() {
        return this.fr24Proxy.state.speedUnit;
    }

    @Override
    public boolean getAirportsVisible() {
        return this.fr24Proxy.state.airportsVisible;
    }

    @Override
    public boolean getMyLocationVisible() {
        return this.fr24Proxy.state.myLocationVisible;
    }

    @Override
    public void setOnSdkInitialized(OnSdkInitialized callback) {
        this.fr24Proxy.state.sdkInitializedCallback = callback;
    }

    @Override
    public boolean getSdkInitialized() {
        return this.fr24Proxy.getSdkInitialized();
    }

    @Override
    public String getSDKVersion() {
        // Hard-coded values in this class. They are not derived from any build setting and change
        // only when edited here.
        return "2.1.3";
    }

    @Override
    public int getSDKVersionCode() {
        return 21300;
    }

    @Override
    public void setDebugMode(boolean enabled) {
        // A static flag on Logger2, so the setting applies to all map instances in the process at
        // once.
        Logger2.enabled = enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs after onCreate. The returned view comes from the controller, and later callbacks
        // depend on state.mapView.
        return this.fr24Proxy.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has run and the activity is attached. savedInstanceState is
        // null on a fresh start and holds the controller's saved values after recreation.
        Fr24MapController.MapState.initialize(this.fr24Proxy.state, savedInstanceState,
                getActivity(), getActivity().getResources());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is prepared here, before the view exists and before initialize runs in
        // onActivityCreated.
        Fr24MapController.MapState.initHandler(this.fr24Proxy.state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MapView mapView = this.fr24Proxy.state.mapView;
        // The MapView needs its destroy event forwarded. The null check handles a fragment that
        // never created its view.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView mapView = this.fr24Proxy.state.mapView;
        // Guarded like onDestroy, so nothing is forwarded if the view was never built.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause goes to the controller, while resume logic is kept in this class.
        this.fr24Proxy.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Fr24MapController.MapState handler = this.fr24Proxy.state;
        Logger2.debug("onResume");
        // paused is cleared first, so the state is no longer marked paused when the view resumes
        // and the map starts.
        handler.paused = false;
        // There is no null check here, unlike onDestroy, so mapView has to be set before the
        // fragment resumes.
        handler.mapView.onResume();
        // Start the map only once
        if (!handler.mapStarted) {
            // The flag is set before getMapAsync and kept in MapState. For example, the first
            // resume sees false and starts the request. After onPause, a later resume sees true
            // and only resumes the view, so the map is requested once per fragment.
            handler.mapStarted = true;
            Logger2.debug("Map starting (1)");
            // The listener gets the same state object, so the map it receives is tied to this
            // fragment's shared state.
            handler.mapView.getMapAsync(new MapStartedListener(handler));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The controller adds its values to outState, and MapState.initialize receives them on
        // recreation through onActivityCreated.
        this.fr24Proxy.onSaveInstanceState(outState);
    }

}
