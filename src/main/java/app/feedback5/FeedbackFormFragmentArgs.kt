/*
 * Builds the feedback form screen's navigation arguments from a Bundle, as NavArgs expects.
 * fromBundle reads the two keys in turn, checks that each type can be stored in a Bundle, casts
 * the untyped value and returns both in one data class. Any broken rule throws instead of
 * returning partial arguments.
 */
package app.feedback5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import java.io.Serializable

data class FeedbackFormFragmentArgs(
    val feedbackOptionalParameters: FeedbackOptionalParameters?,
    val feedbackEntryParameter: FeedbackEntryParameter
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFormFragmentArgs {
            // The class loader is set before any read so that custom Parcelable values unparcel
            // with this app's classes.
            bundle.classLoader = FeedbackFormFragmentArgs::class.java.classLoader
            val __optionalParameters: FeedbackOptionalParameters?
            if (bundle.containsKey("feedbackOptionalParameters")) {
                // The check is on the declared class, not on the stored value, so it fails only if
                // the type itself is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)
                ) {
                    __optionalParameters = bundle.get("feedbackOptionalParameters") as FeedbackOptionalParameters?
                } else {
                    throw UnsupportedOperationException(
                        FeedbackOptionalParameters::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedbackOptionalParameters\" is missing and does not have an android:defaultValue")
            }
            val __entryParameter: FeedbackEntryParameter?
            if (bundle.containsKey("feedbackEntryParameter")) {
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)
                ) {
                    __entryParameter = bundle.get("feedbackEntryParameter") as FeedbackEntryParameter?
                } else {
                    throw UnsupportedOperationException(
                        FeedbackEntryParameter::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null is rejected, whereas a missing key gets the default
                // below.
                if (__entryParameter == null) {
                    throw IllegalArgumentException("Argument \"feedbackEntryParameter\" is marked as non-null but was passed a null value.")
                }
            } else {
                __entryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK
            }
            return FeedbackFormFragmentArgs(__optionalParameters, __entryParameter)
        }
    }
}
