/*
 * Finishes map start-up. It stores the ready GoogleMap on the state, then either applies cached
 * mobile settings at once or requests them on the feed's executor. In both paths the anonymous
 * PendingSettings clears waitingForSettings and calls setupMap. So setupMap runs only after the
 * map is stored and the settings have been applied.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.Fr24MapController.MapState;

public final class MapStartedListener implements OnMapReadyCallback {
    public final MapState owner;

    public MapStartedListener(MapState owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapReady(GoogleMap mapController) {
        Logger2.debug("Map started (2)");
        this.owner.mapController = mapController;
        MapState.PendingSettings pendingState = new MapState.PendingSettings() {
            @Override
            public void onSettingsParsed() {
                Logger2.debug("Mobile settings parsed (3)");
                MapState mapState = owner;
                mapState.waitingForSettings = false;
                MapState.setupMap(mapState);
            }
        };
        if (this.owner.mobileSettings == null) {
            // Scheme and host come from system properties, with defaults. The query carries the
            // API key, client version 21300 and the device name.
            String url = System.getProperty("app.config.fr24Scheme", "https://") + System.getProperty("app.config.fr24Host", "sdk.dalrevio.com") + "/mobile/settings?version=4&clientId=" + this.owner.apiKey + "&clientVersion=" + 21300 + "&device=" + "android";
            FlightFeed feedManager = this.owner.feedManager;
            SettingsErrorHandler settingsHandler = new SettingsErrorHandler(this.owner, pendingState);
            feedManager.requestExecutor.execute(new RegistrationLookupTask(feedManager, url, settingsHandler));
            return;
        }
        Logger2.debug("Mobile settings parsed (3) (cached)");
        this.owner.applyMobileSettings(this.owner.mobileSettings);
        pendingState.onSettingsParsed();
    }
}
