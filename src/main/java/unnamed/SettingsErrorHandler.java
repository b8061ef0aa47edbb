/*
 * Lookup listener for a failed settings load: it logs, marks the mobile settings as not loaded and
 * reports the failure to the SDK initialization callback when one is set.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSdkInitialized;

import unnamed.Fr24MapController.MapState;

public final class SettingsErrorHandler implements LookupListener {
    public final MapState state;
    public final MapState.PendingSettings owner;

    public SettingsErrorHandler(MapState state, MapState.PendingSettings owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final void onSettingsError() {
        Logger2.debug("Mobile settings error (3)");
        state.mobileSettings.settingsLoaded = false;
        OnSdkInitialized callback = state.sdkInitializedCallback;

        if (callback != null) {
            callback.onError();
        }
    }
}
