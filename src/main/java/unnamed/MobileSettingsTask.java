/*
 * Runnable that handles a settings response. A 200 body is parsed with Gson into
 * MobileSettingsData. If the settings are valid, they are applied to the map state, and then the
 * pending settings step and the app's optional initialized callback run in that order. A non-200
 * code or invalid settings goes to the SettingsErrorHandler's onSettingsError instead.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSdkInitialized;
import com.dalrevio.sdk.internal.entity.MobileSettingsData;
import com.google.gson.Gson;

public final class MobileSettingsTask implements Runnable {
    public final String body;
    public final RegistrationLookupTask.SettingsCallback owner;
    public final int responseCode;

    public MobileSettingsTask(RegistrationLookupTask.SettingsCallback settingsCallback, int responseCode, String body) {
        this.owner = settingsCallback;
        this.responseCode = responseCode;
        this.body = body;
    }

    @Override
    public final void run() {
        if (this.responseCode == 200) {
            MobileSettingsData settings = new Gson().fromJson(this.body, MobileSettingsData.class);
            if (settings.isSettingsValid()) {
                SettingsErrorHandler handler = (SettingsErrorHandler) this.owner.task.listener;
                handler.state.applyMobileSettings(settings);
                handler.owner.onSettingsParsed();
                OnSdkInitialized initializedCallback = handler.state.sdkInitializedCallback;
                if (initializedCallback != null) {
                    initializedCallback.onInitialized();
                }
                return;
            }
            ((SettingsErrorHandler) this.owner.task.listener).onSettingsError();
            return;
        }
        ((SettingsErrorHandler) this.owner.task.listener).onSettingsError();
    }
}
