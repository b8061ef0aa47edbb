/*
 * Holds the help center screen's navigation arguments and rebuilds them from a Bundle.
 */
package chatbot.state

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import java.io.Serializable

data class HelpCenterFragmentArgs(
  val feedbackOptionalParameters: FeedbackOptionalParameters?,
  val boundId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HelpCenterFragmentArgs {
      // Sets the class loader so the parameters object can be unmarshalled from the bundle.
      bundle.setClassLoader(HelpCenterFragmentArgs::class.java.classLoader)
      val __feedbackOptionalParameters : FeedbackOptionalParameters?
      if (bundle.containsKey("feedbackOptionalParameters")) {
        // This is checked at runtime against the parameter type itself. A type that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
          __feedbackOptionalParameters =
              bundle.get("feedbackOptionalParameters") as FeedbackOptionalParameters?
        } else {
          throw UnsupportedOperationException(FeedbackOptionalParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackOptionalParameters\" is missing and does not have an android:defaultValue")
      }
      val __boundId : String?
      if (bundle.containsKey("boundId")) {
        __boundId = bundle.getString("boundId")
      } else {
        throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
      }
      return HelpCenterFragmentArgs(__feedbackOptionalParameters, __boundId)
    }
  }
}
