package compat

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Settings an activity gets from Android 12 (API 31) on: the system splash screen, which Android 12
 * shows at every launch, is removed as soon as the activity draws, so the app's own first screen
 * follows without the system's exit animation.
 */
class Api31ActivityConfigurator {
    companion object {
        @RequiresApi(Build.VERSION_CODES.S)
        fun configure(activity: Activity) {
            activity.splashScreen.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }
    }
}
