package launcher

import android.app.Activity
import android.content.Intent

/**
 * Leaves a feature screen for the app's entry screen: the package's launch activity is brought
 * to the front (activities above it are cleared). Does nothing if the package has no launch intent.
 */
object FeatureNavigator {
    fun open(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }
}
