// Stand-in for Google Play services' Pay API (play-services-pay, not served here): the client's members the
// app's wallet helper calls. The wallet service is not rebuilt: see StandInPayClient.
package com.google.android.gms.pay;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface PayClient {
    /** Availability of the Pay API for the given request type, one of PayApiAvailabilityStatus. */
    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    /** Hands the passes in the JSON web token to the wallet; the result comes to the activity with requestCode. */
    void savePassesJwt(String jwt, Activity activity, int requestCode);
}
