/*
 * Rebuilds the help screen's navigation argument from a Bundle, failing fast when the key is
 * absent because there is no default value.
 */
package app.help

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import java.io.Serializable

data class HelpFragmentArgs(

	val feedbackOptionalParameters: FeedbackOptionalParameters?
) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): HelpFragmentArgs {
			// Sets the class loader so a Parcelable value can be unmarshalled into this app's
			// FeedbackOptionalParameters class.
			bundle.classLoader = HelpFragmentArgs::class.java.classLoader
			val __feedbackOptionalParameters : FeedbackOptionalParameters?
			if (bundle.containsKey("feedbackOptionalParameters")) {
				if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java) ||
						Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
					// A stored null passes through this nullable cast unchanged.
					__feedbackOptionalParameters = bundle.get("feedbackOptionalParameters") as FeedbackOptionalParameters?
				} else {
					throw UnsupportedOperationException(FeedbackOptionalParameters::class
							.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// The key must be present even though its value may be null, and absence throws.
				throw IllegalArgumentException("Required argument \"feedbackOptionalParameters\" is missing and does not have an android:defaultValue")
			}
			return HelpFragmentArgs(__feedbackOptionalParameters)
		}
	}
}
