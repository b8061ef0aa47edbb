/*
 * Holds the navigation arguments for a screen that takes one optional FeedbackOptionalParameters
 * value, which fromBundle reads back from a Bundle.
 */
package app.feedback.ui

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import androidx.navigation.NavArgs
import java.io.Serializable

data class ZenteDexFragmentArgs(
    val feedbackOptionalParameters: FeedbackOptionalParameters?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenteDexFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes.
            bundle.classLoader = ZenteDexFragmentArgs::class.java.classLoader
            // The key must be present even though its value may be null; a missing key throws
            // IllegalArgumentException.
            return if (bundle.containsKey("feedbackOptionalParameters")) {
                val feedbackOptionalParameters: FeedbackOptionalParameters?
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException,
                    // while null passes through.
                    feedbackOptionalParameters = bundle.get("feedbackOptionalParameters") as FeedbackOptionalParameters?
                } else {
                    // This branch depends only on the declared type, not on the bundle's contents,
                    // and runs when the type implements neither interface.
                    throw UnsupportedOperationException(
                        FeedbackOptionalParameters::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                ZenteDexFragmentArgs(feedbackOptionalParameters)
            } else {
                throw IllegalArgumentException("Required argument \"feedbackOptionalParameters\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
