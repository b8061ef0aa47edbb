// Stand-in for Google Play services' Pay API (play-services-pay, not served here). There is no wallet
// service on this device: availability answers NOT_ELIGIBLE (the app then hides its wallet button) and
// savePassesJwt does nothing.
package com.google.android.gms.pay;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class StandInPayClient implements PayClient {
    @Override
    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    @Override
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        // no wallet service to hand the passes to
    }
}
