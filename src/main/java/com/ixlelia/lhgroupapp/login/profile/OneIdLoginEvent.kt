/*
 * Closed set of login events that OneIdLoginPresenter.handleEvent routes: an intent to launch, a
 * success flagged by origin, or a failure.
 */
package com.ixlelia.lhgroupapp.login.profile

import android.content.Intent

/**
 * Defines OneIdLoginEvents
 */
internal sealed class OneIdLoginEvent {
    data class LaunchIntent(val intent: Intent): OneIdLoginEvent()
    data class   LoginSuccessful(val fromProfileTab: Boolean): OneIdLoginEvent()
    data class   LoginFailed(val throwable: Throwable): OneIdLoginEvent()
}
