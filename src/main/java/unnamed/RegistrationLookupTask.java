/*
 * Requests data for a registration through the owner's HTTP client with a 90000 ms timeout and
 * posts the result to the owner's handler. A transport error becomes a SettingsFailureTask. Any
 * response, whatever its code, becomes a MobileSettingsTask carrying the code and body.
 */
package unnamed;

import java.io.IOException;

public final class RegistrationLookupTask implements Runnable {
    public final FlightFeed owner;
    public final String registration;
    public final SettingsErrorHandler listener;

    public RegistrationLookupTask(FlightFeed owner, String registration, SettingsErrorHandler listener) {
        this.owner = owner;
        this.registration = registration;
        this.listener = listener;
    }

    public final void run() {
        RequestClient request = this.owner.httpClient;
        String requestKey = this.registration;
        ResponseCallback callback = new SettingsCallback() {
            public final void onError(String url, IOException error) {
                RegistrationLookupTask.this.owner.handler.post(new SettingsFailureTask(this));
            }

            public final void onResponse(String body, int responseCode) {
                RegistrationLookupTask.this.owner.handler.post(new MobileSettingsTask(this, responseCode, body));
            }
        };
        request.getClass();
        // The registration string itself is passed as the fetch target.
        RequestClient.fetch(requestKey, 90000, callback);
    }


    public abstract class SettingsCallback implements ResponseCallback {
        /**
         * Holds the enclosing task so the posted tasks can reach it from the callback.
         */
        public final RegistrationLookupTask task = RegistrationLookupTask.this;
    }
}
