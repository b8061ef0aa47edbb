/*
 * Applies the window settings asked for by the fragment that currently sits in the given
 * container. It decides whether content fits inside the system windows and whether the system bars
 * show.
 */
package app.scan.ui

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import app.capture.hideSystemBarsTransient
import app.scanner.CameraContainerIds

object WindowUiApplier {

    fun applyWindowUi(
        activity: FragmentActivity,
        containerResId: Int = CameraContainerIds.fragmentContainer
    ) {
        val fragment = activity.supportFragmentManager.findFragmentById(containerResId)
        // With no fragment, or one that is not a provider, the defaults are used, so content is
        // not fitted and the bars are hidden.
        val config = (fragment as? WindowUiConfigProvider)?.getWindowUiConfig() ?: WindowUiConfig()

        // Passing false lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(activity.window, config.fitsSystemWindows)

        if (config.isSystemBarsVisible) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .show(WindowInsetsCompat.Type.systemBars())
        } else {
            // Otherwise the bars are hidden through the activity's transient helper.
            activity.hideSystemBarsTransient()
        }
    }
}
