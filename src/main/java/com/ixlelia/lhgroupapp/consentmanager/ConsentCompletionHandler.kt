package com.ixlelia.lhgroupapp.consentmanager

import android.app.Activity

/** What follows a completed consent: an activity started for a result is finished, the main one stays. */
class ConsentCompletionHandler {
    fun handle(activity: Activity, finish: () -> Unit) {
        if (activity.callingActivity != null) finish()
    }
}
